/*
 * Common supertype that lets mods and ad slots share one list.
 */
package com.norrito.mods.survmod.model

open class BaseItem
