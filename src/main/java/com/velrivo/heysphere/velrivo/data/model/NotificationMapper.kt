/*
 * Builds GenericDialogModel instances for dialogs, either from plain arguments or from API
 * notification, fallback and app-update payloads. The three payload mappers follow the same steps.
 * They turn the button's action string into a label and a DialogAction, pass title and body texts
 * through, and set caption from the payload's imageId.
 */
package com.velrivo.heysphere.velrivo.data.model

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAppUpdate
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiNotification

object NotificationMapper {

    /**
     * The action is always Dismiss, and iconRes is set on the built model because it is not a
     * constructor argument.
     */
    fun buildSimple(
        title: String,
        subtitle: String?,
        iconRes: Int,
        info: String?,
        bottomActionText: String
    ) = GenericDialogModel(title, subtitle, info, bottomActionText, DialogAction.Dismiss).apply {
        this.iconRes = iconRes
    }


    fun fromGeneric(notif: ApiNotification.Generic): GenericDialogModel {

        // Defaults apply when the action is neither "dismiss" nor "link". For example, an action
        // of "share" gives the label "OK" with Dismiss, and the server's button label is ignored.
        var bottomActionText = "OK"
        var dialogAction: DialogAction = DialogAction.Dismiss
        when (notif.extra.button.action) {
            "dismiss" -> {
                bottomActionText = notif.extra.button.label
                dialogAction = DialogAction.Dismiss
            }
            "link" -> {
                bottomActionText = notif.extra.button.label
                // A "link" button needs both actionExtra and its url. If either is null, the !!
                // throws a NullPointerException instead of falling back to Dismiss.
                dialogAction = DialogAction.OpenWebLink(notif.extra.button.actionExtra!!.url!!)
            }
        }

        return GenericDialogModel(
            notif.title,
            notif.extra.bodyText1,
            notif.extra.bodyText2,
            bottomActionText,
            dialogAction
        ).apply {
            // caption is filled from the payload's imageId, which may carry a null through if the
            // model allows it.
            this.caption = notif.extra.imageId
        }
    }

    /**
     * Same mapping as fromGeneric, but reads the button, texts and imageId directly from the
     * fallback instead of from an extra block.
     */
    fun fromFallback(fallback: ApiNotification.Unknown.Fallback): GenericDialogModel {

        var bottomActionText = "OK"
        var dialogAction: DialogAction = DialogAction.Dismiss
        when (fallback.button.action) {
            "dismiss" -> {
                bottomActionText = fallback.button.label
                dialogAction = DialogAction.Dismiss
            }
            "link" -> {
                bottomActionText = fallback.button.label
                // As in fromGeneric, a null actionExtra or url here throws rather than degrading
                // to Dismiss.
                dialogAction = DialogAction.OpenWebLink(fallback.button.actionExtra!!.url!!)
            }
        }

        return GenericDialogModel(
            fallback.title,
            fallback.bodyText1,
            fallback.bodyText2,
            bottomActionText,
            dialogAction
        ).apply {
            this.caption = fallback.imageId
        }
    }

    /**
     * Same button mapping as the other two, and a "link" button without a url throws here as well.
     */
    fun fromAppUpdate(appUpdate: ApiAppUpdate): GenericDialogModel {

        var bottomActionText = "OK"
        var dialogAction: DialogAction = DialogAction.Dismiss
        when (appUpdate.button.action) {
            "dismiss" -> {
                bottomActionText = appUpdate.button.label
                dialogAction = DialogAction.Dismiss
            }
            "link" -> {
                bottomActionText = appUpdate.button.label
                dialogAction = DialogAction.OpenWebLink(appUpdate.button.actionExtra!!.url!!)
            }
        }

        return GenericDialogModel(
            appUpdate.title,
            appUpdate.bodyText1,
            appUpdate.bodyText2,
            bottomActionText,
            dialogAction
        ).apply {
            this.caption = appUpdate.imageId
            // Only app-update dialogs are locked (not dismissable) here explicitly; the other
            // builders keep the default.
            this.dismissable = false
        }
    }

}
