/*
 * Shows the password confirmation screen and passes user input to an injected presenter, which
 * answers through the ConfirmPasswordView methods. Typing goes through PasswordTextWatcher to the
 * presenter, which turns the submit button on or off. A click goes through SubmitClickListener.
 * When the request finishes, the presenter's handlers hide the wait dialog and either show a toast
 * or navigate to the payment form. The presenter's subscriptions are cleared when the fragment is
 * destroyed.
 */
package com.velrivo.heysphere.velrivo.payment.confirm_password

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentPaymentInfo
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiCountryPaymentInfo
import com.zwerl.zwerl.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_confirm_password.*

class ConfirmPasswordFragment : Fragment(), ConfirmPasswordView {

    @Inject
    lateinit var presenter: ConfirmPasswordPresenter

    lateinit var waitDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the presenter field is set before any lifecycle
        // code or listener reads it.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_confirm_password, container, false)
    }

    override fun onDestroy() {
        // Disposes pending requests so their completion or error handlers don't fire into a
        // destroyed fragment.
        presenter.refresh()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener(BackClickListener(this))

        waitDialog = ProgressDialog(view.context)
        // Not cancelable, so it stays up until the completion or error handler calls
        // hideWaitDialog.
        waitDialog.setCancelable(false)
        waitDialog.setMessage(getString(R.string.please_wait))

        password_et
            .addTextChangedListener(PasswordTextWatcher(this))
    }

    override fun showInvalidPassword() {
        Toast.makeText(context!!, R.string.confirm_password_invalid, Toast.LENGTH_SHORT)
            .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun enableSubmit() {
        submit_b.setTextColor(ContextCompat.getColor(context!!, R.color.blue))
        // Only this listener makes the button clickable; the colour change is purely visual.
        submit_b.setOnClickListener(SubmitClickListener(this))
    }

    override fun disableSubmit() {
        submit_b.setTextColor(ContextCompat.getColor(context!!, R.color.grey_disable))
        submit_b.setOnClickListener(null)
    }

    override fun showWaitDialog() {
        waitDialog.show()
    }

    override fun hideWaitDialog() {
        waitDialog.dismiss()
    }

    override fun showError() {
        Toast.makeText(context!!, R.string.something_wrong, Toast.LENGTH_SHORT).show()
    }

    override fun navigateToPaymentForm(
        agentPayment: ApiAgentPaymentInfo,
        countryInfo: ApiCountryPaymentInfo
    ) {
        val fragment = ConfirmPasswordFragmentDirections
            .actionToPaymentFormFragment(countryInfo, agentPayment)
        // The directions take country info first, the reverse of this method's parameter order.
        // Navigation is skipped when the view is already gone.
        view?.findNavController()?.navigate(fragment)
    }
}
