/*
 * A tap on the snackbar's Retry action asks the splash presenter to retry.
 */
package com.velrivo.heysphere.velrivo.splash

import android.view.View

class RetryClickListener(private val activity: SplashActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.presenter.onRetry()
    }
}
