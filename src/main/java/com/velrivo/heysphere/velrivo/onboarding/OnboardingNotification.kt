/*
 * Builds a nearly full-height onboarding bottom sheet whose title, subtitle, info text and image
 * are all chosen from the OnboardingType passed in. decorate receives the dialog, inflates the
 * layout, sizes it, configures the sheet behaviour, fills the views and wires the listeners.
 * Closing the dialog, whether through the close view, the action view or otherwise, runs
 * OnboardingDismissListener. That listener hands the type back to the
 * OnboardingNotificationListener. The listener given to the constructor must implement that
 * interface, since it is cast to it both here and on dismissal.
 */
package com.velrivo.heysphere.velrivo.onboarding

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velrivo.heysphere.velrivo.utils.BottomSheetDecorator
import com.zwerl.zwerl.R
import ru.noties.markwon.Markwon

class OnboardingNotification(private val type: OnboardingType, listener: OnboardingNotificationListener) : BottomSheetDecorator(R.layout.layout_onboarding_notification, listener) {

    interface OnboardingNotificationListener : BottomSheetDecorator.DialogListener {
        fun onOnboardingDismissed(type: OnboardingType)
    }

    /**
     * Returns the onboarding type; the dismiss listener uses it to tell the callback which
     * onboarding was closed.
     */
    fun onInviteClick() = type

    override fun decorate(dialog: BottomSheetDialog) {
        // refresh() supplies the layout resource id that is inflated here, with no parent, before
        // becoming the dialog's content.
        val content = LayoutInflater.from(dialog.context).inflate(this.refresh(), null)
        dialog.setContentView(content)
        val layout = content.layoutParams
        // Height is the screen height minus the top margin dimension, e.g. 2000 px minus 96 px
        // leaves a 1904 px sheet, so a strip of screen stays visible above it.
        layout.height = dialog.context.resources.displayMetrics.heightPixels -
                dialog.context.resources.getDimensionPixelSize(R.dimen.bottom_sheet_dialog_top_margin)
        content.layoutParams = layout

        (listener as OnboardingNotificationListener).let {
            // Back presses and outside taps no longer cancel the dialog, so it closes through the
            // close or action views or by hiding the sheet.
            dialog.setCancelable(false)
            // The inflated view's parent is the sheet container the dialog wrapped it in, so the
            // behaviour and background are taken from that parent.
            val bottomSheetBehavior = BottomSheetBehavior.from(content.parent as View)
            bottomSheetBehavior.isHideable = true
            // A peek height equal to the whole screen height makes the sheet open fully expanded
            // instead of partly peeking.
            bottomSheetBehavior.peekHeight = dialog.context.resources.displayMetrics.heightPixels
            (content.parent as View).setBackgroundColor(Color.TRANSPARENT)
            val context = content.context
            val titleTextView = content.findViewById<TextView>(R.id.title_tv)
            // INTRO gets an empty title, subtitle and info text, yet still shows the ask image
            // below.
            titleTextView.text = when(type) {
                OnboardingType.ROOMS -> context.getString(R.string.onboarding_rooms_title)
                OnboardingType.ANSWER -> context.getString(R.string.onboarding_answer_title)
                OnboardingType.ASK -> context.getString(R.string.onboarding_ask_title)
                OnboardingType.FAVORITES -> context.getString(R.string.onboarding_favourite_title)
                OnboardingType.PROFILE -> context.getString(R.string.onboarding_profile_title)
                OnboardingType.REACTIONS -> context.getString(R.string.message_reaction_onboarding_title)
                OnboardingType.INTRO -> ""
            }

            // Subtitle and info strings are rendered as Markdown through Markwon, while the title
            // is set as plain text.
            content.findViewById<TextView>(R.id.subtitle_tv).let { text ->  Markwon.setMarkdown(text, when(type) {
                OnboardingType.ROOMS -> context.getString(R.string.onboarding_rooms_subtitle)
                OnboardingType.ANSWER -> context.getString(R.string.onboarding_answer_subtitle)
                OnboardingType.ASK -> context.getString(R.string.onboarding_ask_subtitle)
                OnboardingType.FAVORITES -> context.getString(R.string.onboarding_favourite_subtitle)
                OnboardingType.PROFILE -> context.getString(R.string.onboarding_profile_subtitle)
                OnboardingType.REACTIONS -> context.getString(R.string.message_reaction_onboarding_subtitle)
                OnboardingType.INTRO -> ""
            })}
            content.findViewById<TextView>(R.id.info_tv).let { text -> Markwon.setMarkdown(text, when(type) {
                OnboardingType.ROOMS -> context.getString(R.string.onboarding_rooms_info)
                OnboardingType.ANSWER -> context.getString(R.string.onboarding_answer_info)
                OnboardingType.ASK -> context.getString(R.string.onboarding_ask_info)
                OnboardingType.FAVORITES -> context.getString(R.string.onboarding_favourite_info)
                OnboardingType.PROFILE -> context.getString(R.string.onboarding_profile_info)
                OnboardingType.REACTIONS -> context.getString(R.string.message_reaction_onboarding_info)
                OnboardingType.INTRO -> ""
            })}
            content.findViewById<ImageView>(R.id.main_iv).setImageResource(when(type) {
                OnboardingType.ROOMS -> R.drawable.onboarding_rooms
                OnboardingType.ANSWER -> R.drawable.onboarding_answers
                OnboardingType.ASK, OnboardingType.INTRO -> R.drawable.onboarding_ask
                OnboardingType.FAVORITES -> R.drawable.onboarding_favorites
                OnboardingType.PROFILE -> R.drawable.onboarding_profile
                OnboardingType.REACTIONS -> R.drawable.message_reaction_onboarding
            })
            // This listener runs however the dialog closes, so both buttons only need to dismiss
            // and reporting stays in one place.
            dialog.setOnDismissListener(OnboardingDismissListener(this))
            content.findViewById<FrameLayout>(R.id.close_layout).setOnClickListener(CloseClickListener(dialog))
            content.findViewById<TextView>(R.id.action_tv).setOnClickListener(ActionClickListener(dialog))
        }
    }
}
