/*
 * Shows the intro pager with its indicator and connects the sign-in and action views to the
 * presenter. As OnboardingIntroView, it carries out the presenter's navigation requests. The
 * presenter is injected in onCreate and started once the views are connected. The presenter
 * chooses the request code for sign-in and receives the result back through onActivityResult.
 */
package com.velrivo.heysphere.velrivo.onboarding.onboarding_intro

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.velrivo.heysphere.velrivo.BaseActivity
import com.velrivo.heysphere.velrivo.Id
import com.velrivo.heysphere.velrivo.home.HomeActivity
import com.velrivo.heysphere.velrivo.sign_in.SignInActivity
import com.zwerl.zwerl.R
import dagger.android.AndroidInjection
import javax.inject.Inject

class OnboardingIntroActivity : BaseActivity(), OnboardingIntroView {


    @Inject
    lateinit var presenter: OnboardingIntroPresenter


    override fun openSignInForResult(requestCode: Int) {

        startActivityForResult(

                Intent(this, SignInActivity::class.java),
                requestCode
        )

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        presenter.onActivityResult(requestCode, resultCode, data)

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection runs before super.onCreate and before the listeners are set, because both
        // click listeners read the lateinit presenter field.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_onboarding_intro)

        val pager = findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp)
        pager.adapter = IntroPagerAdapter()
        findViewById<me.relex.circleindicator.CircleIndicator>(R.id.vp_indicator).setViewPager(pager)

        val signIn = findViewById<Button>(Id.sign_in_b)

        signIn.setOnClickListener(SignInClickListener(this))

        val action = findViewById<TextView>(Id.action_tv)

        action.setOnClickListener(ActionClickListener(this))

        presenter.start()

    }

    override fun onDestroy() {

        // Clears the presenter's pending subscriptions before the activity goes away.
        presenter.refresh()

        super.onDestroy()

    }

    override fun onBackPressed() {

        // Back navigation is disabled on this screen.

    }


    override fun openHome() {

        startActivity(Intent(this, HomeActivity::class.java))

        // Finishing removes the intro from the back stack, so pressing back from home does not
        // come back here.
        finish()

    }


}
