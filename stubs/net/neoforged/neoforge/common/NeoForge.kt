// Stand-in: not the real NeoForge.
package net.neoforged.neoforge.common

object NeoForge {
    val EVENT_BUS = EventBus()
}

class EventBus {
    val listeners = ArrayList<(Any) -> Unit>()

    inline fun <reified T> addListener(noinline listener: (T) -> Unit) {
        listeners += { event -> if (event is T) listener(event) }
    }

    /**
     * Returns Unit; NeoForge's post returns the event.
     */
    fun post(event: Any) = listeners.forEach { it(event) }
}
