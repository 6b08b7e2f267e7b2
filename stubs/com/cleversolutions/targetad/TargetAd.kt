// Stand-in for the ad SDK's target-ad types (not served, not rebuilt), under their given names.
package com.cleversolutions.targetad

/** The target cache of one ad type: its handler view, its contents and the state it reports. */
class e(private val type: Int, private val typeName: String, private val handler: Any?) {
    private val contents = ArrayList<n>()
    var state: Int? = null
        private set
    var stateMessage: String? = null
        private set

    fun g() = type
    fun h() = typeName
    fun a(content: q) = handler
    fun e(): MutableList<n> = contents

    fun a(state: Int, message: String, error: Any?) {
        this.state = state
        stateMessage = message
    }
}

/** The ad content; its owner keeps one target cache of each type. */
open class n(private val owner: Owner? = null) {
    fun b() = owner

    class Owner(private vararg val caches: e) {
        fun b(type: Int) = caches.firstOrNull { it.g() == type }
    }
}

class q(owner: n.Owner? = null) : n(owner)

class p(message: String) : Exception(message)
