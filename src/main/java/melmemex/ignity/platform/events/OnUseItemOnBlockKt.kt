package melmemex.ignity.platform.events

import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.stats.Stats

/**
 * Shrinks this stack only when the player does not bypass it, but always counts the item as used.
 */
internal fun ItemStack.consume(amount: Int, player: Player) {
    // Skipped for creative players, so their stack stays unchanged.
    if (!player.isCreative) shrink(amount)
    player.awardStat(Stats.ITEM_USED.get(this.item))
}
