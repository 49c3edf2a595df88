// Stand-in: not the real Minecraft.
package net.minecraft.world.level.block.state.properties

class Property<T : Any>

object BlockStateProperties {
    @JvmField
    val LIT = Property<Boolean>()
}
