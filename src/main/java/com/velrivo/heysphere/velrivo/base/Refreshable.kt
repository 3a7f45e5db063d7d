package com.velrivo.heysphere.velrivo.base

/**
 * Presenters and views the screens release in onDestroy: refresh() drops pending work and the
 * view reference.
 */
interface Refreshable {
    fun refresh()
}
