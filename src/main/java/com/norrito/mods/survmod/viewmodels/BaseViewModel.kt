/*
 * Gives each subclass its own RestProvider instance for server calls.
 */
package com.norrito.mods.survmod.viewmodels

import androidx.lifecycle.ViewModel
import com.norrito.mods.survmod.rest.RestProvider

open class BaseViewModel : ViewModel() {
    var restProvider: RestProvider = RestProvider()
}
