/*
 * Looks up the suggestion text view by id and stores it on the target view. unbind clears that
 * field and drops the target, so calling it a second time throws.
 */
package com.velrivo.heysphere.velrivo.query_suggestions.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zwerl.zwerl.R;

public class QuerySuggestionsView_ViewBinding implements Unbinder {
  private QuerySuggestionsView target;

  public QuerySuggestionsView_ViewBinding(QuerySuggestionsView target, View view) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a TextView.
    target.suggestionTv = Utils.findRequiredViewAsType(view, R.id.suggestion_tv, "field 'suggestionTv'", TextView.class);
  }

  @Override
  public void unbind() {
    QuerySuggestionsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suggestionTv = null;
  }
}
