/*
 * Defines two block tag keys in the block registry, each named by a short path that
 * IgnityPlatform.identifier turns into a full identifier.
 */
package melmemex.ignity.tags

import melmemex.ignity.platform.IgnityPlatform
import net.minecraft.core.registries.Registries
import net.minecraft.tags.TagKey
import net.minecraft.world.level.block.Block

object IgnityBlockTags {

    @JvmField
    val IS_PLACED_UNLIT: TagKey<Block> =
        createBlockTag("is_placed_unlit")

    @JvmField
    val NEEDS_IGNITING: TagKey<Block> =
        createBlockTag("needs_igniting")

    /**
     * Builds each key from the path alone, so both tags share whatever namespace
     * IgnityPlatform.identifier supplies.
     */
    private fun createBlockTag(path: String): TagKey<Block> =
        TagKey.create(Registries.BLOCK, IgnityPlatform.identifier(path))
}
