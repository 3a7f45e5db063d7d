package com.velrivo.heysphere.velrivo.cache

import android.app.Application
import android.content.Context

import com.appsflyer.AppsFlyerLib
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences

import java.util.HashMap

class AppsFlyerTracker(private val context: Context, private val preferenceManager: SpherePreferences) {

	companion object {
		private const val DEV_KEY = "YOUR_APPSFLYER_DEV_KEY"
	}

	fun initialize() {
		AppsFlyerLib.getInstance().setCustomerUserId(preferenceManager.agentId)
		// The cast throws unless the context given to the constructor is the Application.
		AppsFlyerLib.getInstance().startTracking(context as Application, DEV_KEY)
	}

	/**
	 * Every event carries agent_id, read from preferences at the moment of the call, next to the
	 * event's own properties.
	 */
	fun trackEvent(trackName: String, properties: Map<String, Any?> = emptyMap()) {
		val eventValues = HashMap<String, Any?>(properties)
		eventValues.put("agent_id", preferenceManager.agentId)
		AppsFlyerLib.getInstance().trackEvent(context, trackName, eventValues)
	}
}
