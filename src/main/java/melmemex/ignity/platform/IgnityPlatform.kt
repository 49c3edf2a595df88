/*
 * Gives loader-specific helpers: the config directory, identifiers in this mod's namespace and a
 * check for other loaded mods.
 */
package melmemex.ignity.platform

import java.nio.file.Path

import melmemex.ignity.Ignity

import net.minecraft.resources.Identifier
import net.neoforged.fml.ModList
import net.neoforged.fml.loading.FMLPaths

object IgnityPlatform {
    val configDir: Path = FMLPaths.CONFIGDIR.get()
    /**
     * Every identifier built here uses MOD_ID as its namespace, so the path "torch" becomes
     * ignity:torch.
     */
    fun identifier(path: String): Identifier = Identifier.fromNamespaceAndPath(Ignity.MOD_ID, path)

    fun isModLoaded(id: String): Boolean {
        return ModList.get().isLoaded(id)
    }
}
