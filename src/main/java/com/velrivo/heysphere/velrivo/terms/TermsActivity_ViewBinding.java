/*
 * Connects the terms layout to TermsActivity: it fills the toolbar and info text fields and routes
 * clicks on the accept layout through AcceptClickListener. unbind clears those fields and the
 * click listener, and may run once per binding.
 */
package com.velrivo.heysphere.velrivo.terms;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zwerl.zwerl.R;

public class TermsActivity_ViewBinding implements Unbinder {
    private TermsActivity target;

    private View acceptLayoutView;

    public TermsActivity_ViewBinding(TermsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the quoted field name when the view is absent or of the
        // wrong type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.accept_layout, "method 'onAcceptClick'");
        // Kept so unbind can remove the click listener later.
        acceptLayoutView = view;
        view.setOnClickListener(new AcceptClickListener(this, target));
    }

    @Override
    public void unbind() {
        TermsActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.infoTv = null;

        // Removing the listener drops its references to this binding and the activity.
        acceptLayoutView.setOnClickListener(null);
        acceptLayoutView = null;
    }
}
