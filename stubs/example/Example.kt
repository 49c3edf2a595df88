// Example session in the stand-in, not the real game: loads the mod as NeoForge does and lights a furnace.
package example

import melmemex.ignity.platform.PlatformEntrypoint
import melmemex.ignity.world.block.IgnitableBlock
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.InteractionHand.MAIN_HAND
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.*
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.block.state.properties.BlockStateProperties.LIT
import net.minecraft.world.level.storage.*
import net.neoforged.fml.ModList
import net.neoforged.neoforge.common.NeoForge
import net.neoforged.neoforge.event.entity.player.UseItemOnBlockEvent

val POS = BlockPos(0, 64, 0)
val COAL = Item("minecraft:coal", burnTime = 1600)

// A furnace gets 2 raw iron and a coal.
class Site(id: String = "minecraft:furnace", val entity: Any = AbstractFurnaceBlockEntity(), val level: Level = ServerLevel()) {
    val furnace get() = entity as AbstractFurnaceBlockEntity
    val lit get() = level.getBlockState(POS).getValue(LIT)
    val ignited get() = (entity as IgnitableBlock).`ignity$isIgnited`()

    init {
        level.setBlockAndUpdate(POS, BlockState(Block(id), mapOf(LIT to false)))
        level.blockEntities[POS] = entity
        (entity as? AbstractFurnaceBlockEntity)?.items?.run { set(0, ItemStack(Item("minecraft:raw_iron"), 2)); set(1, ItemStack(COAL)) }
    }

    fun tick() = AbstractFurnaceBlockEntity.serverTick(level as ServerLevel, POS, level.getBlockState(POS), furnace)

    fun use(stack: ItemStack, player: Player? = Player()) = UseItemOnBlockEvent(player, level, MAIN_HAND, POS).also {
        player?.hands?.set(MAIN_HAND, stack)
        NeoForge.EVENT_BUS.post(it)
    }

    override fun toString() = "lit $lit, ignited $ignited, fuel ${furnace.items[1].count}, input ${furnace.items[0].count}"
}

fun main() {
    ModList.get().load(PlatformEntrypoint::class.java)
    val site = Site()
    site.tick()
    println("Tick before igniting: $site")
    val flintAndSteel = ItemStack(Items.FLINT_AND_STEEL)
    val event = site.use(flintAndSteel)
    println("Flint and steel used: heard ${site.level.heard}, damage ${flintAndSteel.damageValue}, result ${event.cancellationResult}; $site")
    site.tick()
    println("Tick after igniting: $site")
    val saved = ValueOutput().also(site.furnace::saveAdditional)
    println("Saved ${saved.values}, loaded: ${Site().apply { furnace.loadAdditional(ValueInput(saved.values)) }}")
}
