/*
 * Click listener for the accept layout on the terms screen that calls the activity's
 * onAcceptClick.
 */
package com.velrivo.heysphere.velrivo.terms;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The debouncing base class ignores repeat clicks that arrive before it re-enables itself, so a
 * quick double tap calls onAcceptClick once.
 */
class AcceptClickListener extends DebouncingOnClickListener {
    final TermsActivity_ViewBinding binding;
    final TermsActivity activity;

    AcceptClickListener(TermsActivity_ViewBinding binding, TermsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onAcceptClick();
    }
}
