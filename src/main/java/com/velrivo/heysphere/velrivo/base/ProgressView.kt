/*
 * Contract for views that can show toasts and a progress indicator.
 */
package com.velrivo.heysphere.velrivo.base

interface ProgressView {
    fun showToast(messageId: Int)
    fun showProgress()
    fun hideProgress()
}
