// Stand-in: not the real Minecraft: a tag holds the ids in its data file.
package net.minecraft.tags

import com.google.gson.JsonParser
import net.minecraft.core.Registry
import net.minecraft.resources.Identifier
import net.minecraft.resources.ResourceKey

class TagKey<T>(val registry: ResourceKey<out Registry<T>>, val location: Identifier) {
    val values by lazy {
        val file = javaClass.classLoader.getResource("data/${location.namespace}/tags/${registry.location.path}/${location.path}.json")!!
        JsonParser().parse(file.readText()).asJsonObject["values"].asJsonArray.map { it.asString }
    }

    companion object {
        fun <T> create(registryKey: ResourceKey<out Registry<T>>, location: Identifier) = TagKey(registryKey, location)
    }
}
