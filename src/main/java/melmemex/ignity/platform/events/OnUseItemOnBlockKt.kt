package melmemex.ignity.platform.events

import net.minecraft.class_1657
import net.minecraft.class_1799
import net.minecraft.class_3468

/**
 * Shrinks this stack only when the player does not bypass it, but always counts the item as used.
 */
internal fun class_1799.consume(amount: Int, player: class_1657) {
    // Skipped for players for whom method_7337 is true, so their stack stays unchanged.
    if (!player.method_7337()) method_7934(amount)
    player.method_7259(class_3468.field_15372.method_14956(this.method_7909()))
}
