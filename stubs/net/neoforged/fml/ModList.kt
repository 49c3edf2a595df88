// Stand-in: not the real NeoForge.
package net.neoforged.fml

import net.neoforged.fml.common.Mod

object ModList {
    private val loaded = HashSet<String>()

    fun get() = this

    fun isLoaded(id: String) = id in loaded

    // The loader's part.
    fun load(modClass: Class<*>): Any {
        loaded += modClass.getAnnotation(Mod::class.java).value
        return modClass.getConstructor().newInstance()
    }
}
