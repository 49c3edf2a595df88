// Stand-in: not the real Minecraft.
package net.minecraft.world.level.block

import net.minecraft.world.level.block.state.properties.BlockStateProperties

class Block(val id: String) {
    companion object {
        const val UPDATE_ALL_IMMEDIATE = 11
    }
}

object AbstractFurnaceBlock {
    @JvmField
    val LIT = BlockStateProperties.LIT
}
