/*
 * Handles the retry action on the error snackbar: a click asks the fragment's presenter to run
 * showError().
 */
package com.velrivo.heysphere.velrivo.profile

import android.view.View

class RetryClickListener(
    private val profileFragment: ProfileFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        profileFragment.presenter.showError()
    }
}
