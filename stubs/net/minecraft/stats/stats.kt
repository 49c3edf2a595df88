// Stand-in: not the real Minecraft.
package net.minecraft.stats

import net.minecraft.world.item.Item

data class Stat<T>(val type: StatType<T>, val value: T)

class StatType<T> {
    fun get(value: T) = Stat(this, value)
}

object Stats {
    val ITEM_USED = StatType<Item>()
}
