/*
 * Presenter contract for the profile screen, extending Refreshable; ProfileModule returns a
 * ProfilePresenter for it, and ProfileMembersInjector assigns it to ProfileFragment.presenter.
 */
package com.velrivo.heysphere.velrivo.profile;

import android.content.Intent;

import com.velrivo.heysphere.velrivo.base.Refreshable;
import com.velrivo.heysphere.velrivo.profile.items.ProfileRowItem;

public interface ProfileFragmentView extends Refreshable {
    void showError();

    void showEmpty();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void getListener();

    void showItems(ProfileRowItem item);
}
