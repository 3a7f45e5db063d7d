/*
 * Presenter contract: email edits, reset requests, and refresh from Refreshable.
 */
package com.velrivo.heysphere.velrivo.forgot_password

import com.velrivo.heysphere.velrivo.base.Refreshable

interface ForgotPasswordPresenter : Refreshable {

    fun sendReset()
    fun onEmailChanged(email: String)
}
