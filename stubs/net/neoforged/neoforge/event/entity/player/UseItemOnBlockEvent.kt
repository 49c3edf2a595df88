// Stand-in: not the real NeoForge.
package net.neoforged.neoforge.event.entity.player

import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level

class UseItemOnBlockEvent(val player: Player?, val level: Level, val hand: InteractionHand, val pos: BlockPos) {
    var cancellationResult: InteractionResult? = null

    /**
     * Stores the result only; NeoForge also cancels.
     */
    fun cancelWithResult(result: InteractionResult) = run { cancellationResult = result }
}
