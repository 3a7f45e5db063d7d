/*
 * Screen that shows one connection request and lets the user accept or skip it. onCreate reads the
 * request from the intent extras and hands it to the injected presenter, which calls back through
 * the ChatRequestView methods. Note that showLoading closes the screen, finishScreen shows the
 * error dialog and showError opens a chat. Accept, skip and the error dialog's OK button reach the
 * presenter through small listener classes, and onDestroy has the presenter drop its pending work.
 */
package com.velrivo.heysphere.velrivo.chat_request

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.velrivo.heysphere.velrivo.BaseActivity
import com.velrivo.heysphere.velrivo.chat.ChatActivity
import com.velrivo.heysphere.velrivo.data.model.ConnectionRequest
import com.velrivo.heysphere.velrivo.data.model.ThreadFilter
import com.velrivo.heysphere.velrivo.utils.ImageUtils
import com.squareup.picasso.Picasso
import com.zwerl.zwerl.R
import dagger.android.AndroidInjection
import java.io.Serializable
import javax.inject.Inject

class ChatRequestActivity : BaseActivity(), ChatRequestView {
    @Inject
    lateinit var presenter: ChatRequestPresenter

    lateinit var errorDialog: AlertDialog

    /**
     * Swaps the accept and skip controls for the progress bar while the accept call runs.
     */
    override fun showEmptyState() {
        findViewById<ProgressBar>(R.id.submit_progress_bar).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.accept_layout).visibility = View.GONE
        findViewById<TextView>(R.id.skip_tv).visibility = View.GONE
    }

    /**
     * Closes the screen; the presenter reaches this from both skip and the error dialog's OK.
     */
    override fun showLoading() {
        finish()
    }

    /**
     * Loads the request's tag image, scaled to fill the image view and cropped at the centre.
     */
    override fun showTitle(url: String?) {
        val properUrl = ImageUtils.getProperUrl(url)
        val request = Picasso.with(applicationContext).load(properUrl)
        request.fit()
        request.centerCrop()
        request.into(findViewById<ImageView>(R.id.tag_iv))
    }

    override fun showSubtitle(text: String?) {
        findViewById<TextView>(R.id.tag_tv).text = text
    }

    override fun showToast(info: String) {
        findViewById<TextView>(R.id.query_info_tv).text = info
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so presenter is set before anything here uses it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_request)

        errorDialog = AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(R.string.chat_request_error_title)
                .setMessage(getString(R.string.chat_request_error_explanation))
                .setPositiveButton(R.string.ok, ErrorDialogOkListener(this))
                .create()

        findViewById<TextView>(R.id.skip_tv).setOnClickListener(SkipClickListener(this))
        findViewById<FrameLayout>(R.id.accept_layout).setOnClickListener(AcceptClickListener(this))
        val bundle = intent.extras
        if (bundle != null) {
            // The key must match the one written by createIntent.
            val connectionRequest = bundle.getSerializable("connectionRequest") as ConnectionRequest
            presenter.acceptRequest(connectionRequest)
        }
    }

    override fun onDestroy() {
        // Clears the presenter's subscriptions so no pending callback reaches this view after it
        // is destroyed.
        presenter.refresh()
        super.onDestroy()
    }

    /**
     * Undoes showEmptyState, bringing back the accept and skip controls.
     */
    override fun hideLoading() {
        findViewById<ProgressBar>(R.id.submit_progress_bar).visibility = View.GONE
        findViewById<FrameLayout>(R.id.accept_layout).visibility = View.VISIBLE
        findViewById<TextView>(R.id.skip_tv).visibility = View.VISIBLE
    }

    /**
     * Shows the non-cancelable error dialog; its OK button ends up closing the screen.
     */
    override fun finishScreen() {
        errorDialog.show()
    }

    /**
     * Opens the chat for the given thread, then finishes this screen so it is removed from the
     * back stack.
     */
    override fun showError(threadId: String) {
        startActivity(ChatActivity.createIntent(this, ThreadFilter.Query(threadId), null))
        finish()
    }

    companion object {
        fun createIntent(context: Context, connectionRequest: ConnectionRequest): Intent {
            val intent = Intent(context, ChatRequestActivity::class.java)
            // The Serializable cast selects the putExtra overload that onCreate reads back with
            // getSerializable.
            intent.putExtra("connectionRequest", connectionRequest as Serializable)
            return intent
        }
    }
}
