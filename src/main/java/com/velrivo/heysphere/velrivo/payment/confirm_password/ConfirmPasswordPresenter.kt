/*
 * Contract the fragment and its listeners call into; the implementation's refresh cancels pending
 * requests.
 */
package com.velrivo.heysphere.velrivo.payment.confirm_password

import com.velrivo.heysphere.velrivo.base.Refreshable

interface ConfirmPasswordPresenter: Refreshable {
    fun onSubmit()

    fun onPasswordChanged(s: String)
}
