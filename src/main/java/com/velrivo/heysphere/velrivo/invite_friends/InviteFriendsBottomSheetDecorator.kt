/*
 * Builds the invite-friends bottom sheet. decorate inflates the layout into the given dialog,
 * sizes it to nearly the full display height, and wires up the invite and close controls. Tapping
 * invite notifies the listener and then opens a system chooser to share a plain-text invite
 * message. The close control only dismisses the dialog.
 */
package com.velrivo.heysphere.velrivo.invite_friends

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velrivo.heysphere.velrivo.utils.BottomSheetDecorator
import com.zwerl.zwerl.R
import kotlinx.android.synthetic.main.layout_invite_friends.view.*

class InviteFriendsBottomSheetDecorator(listener: InviteDialogListener) :
    BottomSheetDecorator(R.layout.layout_invite_friends, listener) {

    companion object {

        @JvmStatic
        fun sendInviteFrom(decorator: InviteFriendsBottomSheetDecorator, context: Context) = decorator.sendInvite(context)
    }

    @SuppressLint("InflateParams")
    override fun decorate(dialog: BottomSheetDialog) {
        val contentView = LayoutInflater.from(dialog.context).inflate(refresh(), null)
        dialog.setContentView(contentView)

        // set the sheet height to the display height minus the top margin
        val lp = contentView.layoutParams
        // For example, a 2000 px display with a 100 px top margin gives a sheet 1900 px tall.
        lp.height = dialog.context.resources.displayMetrics.heightPixels -
                dialog.context.resources.getDimensionPixelSize(R.dimen.bottom_sheet_dialog_top_margin)
        contentView.layoutParams = lp

        val dialogListener = listener as InviteDialogListener
        // Back presses and outside touches no longer close the sheet, so the close control and the
        // behaviour's hiding are the ways out.
        dialog.setCancelable(false)

        // The behaviour belongs to the container that setContentView wraps the content in, so this
        // must run after setContentView.
        val bottomSheetBehavior = BottomSheetBehavior.from(contentView.parent as View)
        bottomSheetBehavior.isHideable = true
        // A peek height equal to the display height opens the sheet at its full size instead of
        // partly collapsed.
        bottomSheetBehavior.peekHeight = dialog.context.resources.displayMetrics.heightPixels
        (contentView.parent as View).setBackgroundColor(Color.TRANSPARENT)

        val context = contentView.context
        contentView.subtitle_tv.text = context.getString(R.string.invite_friends_subtitle)
        contentView.invite_tv.setOnClickListener(InviteClickListener(this, context))
        contentView.close_layout.setOnClickListener(DismissClickListener(dialog))
    }

    private fun sendInvite(context: Context) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.invite_friends_share_message))
        // The chooser lets the user pick the sharing app each time instead of using a default.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.invite_friends_share_via)))
    }

    interface InviteDialogListener : BottomSheetDecorator.DialogListener {
        fun onInviteClick()
    }

}
