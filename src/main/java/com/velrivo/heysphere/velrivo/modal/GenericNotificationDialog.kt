/*
 * Shows a full-height bottom-sheet notification built from a GenericDialogModel. decorate inflates
 * and sizes the layout, fills the title, subtitle, image, info and action text, and wires the
 * click handlers. The model's action decides which listener the action text gets. The dismissable
 * flag controls swipe hiding, forced expansion and the close button. A DismissListener set at the
 * end hands the optional Notification content to the dialog listener on every dismissal.
 */
package com.velrivo.heysphere.velrivo.modal

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velrivo.heysphere.velrivo.data.model.DialogAction
import com.velrivo.heysphere.velrivo.data.model.GenericDialogModel
import com.velrivo.heysphere.velrivo.data.model.Notification
import com.velrivo.heysphere.velrivo.utils.BottomSheetDecorator
import com.velrivo.heysphere.velrivo.utils.CloudinaryUrls
import com.velrivo.heysphere.velrivo.utils.TextStyler
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.zwerl.zwerl.R

class GenericNotificationDialog(
    listener: BottomSheetDecorator.DialogListener,
    val model: GenericDialogModel,
    val content: Notification?
) : BottomSheetDecorator(R.layout.layout_generic_notification, listener) {

    @SuppressLint("InflateParams")
    override fun decorate(dialog: BottomSheetDialog) {
        // setContentView runs inside also, so the sheet container has given layout its
        // layoutParams before they are read on the next line.
        val layout = LayoutInflater.from(dialog.context).inflate(refresh(), null).also { dialog.setContentView(it) }
        // Sheet height is the screen height minus the top-margin dimension, e.g. a 2000 px screen
        // with a 48 px margin gives 1952 px.
        layout.layoutParams = layout.layoutParams.also { lp ->
            lp.height = dialog.context.resources.displayMetrics.heightPixels -
                    dialog.context.resources.getDimensionPixelSize(R.dimen.bottom_sheet_dialog_top_margin)
        }
        // Back presses and outside taps no longer dismiss, so the sheet closes only through the
        // handlers below or a swipe when hideable.
        dialog.setCancelable(false)

        // The behavior belongs to the sheet container, which is the layout's parent.
        BottomSheetBehavior.from(layout.parent as View).apply {
            // A non-dismissable sheet cannot be swiped away and opens fully expanded.
            if (!model.dismissable) {
                isHideable = false
                state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                isHideable = true
            }
            // The peek height is the full screen height, so even the collapsed state shows the
            // whole sheet.
            peekHeight = dialog.context.resources.displayMetrics.heightPixels
        }
        (layout.parent as View).setBackgroundColor(Color.TRANSPARENT)
        val context = layout.context
        layout.findViewById<TextView>(R.id.title_tv).also { it.text = (model.title) }

        layout.findViewById<TextView>(R.id.subtitle_tv).also { subtitle ->
            model.subtitle.also { str ->
                if (str == null) {
                    // INVISIBLE rather than GONE keeps the subtitle's space, so the views below do
                    // not shift.
                    subtitle.visibility = View.INVISIBLE
                } else {
                    subtitle.visibility = View.VISIBLE
                    TextStyler.applyStyledText(subtitle, str)
                }
            }
        }
        // The image is a square as wide as the screen less a margin on each side, e.g. 1080 px
        // wide with a 16 px margin gives 1048 px.
        layout.findViewById<ImageView>(R.id.main_iv).also { imageView ->
            val imageSize = context.resources.displayMetrics.widthPixels -
                    context.resources.getDimensionPixelSize(R.dimen.generic_notification_image_margin) * 2

            // A caption takes precedence over iconRes, and with neither set the image keeps
            // whatever the layout gives it.
            when {
                model.caption != null -> {
                    val builder = CloudinaryUrls.Builder()
                    builder.setWidth(imageSize)
                    builder.setHeight(imageSize)
                    // The caption is turned into a URL sized to the square, and Picasso then
                    // resizes and center-crops the download to the same size.
                    val url = builder.buildUrl(model.caption!!)
                    val request: RequestCreator = Picasso.with(context).load(url)
                    request.resize(imageSize, imageSize)
                    request.centerCrop()
                    request.into(imageView)
                }
                model.iconRes != null -> imageView.setImageResource(model.iconRes!!)
            }
        }
        layout.findViewById<TextView>(R.id.info_tv).also { infoTv ->
            model.info.also { info ->
                if (info == null) {
                    // Also INVISIBLE, so the info slot keeps its space when there is no text.
                    infoTv.visibility = View.INVISIBLE
                } else {
                    infoTv.visibility = View.VISIBLE
                    TextStyler.applyStyledText(infoTv, info)
                }
            }
        }
        layout.findViewById<TextView>(R.id.action_tv).also { textView ->
            textView.text = model.bottomActionText
            // Any other action type gets no listener, so tapping the action text does nothing.
            when (model.action) {
                is DialogAction.Dismiss -> textView.setOnClickListener(DismissClickListener(dialog))
                is DialogAction.OpenWebLink -> textView.setOnClickListener(OpenWebLinkClickListener(this))
                is DialogAction.EnterBankDetails -> textView.setOnClickListener(EnterBankDetailsClickListener(dialog))

                else -> {
                }
            }
        }

        layout.findViewById<FrameLayout>(R.id.close_layout).also { closeBtn ->
            if (!model.dismissable) {
                // Without the close button, a non-dismissable sheet can be closed only through its
                // action.
                closeBtn.visibility = View.GONE
            } else {
                closeBtn.setOnClickListener(CloseClickListener(dialog))
            }
        }
        // The dismiss listener is set last and fires however the sheet is dismissed, including
        // from the click handlers above.
        dialog.setOnDismissListener(DismissListener(this))
    }
}
