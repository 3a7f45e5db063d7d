/*
 * Hosts the payment-detail navigation graph and carries out the presenter's requests as
 * PaymentDetailView. When started with payment info in its intent, it opens at password
 * confirmation and shows the container straight away. Otherwise it opens at the country list and
 * starts the presenter, which runs the sign-up and age checks through child activities whose
 * results come back via onActivityResult. Fragments in the nav host are injected through the
 * dispatching injector this activity exposes.
 */
package com.velrivo.heysphere.velrivo.payment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.velrivo.heysphere.velrivo.BaseActivity
import com.velrivo.heysphere.velrivo.Id
import com.velrivo.heysphere.velrivo.age.AgeActivity
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentPaymentInfo
import com.velrivo.heysphere.velrivo.sign_up.SignUpActivity
import com.zwerl.zwerl.R
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class PaymentDetailActivity : BaseActivity(), PaymentDetailView, HasSupportFragmentInjector {

    @Inject
    lateinit var presenter: PaymentDetailPresenter

    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    companion object {

        // Adds the payment info under "agent_payment_info" only when it is non-null. onCreate
        // reads the same key, and a missing extra sends the flow down the country-list path.
        fun createIntent(context: Context, agentPaymentInfoRemote: ApiAgentPaymentInfo?): Intent {

            val intent = Intent(context, PaymentDetailActivity::class.java)

            if (agentPaymentInfoRemote != null) {

                intent.putExtra("agent_payment_info", agentPaymentInfoRemote as Parcelable)

            }

            return intent
        }


    }

    /**
     * Lets Dagger inject the fragments that the nav host creates.
     */
    override fun supportFragmentInjector(): AndroidInjector<Fragment> {

        return fragmentDispatchingAndroidInjector

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // super hands the result on to the fragments in the nav host.
        super.onActivityResult(requestCode, resultCode, data)

        presenter.onActivityResult(requestCode, resultCode, data)

    }

    override fun onSupportNavigateUp(): Boolean {

        return Navigation.findNavController(this, R.id.main_nav_fragment).navigateUp()

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_payment_detail)

        // The graph is inflated here and its start destination is set before the graph is given to
        // the controller, because assigning the graph navigates to its start destination.
        val navHostFragment = supportFragmentManager.findFragmentById(Id.main_nav_fragment) as NavHostFragment

        val navController = navHostFragment.navController

        val navInflater = navController.navInflater

        val graph = navInflater.inflate(R.navigation.payment_detail_nav)

        val extras = intent.extras

        val paymentInfo = extras?.getParcelable<ApiAgentPaymentInfo?>("agent_payment_info")

        // With payment info already present, the flow starts at password confirmation.
        if (paymentInfo != null) {

            showContainer()

            graph.startDestination = R.id.confirmPasswordFragment

            val navController = navHostFragment.navController

            navController.graph = graph

        } else {

            graph.startDestination = R.id.paymentCountryListFragment

            val navController = navHostFragment.navController

            navController.graph = graph

            // Only this path starts the presenter, so the sign-up and age checks run only when no
            // payment info was passed.
            presenter.start()

        }

    }

    override fun showContainer() {

        val container = findViewById<FrameLayout>(Id.payment_detail_container)

        container.visibility = View.VISIBLE

    }

    override fun openSignUpForResult(requestCode: Int) {

        startActivityForResult(Intent(this, SignUpActivity::class.java), requestCode)

    }

    override fun openAgeForResult(requestCode: Int) {

        startActivityForResult(Intent(this, AgeActivity::class.java), requestCode)

    }

    /**
     * Called by the presenter when sign-up or the age check does not return OK.
     */
    override fun close() {

        finish()

    }

    override fun onDestroy() {

        // Clears the presenter's profile subscription before the activity goes away.
        presenter.refresh()

        super.onDestroy()

    }


}
