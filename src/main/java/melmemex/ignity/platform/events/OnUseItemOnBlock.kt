/*
 * Lets items tagged as igniters light blocks that are tagged as needing ignition and have an unlit
 * LIT property. The handler checks the spectator case, the block state, the held item and the
 * campfire case in turn, and returns PASS at the first check that fails. Otherwise it plays a
 * sound and sets LIT. It then raises a block-change game event and marks an ignitable block
 * entity. Finally it consumes or damages the item and cancels the event with a result.
 */
package melmemex.ignity.platform.events

import melmemex.ignity.tags.IgnityBlockTags
import melmemex.ignity.tags.IgnityItemTags
import melmemex.ignity.world.block.IgnitableBlock

import net.minecraft.core.BlockPos
import net.minecraft.sounds.SoundEvents
import net.minecraft.sounds.SoundSource
import net.minecraft.stats.Stats
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.entity.CampfireBlockEntity
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.block.state.properties.BlockStateProperties
import net.minecraft.world.level.gameevent.GameEvent
import net.neoforged.neoforge.event.entity.player.UseItemOnBlockEvent

object OnUseItemOnBlock {

    fun init(
        event: UseItemOnBlockEvent,
        player: Player,
        level: Level,
        hand: InteractionHand,
        blockPos: BlockPos
    ): InteractionResult {
        if (player.isSpectator) return InteractionResult.PASS

        val blockState = level.getBlockState(blockPos)
        if (!canBeLit(blockState)) return InteractionResult.PASS

        val usedItem = player.getItemInHand(hand)
        if (!usedItem.`is`(IgnityItemTags.IGNITERS)) return InteractionResult.PASS

        val blockEntity = level.getBlockEntity(blockPos)
        val usedVanillaIgniter =
            usedItem.`is`(Items.FLINT_AND_STEEL) || usedItem.`is`(Items.FIRE_CHARGE)
        // Flint and steel or a fire charge used on a campfire passes here, so the normal campfire
        // handling runs instead.
        if (blockEntity is CampfireBlockEntity && usedVanillaIgniter) return InteractionResult.PASS

        val sound = if (usedItem.`is`(IgnityItemTags.IGNITER_TOOLS)) SoundEvents.FLINTANDSTEEL_USE else SoundEvents.FIRECHARGE_USE
        // Tool igniters get a pitch of 0.8 to 1.2, spread evenly. For other igniters, (a - b) *
        // 0.2 + 1 with a and b in [0, 1) also gives 0.8 to 1.2, but the values cluster near 1.0.
        val pitch = if (usedItem.`is`(IgnityItemTags.IGNITER_TOOLS)) level.random.nextFloat() * 0.4f + 0.8f else (level.random.nextFloat() - level.random.nextFloat()) * 0.2f + 1.0f
        level.playSound(player, blockPos, sound, SoundSource.BLOCKS, 1f, pitch)

        // Ignite the block: set LIT, and mark a furnace as ignited.
        level.setBlock(blockPos, blockState.setValue(BlockStateProperties.LIT, true), Block.UPDATE_ALL_IMMEDIATE)
        level.gameEvent(player, GameEvent.BLOCK_CHANGE, blockPos)
        (blockEntity as? IgnitableBlock)?.`ignity$setIgnited`(true)

        // An item in both tags is consumed and also damaged.
        if (usedItem.`is`(IgnityItemTags.CONSUMABLE_IGNITERS)) usedItem.consume(1, player)
        if (usedItem.isDamageableItem) usedItem.hurtAndBreak(1, player, hand)

        // The client reports SUCCESS and the server reports CONSUME, while this method itself
        // always returns SUCCESS.
        event.cancelWithResult(if (level.isClientSide) InteractionResult.SUCCESS else InteractionResult.CONSUME)

        return InteractionResult.SUCCESS
    }

    /**
     * This is true only for tagged blocks that have a LIT property currently set to false.
     * hasProperty is checked first because getValue throws when the property is absent.
     */
    @JvmStatic
    fun canBeLit(state: BlockState): Boolean =
        state.`is`(IgnityBlockTags.NEEDS_IGNITING)
        { stateBase -> stateBase.hasProperty(BlockStateProperties.LIT) && !state.getValue(BlockStateProperties.LIT) }
}

/**
 * The ITEM_USED stat is awarded on every call, after any shrink.
 */
internal fun ItemStack.consume(amount: Int, player: Player) {
    // Skipped for creative players, so their stack stays unchanged.
    if (!player.isCreative) shrink(amount)
    player.awardStat(Stats.ITEM_USED.get(this.item))
}
