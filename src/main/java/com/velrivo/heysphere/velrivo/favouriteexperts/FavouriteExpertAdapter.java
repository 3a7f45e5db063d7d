/*
 * Feeds favourite-expert items into a RecyclerView, inflating one FavouriteExpertView per row and
 * binding each item with the click listener given at construction. The list is held by reference:
 * setItems replaces it and addItems appends to whichever list is current. Neither method calls a
 * notify method, so rows on screen change only after the adapter is notified.
 */
package com.velrivo.heysphere.velrivo.favouriteexperts;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velrivo.heysphere.velrivo.favourite.presentation.FavouriteExpertItem;
import com.velrivo.heysphere.velrivo.favourites.views.FavouriteExpertView;
import com.zwerl.zwerl.R;

import java.util.ArrayList;
import java.util.List;

public class FavouriteExpertAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private List<FavouriteExpertItem> items;
  private FavouriteExpertView.OnItemClickListener listener;

  public FavouriteExpertAdapter(FavouriteExpertView.OnItemClickListener listener) {
    this.listener = listener;
    this.items = new ArrayList<>();
  }

  public void setItems(List<FavouriteExpertItem> items) {
    this.items = items;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof FavouriteHolder) {
      FavouriteHolder favouriteHolder = (FavouriteHolder) holder;
        favouriteHolder.bind(items.get(position));
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // getItemViewType always returns 1, so this branch always runs. The root of the layout must be
    // a FavouriteExpertView, or the cast throws ClassCastException.
    if (viewType == 1) {
      FavouriteExpertView cardItem = (FavouriteExpertView) LayoutInflater.from(parent.getContext()).inflate(R.layout.view_favourite_item, parent, false);
      return new FavouriteHolder(cardItem);
    }

    return null;
  }

  public void addItems(List<FavouriteExpertItem> items) {
    // After setItems, this appends to the caller's own list object, so that list must accept
    // additions.
    this.items.addAll(items);
  }

  @Override
  public int getItemViewType(int position) {
    return 1;
  }

  /**
   * An inner class, so bind can reach the adapter's listener.
   */
  final class FavouriteHolder extends RecyclerView.ViewHolder {

    private FavouriteExpertView view;

    public FavouriteHolder(FavouriteExpertView itemView) {
      super(itemView);
      view = itemView;
    }

    public void bind(FavouriteExpertItem item) {
      view.bind(item, listener);
    }
  }

}
