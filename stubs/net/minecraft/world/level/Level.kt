// Stand-in: not the real Minecraft.
package net.minecraft.world.level

import net.minecraft.core.BlockPos
import net.minecraft.sounds.*
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.gameevent.GameEvent

open class Level(val isClientSide: Boolean) {
    val random = kotlin.random.Random
    val states = HashMap<BlockPos, BlockState>()
    val blockEntities = HashMap<BlockPos, Any>()
    val heard = ArrayList<Any>()

    /**
     * Unset positions throw; the game returns air.
     */
    fun getBlockState(pos: BlockPos) = states.getValue(pos)

    fun getBlockEntity(pos: BlockPos) = blockEntities[pos]

    /**
     * Only records the sound; nothing plays.
     */
    fun playSound(player: Player?, pos: BlockPos, sound: SoundEvent, source: SoundSource, volume: Float, pitch: Float) {
        heard += sound
    }

    fun setBlock(pos: BlockPos, state: BlockState, flags: Int) = states.put(pos, state)

    fun setBlockAndUpdate(pos: BlockPos, state: BlockState) = setBlock(pos, state, 3)

    fun gameEvent(player: Player?, event: GameEvent, pos: BlockPos) {
        heard += event
    }
}
