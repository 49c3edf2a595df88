// Stand-in: not the real Minecraft.
package net.minecraft.world.level.storage

class ValueOutput {
    val values = HashMap<String, Any>()

    fun putBoolean(key: String, value: Boolean) = values.set(key, value)
}

class ValueInput(private val values: Map<String, Any>) {
    fun getBooleanOr(key: String, fallback: Boolean) = values[key] as? Boolean ?: fallback
}
