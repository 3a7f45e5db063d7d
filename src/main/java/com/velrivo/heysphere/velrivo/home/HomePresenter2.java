/*
 * The contract HomeActivity uses to drive its presenter across the lifecycle, to report tab
 * switches and activity results, and to observe a favourite count. Refresh comes from Refreshable.
 */
package com.velrivo.heysphere.velrivo.home;

import android.content.Intent;

import androidx.lifecycle.LiveData;

import com.velrivo.heysphere.velrivo.base.Refreshable;

public interface HomePresenter2 extends Refreshable {

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void resume();

    void start();

    /**
     * HomeActivity shows this value as the favourites badge, hiding it for null or zero.
     */
    LiveData<Integer> getFavouriteCount();

    void showAnswersTab();

    void showFavouritesTab();

    void showNewTab();
}
