/*
 * Callbacks through which the list is told to show an error, clear its items or display profile
 * items.
 */
package com.velrivo.heysphere.velrivo.profile.public_profile;

import com.velrivo.heysphere.velrivo.profile.items.ProfileItem;

import java.util.List;

public interface PublicProfileListView {
    void showError();

    void clearItems();

    void showItems(List<ProfileItem> items);
}
