package com.velrivo.heysphere.velrivo.age

/**
 * Callbacks the age presenter uses to drive the screen; AgeActivity implements them.
 */
interface AgeView {

    fun showSubmitDisabled()
    fun showLoading()
    fun finishWithResult()
    fun hideLoading()
    fun showSubmitEnabled()
    fun openAgeSorry()
}
