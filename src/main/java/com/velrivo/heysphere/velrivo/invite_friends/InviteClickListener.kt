/*
 * Handles a tap on the invite control. It first notifies the decorator's listener through
 * onInviteClick, then opens the share chooser through sendInviteFrom using the stored context.
 */
package com.velrivo.heysphere.velrivo.invite_friends

import android.content.Context
import android.view.View

class InviteClickListener(private val decorator: InviteFriendsBottomSheetDecorator, private val context: Context) : View.OnClickListener {

    override fun onClick(view: View) {
        (decorator.listener as InviteFriendsBottomSheetDecorator.InviteDialogListener).onInviteClick()
        InviteFriendsBottomSheetDecorator.sendInviteFrom(decorator, context)
    }

}
