/*
 * Drives the mod against the stub game: the companion loads it once through ModList, adding its
 * listener to the shared NeoForge bus, and each test builds a fresh Site, posts item-use events to
 * that bus and runs furnace server ticks. Assertions read the block's LIT value, the furnace's
 * ignition flag, stack counts and damage, player stats and what the level recorded hearing.
 */
package melmemex.ignity

import example.*
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import melmemex.ignity.platform.*
import net.minecraft.core.Registry
import net.minecraft.core.registries.Registries
import net.minecraft.resources.*
import net.minecraft.sounds.SoundEvents
import net.minecraft.stats.Stats
import net.minecraft.world.InteractionResult.*
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.*
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.entity.CampfireBlockEntity
import net.minecraft.world.level.block.state.properties.BlockStateProperties.LIT
import net.minecraft.world.level.gameevent.GameEvent
import net.minecraft.world.level.storage.*
import net.neoforged.fml.ModList
import net.neoforged.neoforge.common.NeoForge
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class IgnityTest {
    companion object {
        val log = ByteArrayOutputStream()
        /**
         * Stderr is swapped for the buffer before the next line creates the mod, so its start
         * message lands in log; also keeps the real stream in err, which init restores. Companion
         * initialisers and init run top to bottom, so this order is needed.
         */
        val err = System.err.also { System.setErr(PrintStream(log, true)) }
        /**
         * ModList.load records the id from the class's Mod annotation, which isModLoaded checks
         * later, and returns a new instance, so the cast holds.
         */
        val mod = ModList.get().load(PlatformEntrypoint::class.java) as PlatformEntrypoint
        init { System.setErr(err) }
    }

    private fun flintAndSteel() = ItemStack(Items.FLINT_AND_STEEL)

    @Test
    fun `loading adds the listener, then logs the start`() {
        assertEquals(1, NeoForge.EVENT_BUS.listeners.size)
        assertTrue("Initializing Ignity" in log.toString())
    }

    @Test
    fun `flint and steel lights and ignites a furnace`() = Site().run {
        val stack = flintAndSteel()
        assertEquals(CONSUME, use(stack).cancellationResult)
        assertTrue(lit && ignited)
        assertEquals(listOf(SoundEvents.FLINTANDSTEEL_USE, GameEvent.BLOCK_CHANGE), level.heard)
        // The stub flint and steel has max damage 64, so one use leaves the single item at count
        // 1, damage 1.
        assertEquals(1 to 1, stack.count to stack.damageValue)
        // Level(true) is client side, where the same use is expected to report SUCCESS instead of
        // CONSUME.
        assertEquals(SUCCESS, Site(level = Level(true)).use(flintAndSteel()).cancellationResult)
    }

    @Test
    fun `a fire charge is used up and counted, but a creative player keeps it`() {
        for (creative in listOf(false, true)) Site().run {
            val player = Player(isCreative = creative)
            val charge = ItemStack(Items.FIRE_CHARGE, 2)
            use(charge, player)
            // Two charges and one use leave 1 for a survival player and keep both in creative,
            // while the use stat is counted once either way.
            assertEquals(if (creative) 2 else 1, charge.count)
            assertEquals(1, player.stats[Stats.ITEM_USED.get(Items.FIRE_CHARGE)])
            assertEquals(SoundEvents.FIRECHARGE_USE, level.heard[0])
        }
    }

    @Test
    fun `uses that light nothing pass`() {
        // A null result means no listener cancelled the event; the block state and the stack's
        // damage must also be unchanged.
        fun passes(site: Site, stack: ItemStack = flintAndSteel(), player: Player? = Player()) {
            val state = site.level.getBlockState(POS)
            assertNull(site.use(stack, player).cancellationResult)
            assertEquals(state, site.level.getBlockState(POS))
            assertEquals(0, stack.damageValue)
        }
        passes(Site(), player = Player(isSpectator = true))
        passes(Site(), player = null)
        passes(Site("minecraft:stone"))
        passes(Site().apply { level.setBlockAndUpdate(POS, level.getBlockState(POS).setValue(LIT, true)) })
        passes(Site(), ItemStack(COAL))
        passes(Site("minecraft:campfire", CampfireBlockEntity()))
    }

    @Test
    fun `a tagged furnace burns new fuel once ignited or by self-igniting fuel, an untagged one at once`() {
        Site().run {
            // Coal and raw iron would light the stub furnace on this tick, so the test expects the
            // mod to hold the fuel back until ignition.
            tick()
            assertFalse(lit)
            use(flintAndSteel())
            tick()
            assertTrue(lit && furnace.items[1].isEmpty)
        }
        Site().run {
            furnace.items[1] = ItemStack(Item("minecraft:lava_bucket", burnTime = 20000))
            tick()
            assertTrue(lit && ignited)
        }
        assertTrue(Site("othermod:kiln").apply { tick() }.lit)
    }

    @Test
    fun `ignition ends once the furnace is out and no longer mid-cook`() = Site().run {
        furnace.items[1] = ItemStack(Item("minecraft:stick", burnTime = 5))
        use(flintAndSteel())
        // Stub trace: tick 1 burns the stick for 5 ticks and starts cooking; tick 6 runs
        // litTimeRemaining to 0, unlights the block and, with no fuel left, drops cookingTimer
        // from 5 to 3, so the furnace is out but still ignited.
        repeat(6) { tick() }
        assertTrue(!lit && ignited)
        // Ticks 7 and 8 take cookingTimer from 3 to 1 to 0, which ends ignition.
        repeat(2) { tick() }
        assertFalse(ignited)
        use(flintAndSteel())
        tick()
        assertFalse(lit)
    }

    @Test
    fun `ignition is saved and loaded, absent as not ignited`() = Site().run {
        use(flintAndSteel())
        val saved = ValueOutput().also(furnace::saveAdditional)
        assertTrue(Site().apply { furnace.loadAdditional(ValueInput(saved.values)) }.ignited)
        furnace.loadAdditional(ValueInput(mapOf()))
        assertFalse(ignited)
    }

    @Test
    fun `platform helpers`() {
        assertEquals(Identifier("ignity", "fire"), IgnityPlatform.identifier("fire"))
        assertTrue(mod.isModLoaded("ignity") && IgnityPlatform.isModLoaded("ignity"))
        assertFalse(IgnityPlatform.isModLoaded("other"))
        assertTrue(IgnityPlatform.configDir.endsWith("config"))
    }

    object Blocks : PlatformRegistry<Registry<Block>, ResourceKey<Registry<Block>>, Block>() {
        override val registry = object : Registry<Block> {}
        override val registryName = Registries.BLOCK
        fun key(path: String) = resourceKey(path)
    }

    @Test
    fun `a registry queues entries under ignity ids, a repeated path replacing`() = Blocks.run {
        val kiln = Block("kiln")
        // The second create under the same path must replace the first, so register sees one id
        // and all() one block.
        create("kiln", Block("old"))
        create("kiln", kiln)
        val registered = HashMap<Identifier, Block>()
        register { id, entry -> registered[id] = entry }
        assertEquals(mapOf(Identifier("ignity", "kiln") to kiln), registered)
        assertEquals(listOf(kiln), all())
        assertEquals(ResourceKey<Block>(Registries.BLOCK.location, Identifier("ignity", "kiln")), key("kiln"))
    }
}
