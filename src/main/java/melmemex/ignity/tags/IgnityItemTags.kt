/*
 * Defines four item tag keys in the item registry, all built by one helper so they share the
 * namespace that IgnityPlatform.identifier applies.
 */
package melmemex.ignity.tags

import melmemex.ignity.platform.IgnityPlatform
import net.minecraft.core.registries.Registries
import net.minecraft.tags.TagKey
import net.minecraft.world.item.Item

object IgnityItemTags {

    @JvmField
    val IGNITERS: TagKey<Item> =
        createItemTag("igniters")

    @JvmField
    val CONSUMABLE_IGNITERS: TagKey<Item> =
        createItemTag("consumable_igniters")

    @JvmField
    val IGNITER_TOOLS: TagKey<Item> =
        createItemTag("igniter_tools")

    @JvmField
    val SELF_IGNITING_FUEL: TagKey<Item> =
        createItemTag("self_igniting_fuel")

    private fun createItemTag(path: String): TagKey<Item> =
        TagKey.create(Registries.ITEM, IgnityPlatform.identifier(path))
}
