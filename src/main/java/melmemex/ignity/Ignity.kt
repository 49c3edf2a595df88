/*
 * Holds the mod's id, display name and shared logger, and logs one message when initialization
 * runs.
 */
package melmemex.ignity

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object Ignity {
    const val MOD_ID = "ignity"
    const val MOD_NAME = "Ignity"

    @JvmField
    val LOGGER: Logger = LoggerFactory.getLogger(MOD_NAME)

    fun init() {
        LOGGER.info("Initializing $MOD_NAME")
    }
}
