// Stand-in: not the real NeoForge: its config path, and an agent applying mods' mixins with real Mixin.
package net.neoforged.fml.loading

import com.llamalad7.mixinextras.MixinExtrasBootstrap
import java.lang.instrument.ClassFileTransformer
import java.lang.instrument.Instrumentation
import java.nio.file.Path
import java.security.ProtectionDomain
import kotlin.system.exitProcess
import org.objectweb.asm.ClassReader
import org.objectweb.asm.tree.ClassNode
import org.spongepowered.asm.launch.MixinBootstrap
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual
import org.spongepowered.asm.mixin.MixinEnvironment
import org.spongepowered.asm.mixin.Mixins
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory
import org.spongepowered.asm.service.*

enum class FMLPaths {
    CONFIGDIR;

    // This resolves against the working directory, while the game's config folder sits under its
    // game directory.
    fun get(): Path = Path.of("config").toAbsolutePath()
}

val loader: ClassLoader = ClassLoader.getSystemClassLoader()
lateinit var factory: IMixinTransformerFactory

object MixinAgent {
    @JvmStatic
    fun premain(args: String?, instrumentation: Instrumentation) {
        MixinBootstrap.init()
        for (toml in loader.getResources("META-INF/neoforge.mods.toml")) {
            Regex("config = \"(.+)\"").findAll(toml.readText()).forEach { Mixins.addConfiguration(it.groupValues[1]) }
        }
        val transformer = factory.createTransformer()
        MixinExtrasBootstrap.init()
        instrumentation.addTransformer(object : ClassFileTransformer {
            override fun transform(from: ClassLoader?, name: String, type: Class<*>?, domain: ProtectionDomain?, bytes: ByteArray) =
                if (from != loader) null else try {
                    transformer.transformClassBytes(name, name.replace('/', '.'), bytes)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    exitProcess(1) // a mixin that fails to apply stops the game
                }
        })
    }
}

class MixinService : MixinServiceAbstract(), IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
    private data class Key(val name: String) : IPropertyKey
    private val properties = HashMap<IPropertyKey, Any?>()

    override fun getName() = "stand-in loader"
    override fun isValid() = true
    override fun getInitialPhase() = MixinEnvironment.Phase.DEFAULT
    override fun offer(internal: IMixinInternal) {
        if (internal is IMixinTransformerFactory) factory = internal
    }
    override fun getClassProvider() = this
    override fun getBytecodeProvider() = this
    override fun getTransformerProvider() = null
    override fun getClassTracker() = null
    override fun getAuditTrail() = null
    override fun getPlatformAgents() = listOf<String>()
    override fun getPrimaryContainer() = ContainerHandleVirtual(name)
    override fun getResourceAsStream(name: String) = loader.getResourceAsStream(name)
    override fun getClassPath() = arrayOf<java.net.URL>()
    override fun findClass(name: String) = findClass(name, true)
    override fun findClass(name: String, initialize: Boolean): Class<*> = Class.forName(name, initialize, loader)
    override fun findAgentClass(name: String, initialize: Boolean) = findClass(name, initialize)
    override fun getClassNode(name: String) = getClassNode(name, true)
    override fun getClassNode(name: String, runTransformers: Boolean) = getClassNode(name, runTransformers, 0)
    override fun getClassNode(name: String, runTransformers: Boolean, flags: Int) =
        ClassNode().also { ClassReader(getResourceAsStream(name.replace('.', '/') + ".class")).accept(it, flags) }

    override fun resolveKey(name: String): IPropertyKey = Key(name)
    override fun setProperty(key: IPropertyKey, value: Any?) = properties.set(key, value)
    override fun <T> getProperty(key: IPropertyKey, defaultValue: T) = (properties[key] ?: defaultValue) as T
    override fun <T> getProperty(key: IPropertyKey) = getProperty<T?>(key, null)
    override fun getPropertyString(key: IPropertyKey, defaultValue: String?) = getProperty(key, defaultValue)
}
