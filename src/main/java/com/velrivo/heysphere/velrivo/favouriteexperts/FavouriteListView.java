/*
 * Declares the calls a favourites list presenter answers: reloading, showing or hiding the empty
 * and error states, and clearing, adding or removing single items.
 */
package com.velrivo.heysphere.velrivo.favouriteexperts;

import com.velrivo.heysphere.velrivo.base.Refreshable;
import com.velrivo.heysphere.velrivo.favourite.presentation.FavouriteExpertItem;

public interface FavouriteListView extends Refreshable {

  void reload();

  public void showEmpty();

  void hideEmpty();

  void clearItems();

  void addItem(FavouriteExpertItem item);

  void removeItem(FavouriteExpertItem exert);

  void showError();

  void hideError();

}
