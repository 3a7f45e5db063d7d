/*
 * Screen that asks for the user's age and passes each edit of the age field and each submit tap to
 * an injected AgePresenter. The presenter calls back through AgeView to recolor the submit button,
 * show or hide a blocking progress dialog, open AgeSorryActivity or finish with RESULT_OK.
 * onDestroy calls presenter.refresh, which disposes any request still running so its callbacks no
 * longer reach this screen.
 */
package com.velrivo.heysphere.velrivo.age

import android.app.Activity
import android.app.ProgressDialog
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.velrivo.heysphere.velrivo.BaseActivity
import com.velrivo.heysphere.velrivo.Id
import com.zwerl.zwerl.R
import dagger.android.AndroidInjection

class AgeActivity : BaseActivity(), AgeView {

    lateinit var presenter: AgePresenter

    lateinit var progressDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        // presenter is lateinit and only gets its value here, so the listeners and
        // presenter.start() below depend on this call coming first.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_age)
        findViewById<Button>(Id.submit_b).setOnClickListener(SubmitClickListener(this))
        progressDialog = ProgressDialog(this)
        progressDialog.setMessage(getString(R.string.please_wait))
        // The user cannot dismiss the dialog; it stays up until hideLoading is called on success
        // or failure of the submit.
        progressDialog.setCancelable(false)
        findViewById<EditText>(Id.age_et).addTextChangedListener(AgeTextWatcher(this))
        presenter.start()
    }

    override fun showLoading() {
        progressDialog.show()
    }

    override fun onDestroy() {
        presenter.refresh()
        super.onDestroy()
    }

    override fun showSubmitEnabled() {
        findViewById<Button>(Id.submit_b).setTextColor(ContextCompat.getColor(this, R.color.blue))
    }

    override fun showSubmitDisabled() {
        findViewById<Button>(Id.submit_b).setTextColor(ContextCompat.getColor(this, R.color.grey_disable))
    }

    override fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun openAgeSorry() {
        startActivity(android.content.Intent(this, AgeSorryActivity::class.java))
    }

    override fun hideLoading() {
        progressDialog.dismiss()
    }
}
