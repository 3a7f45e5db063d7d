/*
 * Registers the current agent with the Intercom SDK as an identified user, using the agent id
 * stored in SpherePreferences.
 */
package com.velrivo.heysphere.velrivo.cache

import com.velrivo.heysphere.velrivo.data.local.SpherePreferences

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.identity.Registration

class IntercomRegistrar(private val preferences: SpherePreferences) {

    fun registerUser() {
        val userRegistration = Registration.create()
            .withUserId(preferences.agentId)
        Intercom.client().registerIdentifiedUser(userRegistration)
    }

}
