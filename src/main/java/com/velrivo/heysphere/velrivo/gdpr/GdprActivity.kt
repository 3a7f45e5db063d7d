/*
 * Shows a consent form with terms, ad-data and parental-consent checkbox rows, an age field and a
 * submit button. These are wired to an injected view model through small listener classes that
 * hold this activity. The view model answers through two LiveData streams: applyState renders
 * formData and applyEvent renders viewStateData. The observers reach both methods through the
 * companion wrappers, because the methods are private.
 */
package com.velrivo.heysphere.velrivo.gdpr

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.velrivo.heysphere.velrivo.BaseActivity
import com.velrivo.heysphere.velrivo.splash.SplashActivity
import com.velrivo.heysphere.velrivo.utils.NoUnderlineUrlSpan
import com.zwerl.zwerl.R
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_gdpr.*

class GdprActivity : BaseActivity(), GdprMarker {
    // Injected in onCreate; reading it earlier throws UninitializedPropertyAccessException.
    lateinit var viewmodel: GdprViewContract
    lateinit var submitDialog: ProgressDialog

    // Builds the linked consent texts by wrapping parts of the terms and ad-info strings in
    // underline-free URL spans, then enables link taps.
    private fun isNetworkConnected() {
        val tAndC = SpannableString(getString(R.string.gdpr_terms))

        // Span offsets are character indexes into the resource text, and setSpan throws if an end
        // index passes a shorter translation, so keep them in step with the strings.
        tAndC.setSpan(NoUnderlineUrlSpan("https://www.app.example/terms"), 23, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tAndC.setSpan(NoUnderlineUrlSpan("https://www.app.example/privacy"), 31, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        t_c_tv.text = tAndC

        val tAds = SpannableString(getString(R.string.gdpr_my_info))
        tAds.setSpan(NoUnderlineUrlSpan("https://help.app.example/professionalism-and-abuse/data-protection-and-privacy/how-we-use-your-information-for-advertising-purposes"), 18, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ads_tv.text = tAds


        parents_tv.text = getString(R.string.gdpr_parents)

        t_c_tv.movementMethod = LinkMovementMethod.getInstance()
        ads_tv.movementMethod = LinkMovementMethod.getInstance()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject before super.onCreate so viewmodel exists before any listener or observer can use
        // it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gdpr)

        t_c_layout.setOnClickListener(TermsCheckboxToggleOne(this))
        t_c_tv.setOnClickListener(TermsCheckboxToggleTwo(this))
        checkbox_t_c.setOnCheckedChangeListener(TermsCheckedListener(this))

        ads_layout.setOnClickListener(AdsCheckboxToggleOne(this))
        ads_tv.setOnClickListener(AdsCheckboxToggleTwo(this))
        checkbox_ads.setOnCheckedChangeListener(AdsCheckedListener(this))

        parents_layout.setOnClickListener(ParentsCheckboxToggleOne(this))
        parents_tv.setOnClickListener(ParentsCheckboxToggleTwo(this))
        checkbox_parents.setOnCheckedChangeListener(ParentsCheckedListener(this))

        age_et.addTextChangedListener(AgeTextWatcher(this))

        top_layout.setOnClickListener(TopLayoutClickListener(this))

        submit_b.setOnClickListener(SubmitClickListener(this))
        submitDialog = ProgressDialog(this)

        submitDialog.setTitle(R.string.loading)
        submitDialog.setMessage(getString(R.string.please_wait))
        submitDialog.setCancelable(false)

        isNetworkConnected()

        // Observers attach only after the views and submitDialog are ready, since they can fire as
        // soon as the activity starts and applyEvent uses the dialog.
        viewmodel.formData.observe(this, StateObserver(this))
        viewmodel.viewStateData.observe(this, StateObserver2<ViewState>(this))

        viewmodel.acceptTerms()
    }

    override fun onDestroy() {
        viewmodel.refresh()
        super.onDestroy()
    }

    // Renders one whole FormState on each call. Setting isChecked fires the checked-change
    // listeners registered in onCreate, but only when the value actually changes.
    private fun applyState(state: FormState) {
        checkbox_t_c.isChecked = state.termsChecked
        checkbox_parents.isChecked = state.parentConsent

        if (state.teen){
            // scroll down when the parents checkbox first appears
            val needToScroll = checkbox_parents.visibility == View.GONE

            checkbox_parents.visibility = View.VISIBLE
            parents_tv.visibility = View.VISIBLE

            if(needToScroll) {
                scrollview.fullScroll(View.FOCUS_DOWN)
            }
        } else {
            checkbox_parents.visibility = View.GONE
            parents_tv.visibility = View.GONE
        }

        if (state.accepted) {
            ads_layout.visibility = View.VISIBLE
            ads_tv.visibility = View.VISIBLE
        } else {
            ads_layout.visibility = View.GONE
            ads_tv.visibility = View.GONE
        }

        // Only the text colour changes; the submit listener stays attached, so a grey button still
        // calls submit.
        if (state.canSubmit) {
            submit_b.setTextColor(ContextCompat.getColor(this, R.color.blue));
        } else {
            submit_b.setTextColor(ContextCompat.getColor(this, R.color.grey_disable));
        }

        // Shown only between the two flags: underThirteen true with underTen false shows it, both
        // true hides it, and underThirteen false hides it.
        if (state.underThirteen && !state.underTen) {
            age_limit_exclamation.visibility = View.VISIBLE
            age_limit_overlay.visibility = View.VISIBLE
            age_limit_tv.visibility = View.VISIBLE
        } else {
            age_limit_exclamation.visibility = View.GONE
            age_limit_overlay.visibility = View.GONE
            age_limit_tv.visibility = View.GONE
        }

    }

    // Applies one-off view events. The isShowing checks make repeated loading or idle events
    // harmless, because the dialog is shown or dismissed only on a change.
    private fun applyEvent(event: ViewState) {
        if (event.loading) {
            if (!submitDialog.isShowing) {
                submitDialog.show()
            }
        } else {
            if (submitDialog.isShowing) {
                submitDialog.dismiss()
            }
        }

        if (event.enabled) {
            Toast.makeText(this, R.string.something_wrong, Toast.LENGTH_SHORT).show()
        }

        // Finishing after starting SplashActivity removes this screen from the back stack, so Back
        // cannot return to the form.
        if (event.done) {
            val startIntent = Intent(this, SplashActivity::class.java)
            startActivity(startIntent)
            finish()
        }

    }

    companion object {
        fun handleState(activity: GdprActivity, state: FormState) {
            activity.applyState(state)
        }

        fun handleEvent(activity: GdprActivity, event: ViewState) {
            activity.applyEvent(event)
        }

    }

}
