// Stand-in: not the real Minecraft.
package net.minecraft.world.entity.player

import net.minecraft.stats.Stat
import net.minecraft.world.InteractionHand
import net.minecraft.world.item.ItemStack

class Player(val isSpectator: Boolean = false, val isCreative: Boolean = false) {
    val hands = HashMap<InteractionHand, ItemStack>()
    val stats = HashMap<Stat<*>, Int>()

    /**
     * An empty hand throws; the game returns EMPTY.
     */
    fun getItemInHand(hand: InteractionHand) = hands.getValue(hand)

    fun awardStat(stat: Stat<*>) = stats.merge(stat, 1, Int::plus)
}
