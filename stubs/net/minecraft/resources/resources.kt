// Stand-in: not the real Minecraft.
package net.minecraft.resources

import net.minecraft.core.Registry

/**
 * Checks no characters, unlike the game's identifiers.
 */
data class Identifier(val namespace: String, val path: String) {
    companion object {
        fun fromNamespaceAndPath(namespace: String, path: String) = Identifier(namespace, path)
    }
}

data class ResourceKey<T>(val registry: Identifier?, val location: Identifier) {
    companion object {
        fun <T> create(registryKey: ResourceKey<out Registry<T>>, location: Identifier) = ResourceKey<T>(registryKey.location, location)
    }
}
