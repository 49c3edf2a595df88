// Stand-in: not the real Minecraft.
package net.minecraft.core.registries

import net.minecraft.core.Registry
import net.minecraft.resources.Identifier
import net.minecraft.resources.ResourceKey
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block

object Registries {
    val BLOCK = ResourceKey<Registry<Block>>(null, Identifier("minecraft", "block"))
    val ITEM = ResourceKey<Registry<Item>>(null, Identifier("minecraft", "item"))
}
