package com.velrivo.heysphere.velrivo.age

import com.velrivo.heysphere.velrivo.base.Refreshable

/**
 * Presenter contract for the age screen; AgeActivity.onDestroy calls refresh.
 */
interface AgePresenter : Refreshable {
    fun start()

    fun onAgeChanged(ageText: CharSequence)

    fun submit()
}
