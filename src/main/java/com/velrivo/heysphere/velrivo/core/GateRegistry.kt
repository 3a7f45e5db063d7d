package com.velrivo.heysphere.velrivo.core

/**
 * The GK gates last received from the server, by name. A gate never received reads "no".
 */
object GateRegistry {

    private val gates = HashMap<String, String>()

    @Synchronized
    fun applyGates(settings: HashMap<String, String>) {
        gates.putAll(settings)
    }

    @Synchronized
    fun valueOf(name: String): String = gates[name] ?: "no"
}
