/*
 * Looks up the toolbar, list, top layout and progress bar in the activity's view tree and stores
 * them on the activity. unbind later clears those references, and it may run only once.
 */
package com.velrivo.heysphere.velrivo.query_suggestions;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zwerl.zwerl.R;

public class SuggestionsActivity_ViewBinding implements Unbinder {
    private SuggestionsActivity target;

    public SuggestionsActivity_ViewBinding(SuggestionsActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if its id is missing from the
        // layout or has the wrong type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.topLayout = Utils.findRequiredView(source, R.id.top_layout, "field 'topLayout'");
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        SuggestionsActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rv = null;
        target.topLayout = null;
        target.progressBar = null;
    }
}
