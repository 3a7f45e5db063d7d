package com.velrivo.heysphere.velrivo.base

class ActivityTracker {
    /**
     * Insertion order decides the top activity. Re-registering an existing id does not move it to
     * the end.
     */
    private val activities = LinkedHashMap<Int, String>()

    fun register(activityId: Int, activityName: String) {

        activities[activityId] = activityName
    }

    fun unregister(activityId: Int) {

        activities.remove(activityId)
    }

    // The most recently registered activity is treated as the one in front
    fun isTopActivity(activityId: Int): Boolean {
        return activities.keys.lastOrNull()?.let { it == activityId } ?: false
    }
}
