/*
 * Queues entries under identifiers in this mod's namespace until register hands each one to a
 * callback supplied by the caller.
 */
package melmemex.ignity.platform

import net.minecraft.core.Registry
import net.minecraft.resources.Identifier
import net.minecraft.resources.ResourceKey

abstract class PlatformRegistry<R : Registry<T>, K : ResourceKey<R>, T> {
    protected val queue = HashMap<Identifier, T>()

    abstract val registry: R
    abstract val registryName: K

    /**
     * Returns the entry typed as E, so callers keep its concrete type; queuing a path that is
     * already queued replaces the earlier entry.
     */
    open fun <E : T> create(path: String, entry: E) = entry.also { queue[IgnityPlatform.identifier(path)] = it }

    protected fun resourceKey(path: String): ResourceKey<T> = ResourceKey.create(registryName, IgnityPlatform.identifier(path))

    open fun register(consumer: (id: Identifier, entry: T) -> Unit) {
        queue.forEach { id, entry -> consumer(id, entry) }
    }

    /**
     * Returns a copy of the queued values, so later create calls do not change it.
     */
    open fun all(): Collection<T> = queue.values.toList()
}
