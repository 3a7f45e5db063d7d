/*
 * Hosts the payment form screen. It injects its presenter, reads a country and optional existing
 * agent payment info from the fragment arguments, and asks the presenter to build the form. The
 * presenter calls back through PaymentFormView to set the title, add field views, switch the save
 * button on or off, show progress or errors, and close. Each field view reports edits and validity
 * back here, and these are passed on to the presenter. enableSubmit and disableSubmit attach and
 * remove the save listener as the presenter's validity check changes.
 */
package com.velrivo.heysphere.velrivo.payment.payment_form

import android.app.ProgressDialog
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.velrivo.heysphere.velrivo.payment.form.FormField
import com.velrivo.heysphere.velrivo.payment.payment_form.fields.PaymentFieldView
import com.zwerl.zwerl.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_payment_form.*

class PaymentFormFragment : Fragment(), PaymentFormView, PaymentFieldView.FieldUpdateListener {

    @Inject
    lateinit var presenter: PaymentFormPresenter

    lateinit var updateProgressDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects before super.onCreate, so presenter is set by the time onViewCreated calls
        // loadForm.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_payment_form, container, false)
    }

    override fun onDestroy() {
        // Cancels the presenter's pending subscriptions, so a submit still in flight cannot call
        // back into a destroyed fragment.
        presenter.refresh()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener(BackClickListener(this))
        updateProgressDialog = ProgressDialog(view.context)
        updateProgressDialog.setMessage(getString(R.string.please_wait))
        // The dialog cannot be cancelled, so the user cannot dismiss it while a submit runs; only
        // hideProgress dismisses it.
        updateProgressDialog.setCancelable(false)

        // Without arguments, loadForm is never called and the form stays empty.
        arguments?.let {
            val country = PaymentFormFragmentArgs.fromBundle(it).country
            val agentPaymentInfo = PaymentFormFragmentArgs.fromBundle(it).agentPaymentInfo
            presenter.loadForm(country, agentPaymentInfo)
        }
    }

    override fun enableSubmit() {
        save_b.setOnClickListener(SaveClickListener(this))
        save_b.setTextColor(ContextCompat.getColor(context!!, R.color.blue))
    }

    // Disabling removes the listener, so taps do nothing; the grey text only signals that state.
    override fun disableSubmit() {
        save_b.setOnClickListener(null)
        save_b.setTextColor(ContextCompat.getColor(context!!, R.color.grey_disable))
    }

    override fun showProgress() {
        updateProgressDialog.show()
    }

    override fun showRequiredFieldInfo() {
        val textView = TextView(context)
        textView.text = getString(R.string.payment_form_required_field_info)
        textView.setTextColor(ContextCompat.getColor(context!!, R.color.grey_1))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // These margins are raw pixels, not dp.
        layoutParams.topMargin = 50
        layoutParams.bottomMargin = 50
        textView.layoutParams = layoutParams
        // The text is appended after the field views, because loadForm calls this only after its
        // field loop.
        fields_layout.addView(textView)
    }

    override fun addField(field: FormField, initialValue: String?) {
        // This fragment is the field view's listener, so the view's edits and validity reach
        // onValueChanged and onValidityChanged.
        val view = PaymentFieldView(context!!, field, initialValue, this)
        fields_layout.addView(view)
    }

    override fun onValueChanged(name: String, value: String) {
        presenter.updateField(name, value)
    }

    override fun setTitle(title: String) {
        title_tv.text = getString(R.string.payment_form_title, title)
    }

    override fun onValidityChanged(name: String, valid: Boolean) {
        presenter.updateValidation(name, valid)
    }

    override fun hideProgress() {
        updateProgressDialog.dismiss()
    }

    override fun close() {
        // Finishes the whole host activity rather than only popping this fragment.
        activity?.finish()
    }

    override fun showError() {
        Toast.makeText(context, R.string.something_wrong, Toast.LENGTH_SHORT).show()
    }
}
