// Stand-in: not the real Minecraft.
package net.minecraft.sounds

data class SoundEvent(val name: String)

object SoundEvents {
    val FLINTANDSTEEL_USE = SoundEvent("item.flintandsteel.use")
    val FIRECHARGE_USE = SoundEvent("item.firecharge.use")
}

enum class SoundSource { BLOCKS }
