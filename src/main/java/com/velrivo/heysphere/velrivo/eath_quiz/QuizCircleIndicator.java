/*
 * Draws a row or column of small dot views inside a LinearLayout and animates which dot is
 * selected. Styled attributes set dot size, margin, drawables, animators, orientation and gravity,
 * and init then fills unset values with defaults and loads four animators. setTotalCount rebuilds
 * the dots with the first one selected, and setPosition moves the selection, animating the old dot
 * out and the new one in. One pair of animators is shared by all dots, so a new selection change
 * stops the previous one.
 */
package com.velrivo.heysphere.velrivo.eath_quiz;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.velrivo.heysphere.velrivo.StyleableAttrs;
import com.zwerl.zwerl.R;

public class QuizCircleIndicator extends LinearLayout {
    /**
     * -1 means not set by attributes; initAnimators replaces any negative size with 5dp.
     */
    private int dotMargin = -1;
    private int dotWidth = -1;
    private int dotHeight = -1;
    private int selectedAnimatorId = R.animator.scale_with_alpha;
    /**
     * 0 means no separate unselected animator, so the selected one is played in reverse instead.
     */
    private int unselectedAnimatorId = 0;
    private int selectedDrawableId = R.drawable.white_radius;
    private int unselectedDrawableId = R.drawable.white_radius;

    /**
     * The initial animators get zero duration and are used only when dots are created, so new dots
     * jump straight to their end state; the other two animate selection changes.
     */
    private Animator initialSelectedAnimator;
    private Animator initialUnselectedAnimator;
    private Animator selectedAnimator;
    private Animator unselectedAnimator;

    /**
     * Index of the selected dot, -1 until setTotalCount or setPosition stores one.
     */
    private int currentIndex = -1;

    public QuizCircleIndicator(Context context, AttributeSet attr) {
        super(context, attr);
        init(context, attr);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null)
            return;

        // Indices refer to the attributes of the CircleIndicator styleable.
        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableAttrs.CircleIndicator);
        // A missing dimension leaves -1, which initAnimators later swaps for the 5dp default.
        dotWidth = attributes.getDimensionPixelSize(8, -1);
        dotHeight = attributes.getDimensionPixelSize(5, -1);
        dotMargin = attributes.getDimensionPixelSize(6, -1);

        selectedAnimatorId =
                attributes.getResourceId(0, R.animator.scale_with_alpha);
        unselectedAnimatorId = attributes.getResourceId(1, 0);

        selectedDrawableId =
                attributes.getResourceId(2, R.drawable.white_radius);
        // Falls back to the selected drawable, so both states look alike unless an unselected one
        // is given.
        unselectedDrawableId =
                attributes.getResourceId(3, selectedDrawableId);

        int orientation = attributes.getInt(7, -1);
        // Any value other than VERTICAL, including a missing one read as -1, gives a horizontal
        // layout.
        setOrientation(orientation == VERTICAL ? VERTICAL : HORIZONTAL);

        int gravity = attributes.getInt(4, -1);
        // A missing gravity reads as -1 and falls back to centered.
        setGravity(gravity >= 0 ? gravity : Gravity.CENTER);

        // Returns the TypedArray to the system; all values must be read before this call.
        attributes.recycle();
    }

    private void init(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);
        initAnimators(context);
    }

    /**
     * Plays an animator backwards: input 0 maps to 1 and 1 maps to 0, e.g. 0.25 gives 0.75.
     */
    private class ReverseInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float value) {
            return Math.abs(1.0f - value);
        }
    }

    private Animator loadSelectedAnimator(Context context) {
        return AnimatorInflater.loadAnimator(context, selectedAnimatorId);
    }

    private Animator loadUnselectedAnimator(Context context) {
        Animator unselectedAnimator;
        // With no unselected animator, reuses the selected one with a reversed interpolator, so
        // deselection runs the same effect from its end back to its start.
        if (unselectedAnimatorId == 0) {
            unselectedAnimator = AnimatorInflater.loadAnimator(context, selectedAnimatorId);
            unselectedAnimator.setInterpolator(new ReverseInterpolator());
        } else {
            unselectedAnimator = AnimatorInflater.loadAnimator(context, unselectedAnimatorId);
        }
        return unselectedAnimator;
    }

    private void initAnimators(Context context) {
        // Example: at a density of 2.0, dpToPx(5) gives (int)(10 + 0.5) = 10 pixels.
        dotWidth = dotWidth < 0 ? dpToPx(5) : dotWidth;
        dotHeight = dotHeight < 0 ? dpToPx(5) : dotHeight;
        dotMargin = dotMargin < 0 ? dpToPx(5) : dotMargin;

        // A resource id of 0 means none, so an attribute that resolved to 0 still gets the default
        // animator.
        selectedAnimatorId = selectedAnimatorId == 0 ? R.animator.scale_with_alpha : selectedAnimatorId;

        // Loading twice gives independent Animator objects, so the zero-duration copy can run
        // without disturbing the animated one.
        selectedAnimator = loadSelectedAnimator(context);
        initialSelectedAnimator = loadSelectedAnimator(context);
        // Zero duration makes the animator jump to its final values as soon as it starts.
        initialSelectedAnimator.setDuration(0);

        unselectedAnimator = loadUnselectedAnimator(context);
        initialUnselectedAnimator = loadUnselectedAnimator(context);
        initialUnselectedAnimator.setDuration(0);

        selectedDrawableId = selectedDrawableId == 0 ? R.drawable.white_radius : selectedDrawableId;
        // Order matters: selectedDrawableId is resolved first, so this fallback never copies a 0.
        unselectedDrawableId = unselectedDrawableId == 0 ? selectedDrawableId : unselectedDrawableId;
    }

    private void createDots(int count) {
        // Old dots are cleared first, so a count of zero or less leaves the indicator empty.
        removeAllViews();
        if (count <= 0)
            return;

        int orientation = getOrientation();

        for (int i = 0; i < count; i++) {
            // Only the first dot starts selected, matching setTotalCount setting currentIndex to
            // 0.
            if (i == 0) {
                addDot(orientation, selectedDrawableId, initialSelectedAnimator);
            } else {
                addDot(orientation, unselectedDrawableId, initialUnselectedAnimator);
            }
        }
    }

    private void addDot(int orientation, int backgroundDrawableId, Animator animator) {
        // The same initial animator is reused for each dot; ending a run still in progress lets it
        // be retargeted to the new view.
        if (animator.isRunning()) {
            animator.end();
            animator.cancel();
        }

        View view = new View(getContext());
        view.setBackgroundResource(backgroundDrawableId);
        // addView with a width and height creates LayoutParams for this LinearLayout, which is why
        // the cast below holds.
        addView(view, dotWidth, dotHeight);

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        // Margins go on both sides along the layout axis, so neighbouring dots sit 2 * dotMargin
        // apart.
        if (orientation == HORIZONTAL) {
            lp.leftMargin = dotMargin;
            lp.rightMargin = dotMargin;
        } else {
            lp.topMargin = dotMargin;
            lp.bottomMargin = dotMargin;
        }

        view.setLayoutParams(lp);
        animator.setTarget(view);
        animator.start();
    }

    public void setPosition(int selectedPosition) {
        // Running transitions are ended first so the shared animators can be retargeted to the new
        // pair of dots.
        if (unselectedAnimator.isRunning()) {
            unselectedAnimator.end();
            unselectedAnimator.cancel();
        }

        if (selectedAnimator.isRunning()) {
            selectedAnimator.end();
            selectedAnimator.cancel();
        }

        // getChildAt returns null for an index out of range, so a stale index after fewer dots
        // simply skips the old dot.
        if (currentIndex >= 0) {
            View currentDot = getChildAt(currentIndex);
            if (currentDot != null) {
                currentDot.setBackgroundResource(unselectedDrawableId);
                unselectedAnimator.setTarget(currentDot);
                unselectedAnimator.start();
            }
        }

        // A position outside 0 to count-1 gives null, so no dot is selected, yet currentIndex
        // still records that position.
        View selectedDot = getChildAt(selectedPosition);
        if (selectedDot != null) {
            selectedDot.setBackgroundResource(selectedDrawableId);
            selectedAnimator.setTarget(selectedDot);
            selectedAnimator.start();
        }

        currentIndex = selectedPosition;
    }

    public void setTotalCount(int count) {
        // Set to 0 before rebuilding because createDots marks the first dot as selected.
        currentIndex = 0;
        createDots(count);
    }

    public int dpToPx(float value) {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 5dp at density 1.5 gives
        // (int)(7.5 + 0.5) = 8.
        return (int) ((value * density) + 0.5f);
    }
}
