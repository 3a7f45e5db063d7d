/*
 * Feeds a RecyclerView with one header row followed by one row per suggestion. Position 0 always
 * has view type 1 and shows the info text. Every later position has type 2 and maps to the
 * suggestion at position - 1. Item rows are QuerySuggestionsView instances bound with the shared
 * listener, so a tap is reported back to whoever built the adapter.
 */
package com.velrivo.heysphere.velrivo.query_suggestions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrivo.heysphere.velrivo.query_suggestions.model.QuerySuggestion;
import com.velrivo.heysphere.velrivo.query_suggestions.views.QuerySuggestionsView;
import com.zwerl.zwerl.R;

import java.util.List;

public class SuggestionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is held, not copied; it is only read here.
     */
    private List<QuerySuggestion> suggestions;
    private QuerySuggestionsView.SuggestionSelectedListener listener;

    public SuggestionsAdapter(List<QuerySuggestion> mDataSet, QuerySuggestionsView.SuggestionSelectedListener listener) {
        suggestions = mDataSet;
        this.listener = listener;
    }

    // One extra row for the header at position 0
    @Override
    public int getItemCount() {
        return suggestions.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header takes position 0, so item rows are shifted by one: position 3 shows
        // suggestions.get(2).
        if (holder instanceof ItemViewHolder)
            ((ItemViewHolder) holder).bind(suggestions.get(position - 1));
        else if (holder instanceof HeaderHolder) {
            TextView tv = holder.itemView.findViewById(R.id.info_tv);
            tv.setText(R.string.query_suggestions_info);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only types 1 and 2 come out of getItemViewType, so these two branches are the ones
        // reached.
        if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_suggested_query_header, parent, false);
            return new HeaderHolder(v);
        } else if (viewType == 2)

        {
            // The item layout's root must be a QuerySuggestionsView, or this cast throws.
            QuerySuggestionsView v = (QuerySuggestionsView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_suggested_query_item, parent, false);
            return new ItemViewHolder(v);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return 1;
        else
            return 2;
    }

    private final class ItemViewHolder extends RecyclerView.ViewHolder {

        private QuerySuggestionsView suggestionView;

        public ItemViewHolder(QuerySuggestionsView v) {
            super(v);
            suggestionView = (QuerySuggestionsView) v;
        }

        public void bind(QuerySuggestion item) {
            suggestionView.bind(item, listener);
        }
    }

    private final class HeaderHolder extends RecyclerView.ViewHolder {

        public HeaderHolder(View v) {
            super(v);
        }
    }
}
