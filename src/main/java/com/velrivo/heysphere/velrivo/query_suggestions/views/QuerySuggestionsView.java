/*
 * Shows one query suggestion as text and reports a click anywhere on the view to a listener.
 * ButterKnife fills the text view once inflation finishes, so bind must only be called after
 * onFinishInflate.
 */
package com.velrivo.heysphere.velrivo.query_suggestions.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrivo.heysphere.velrivo.query_suggestions.model.QuerySuggestion;

public class QuerySuggestionsView extends FrameLayout {
    TextView suggestionTv;

    public QuerySuggestionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void bind(QuerySuggestion suggestion, SuggestionSelectedListener listener) {
        suggestionTv.setText(suggestion.getSuggestion());

        // Each bind replaces the previous click listener, so a reused view reports only the
        // suggestion it was last bound to.
        setOnClickListener(v -> listener.onSuggestionSelected(suggestion));
    }

    public interface SuggestionSelectedListener {
        void onSuggestionSelected(QuerySuggestion suggestion);
    }
}
