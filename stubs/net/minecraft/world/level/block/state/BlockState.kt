// Stand-in: not the real Minecraft.
package net.minecraft.world.level.block.state

import net.minecraft.tags.TagKey
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.properties.Property

data class BlockState(val block: Block, val values: Map<Property<*>, Any>) {
    fun `is`(tag: TagKey<Block>) = block.id in tag.values

    fun `is`(tag: TagKey<Block>, predicate: (BlockState) -> Boolean) = `is`(tag) && predicate(this)

    fun hasProperty(property: Property<*>) = property in values

    fun <T : Any> getValue(property: Property<T>) = values.getValue(property) as T

    /**
     * Adds a missing property; the game throws.
     */
    fun <T : Any> setValue(property: Property<T>, value: T) = copy(values = values + (property to value))
}
