// Stand-in: not the real Minecraft.
package net.minecraft.world.item

import net.minecraft.tags.TagKey
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.player.Player

class Item(val id: String, val maxDamage: Int = 0, val burnTime: Int = 0)

object Items {
    val FLINT_AND_STEEL = Item("minecraft:flint_and_steel", 64)
    val FIRE_CHARGE = Item("minecraft:fire_charge")
}

class ItemStack(val item: Item, var count: Int = 1) {
    var damageValue = 0
    val isEmpty get() = count <= 0
    val isDamageableItem get() = item.maxDamage > 0

    fun `is`(tag: TagKey<Item>) = item.id in tag.values

    fun `is`(item: Item) = this.item == item

    fun shrink(amount: Int) = run { count -= amount }

    /**
     * Ignores player and hand, so creative use still damages, unlike the game.
     */
    fun hurtAndBreak(amount: Int, player: Player, hand: InteractionHand) {
        damageValue += amount
        if (damageValue >= item.maxDamage) shrink(1)
    }

    companion object {
        @JvmField
        val EMPTY = ItemStack(Item("minecraft:air"), 0)
    }
}
