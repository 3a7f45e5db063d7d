/*
 * Launch screen that gathers all intent extras into a map for SplashPresenter and then carries out
 * whichever destination the presenter picks. While the presenter works, the logo pulses through an
 * endlessly reversing scale animator that showLoading starts and hideLoading ends. Each navigation
 * method starts one target activity and finishes this one, and the picker and home routes also
 * clear the task. A failure shows a persistent snackbar whose Retry action calls back into the
 * presenter.
 */
package com.velrivo.heysphere.velrivo.splash

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.google.android.material.snackbar.Snackbar
import com.velrivo.heysphere.velrivo.BaseActivity
import com.velrivo.heysphere.velrivo.gdpr.GdprActivity
import com.velrivo.heysphere.velrivo.home.HomeActivity
import com.velrivo.heysphere.velrivo.onboarding.onboarding_intro.OnboardingIntroActivity
import com.velrivo.heysphere.velrivo.utils.TextStyler
import com.velrivo.heysphere.velrivo.wait_list.WaitListActivity
import com.velrivo.heysphere.velrivo.wait_list.invite.WaitListInviteActivity
import com.zwerl.zwerl.R
import dagger.android.AndroidInjection
import java.util.HashMap
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_splash.*

class SplashActivity : BaseActivity(), SplashView {

    @Inject
    lateinit var presenter: SplashPresenter

    // Built in onCreate; showLoading and hideLoading dereference it with !!, so neither may run
    // before onCreate has set it.
    private var animator: ObjectAnimator? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // Each axis scales from the view's current value up to 1.2; with REVERSE and INFINITE the
        // logo grows for 500 ms, shrinks for 500 ms, and repeats until ended.
        this.animator = ObjectAnimator.ofPropertyValuesHolder(splash_iv,
            PropertyValuesHolder.ofFloat("scaleX", 1.2f),
            PropertyValuesHolder.ofFloat("scaleY", 1.2f))
        this.animator!!.apply {
            duration = 500
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }

        val intent = intent
        val extras = intent.extras

        // Each extra is copied under its own key; with no extras the presenter receives an empty
        // map rather than null.
        val intentData = HashMap<String, Any>()
        if (extras != null) {
            for (key in extras.keySet()) {
                intentData[key] = extras.get(key)
            }
        }

        presenter.handleIntentData(intentData)
    }

    override fun onDestroy() {
        // refresh runs on every destroy, including the one that follows the finish calls in the
        // navigation methods below.
        presenter.refresh()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Clears all of this app's shown notifications each time the splash screen returns to the
        // foreground.
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

        manager?.cancelAll()
    }

    override fun showHomeWithConversation() {
        startActivity(HomeActivity.newIntent(this, 2))
        finish()
    }

    override fun showCreateAccount() {
        startActivity(Intent(this, WaitListActivity::class.java))
        finish()
    }

    override fun showOnboardingIntro() {
        startActivity(Intent(this, OnboardingIntroActivity::class.java))
        finish()
    }

    override fun showPickerScreen() {
        val intent = HomeActivity.newIntent(this, 5)
        // NEW_TASK together with CLEAR_TASK empties the existing task, so Back from the home
        // screen cannot return to any earlier screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    override fun showHomeScreen() {
        val intent = HomeActivity.newIntent(this, 3)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    override fun showMaintenanceMessage(message: String) {
        // Reveals the suspended-account layout and keeps the user here; unlike the other outcomes,
        // nothing is started or finished.
        suspended_account_layout.visibility = View.VISIBLE

        TextStyler.applyStyledText(info_tv, message)
    }

    override fun showGdprScreen() {
        startActivity(Intent(this, GdprActivity::class.java))
        finish()
    }

    override fun showLoading() {
        this.animator!!.start()
    }

    override fun showRetryMessage() {
        // LENGTH_INDEFINITE keeps the message visible until Retry is tapped or the snackbar is
        // dismissed.
        val snackbar = Snackbar
            .make(top_layout!!, R.string.something_wrong, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.retry, RetryClickListener(this@SplashActivity))

        snackbar.show()
    }

    override fun hideLoading() {
        animator!!.end()
    }

    override fun showWaitlistPosition(position: Int) {
        startActivity(WaitListInviteActivity.newIntent(this, 2, position))
        finish()
    }

    override fun isReturningUser(): Boolean {
        // The answer is whether notifications are enabled for the app; no stored user data is
        // consulted.
        return NotificationManagerCompat.from(this).areNotificationsEnabled()
    }

    override fun showWaitListScreen(waitListType: Int) {
        // showWaitlistPosition passes 2 with a position, while this passes 3 with the wait-list
        // type.
        startActivity(WaitListInviteActivity.newIntent(this, 3, waitListType))
        finish()
    }
}
