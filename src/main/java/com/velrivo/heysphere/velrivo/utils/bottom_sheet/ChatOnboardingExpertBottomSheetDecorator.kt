/*
 * Shows a two-step onboarding sheet in a full-height bottom sheet dialog that cannot be dismissed,
 * and reports each press of the next button to a ChatOnboardingExpertListener. decorate inflates
 * the layout returned by refresh(), sizes and expands the sheet, shows the first onboarding layout
 * and hands the views to OnboardingClickListener. The decorator's step field is the state the two
 * share: the first click swaps to the second layout and the second title texts, reports
 * STEP_ON_BOARDING and moves step to STEP_REWARDS. Every later click reports STEP_REWARDS again.
 * decorate must run before any click can happen.
 */
package com.velrivo.heysphere.velrivo.utils.bottom_sheet

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velrivo.heysphere.velrivo.utils.BottomSheetDecorator
import com.zwerl.zwerl.R

class ChatOnboardingExpertBottomSheetDecorator(
    listener: ChatOnboardingExpertListener
) : BottomSheetDecorator(R.layout.layout_chat_onboarding_expert, listener) {

    /**
     * Read and advanced only by OnboardingClickListener; decorate does not reset it.
     */
    var step = ExpertOnboardingStep.STEP_ON_BOARDING

    override fun decorate(dialog: BottomSheetDialog) {
        val view = LayoutInflater.from(dialog.context).inflate(refresh(), null)
        dialog.setContentView(view)
        // Example: with a screen 2000 px high and a top margin of 100 px, the sheet content
        // becomes 1900 px tall.
        val layoutParams = view.layoutParams
        // fill the screen except for the top margin
        layoutParams.height = dialog.context.resources.displayMetrics.heightPixels - dialog.context.resources.getDimensionPixelSize(
                R.dimen.bottom_sheet_dialog_top_margin)
        view.layoutParams = layoutParams

        // Together with the behavior made non-hideable below, the sheet can be closed neither by
        // back or outside touch nor by dragging it down.
        dialog.setCancelable(false)
        // view.parent is the container that setContentView wrapped the content in, so this must
        // come after setContentView.
        val behavior = BottomSheetBehavior.from(view.parent as View)
        behavior.setHideable(false)
        // A peek height of the whole screen means even the collapsed state shows all the content.
        behavior.setPeekHeight(dialog.context.resources.displayMetrics.heightPixels)
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)

        val nextButton = view.findViewById<TextView>(R.id.next_tv)
        val onboardingLayout1 = view.findViewById<View>(R.id.onboarding_layout_1)
        val onboardingLayout2 = view.findViewById<View>(R.id.onboarding_layout_2)
        onboardingLayout1.visibility = View.VISIBLE
        // fails early when the listener is not an expert listener
        val expertListener = listener as ChatOnboardingExpertListener
        nextButton.setOnClickListener(OnboardingClickListener(
                this,
                onboardingLayout1,
                onboardingLayout2,
                view))
    }

    /**
     * Holds the decorator rather than a copy of its step, so each click sees and changes the
     * current step.
     */
    internal class OnboardingClickListener(
        private val decorator: ChatOnboardingExpertBottomSheetDecorator,
        private val onboardingLayout1: View,
        private val onboardingLayout2: View,
        private val rootView: View
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            if (decorator.step == ExpertOnboardingStep.STEP_ON_BOARDING) {
                onboardingLayout1.visibility = View.GONE
                onboardingLayout2.visibility = View.VISIBLE
                (decorator.listener as ChatOnboardingExpertListener).onStepChanged(
                    ExpertOnboardingStep.STEP_ON_BOARDING)
                // Advanced after the callback, so the listener is told which step was just
                // finished.
                decorator.step = ExpertOnboardingStep.STEP_REWARDS

                val title = rootView.findViewById<TextView>(R.id.title_tv)
                val subtitle = rootView.findViewById<TextView>(R.id.subtitle_tv)
                title.text = rootView.context.getString(R.string.first_answer_onboarding_2_title)
                subtitle.text = rootView.context.getString(R.string.first_answer_onboarding_2_subtitle)
            } else if (decorator.step == ExpertOnboardingStep.STEP_REWARDS) {
                (decorator.listener as ChatOnboardingExpertListener).onStepChanged(
                    ExpertOnboardingStep.STEP_REWARDS
                )
            }
        }
    }

    /**
     * The callback the host gets on each next-button press, with the step that was showing.
     */
    interface ChatOnboardingExpertListener : BottomSheetDecorator.DialogListener {
        fun onStepChanged(step: ExpertOnboardingStep)
    }

}
