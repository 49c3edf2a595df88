/*
 * Acts as the loader entry point: constructing the class registers the item-on-block listener,
 * then runs the shared initialization.
 */
package melmemex.ignity.platform

import melmemex.ignity.Ignity
import melmemex.ignity.platform.events.OnUseItemOnBlock

import net.neoforged.fml.ModList
import net.neoforged.fml.common.Mod
import net.neoforged.neoforge.common.NeoForge
import net.neoforged.neoforge.event.entity.player.UseItemOnBlockEvent

@Mod(Ignity.MOD_ID)
class PlatformEntrypoint {

    init {
        onInitialize()
    }

    fun onInitialize() {
        onUseItemOnBlock()

        Ignity.init()
    }

    fun onUseItemOnBlock() {
        // Events without a player are skipped; the handler's return value is dropped, so only the
        // event cancellation it performs has any effect.
        NeoForge.EVENT_BUS.addListener { event: UseItemOnBlockEvent ->
            val player = event.player
            if (player != null) {
                OnUseItemOnBlock.init(event, player, event.level, event.hand, event.pos)
            }
        }
    }

    fun isModLoaded(id: String): Boolean {
        return ModList.get().isLoaded(id)
    }
}
