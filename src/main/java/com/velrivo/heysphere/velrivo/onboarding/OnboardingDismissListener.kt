/*
 * When the dialog is dismissed, casts the notification's listener to
 * OnboardingNotificationListener and reports the notification's type, which onInviteClick returns.
 */
package com.velrivo.heysphere.velrivo.onboarding

import android.content.DialogInterface

class OnboardingDismissListener(private val notification: OnboardingNotification) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        (notification.listener as OnboardingNotification.OnboardingNotificationListener).onOnboardingDismissed(notification.onInviteClick())
    }
}
