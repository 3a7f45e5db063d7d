/*
 * Operations exposed by the picker screen's logic object, which extends Refreshable. They cover
 * loading, empty and search toggles, showing single parent, child, banner and tag-ticker items,
 * and title, error, message and dialog display. They also include the onStop and onActivityResult
 * hooks. PickerModule.providePickerView returns a PickerPresenterImpl as this type, and
 * PickerFragment receives one in its presenter field.
 */
package com.velrivo.heysphere.velrivo.picker;

import android.content.Intent;

import com.velrivo.heysphere.velrivo.base.Refreshable;
import com.velrivo.heysphere.velrivo.picker.view_models.CollectionItem;
import com.velrivo.heysphere.velrivo.picker.view_models.PickerHeaderItem;
import com.velrivo.heysphere.velrivo.picker.view_models.SelectableTag;
import com.velrivo.heysphere.velrivo.picker.view_models.TagItem;

import java.util.List;

public interface PickerView extends Refreshable {
    void showLoading();

    void showParentTag(PickerHeaderItem headerItem);

    void showChildTag(TagItem tagItem);

    void finishPicker();

    void showBanner(CollectionItem collectionItem);

    void showSearch();

    void showTagTicker(SelectableTag selectableTag);

    void showEmpty();

    void hideEmpty();

    void hideLoading();

    void showTitle(String s);

    void showError(String error);

    void onStop();

    void showDialog(String tagId, String title, List<String> sharedTagNames);

    void showMessage(String title, String message);

    void hideSearch();

    /**
     * Takes the same three arguments as the Android activity-result callback, so a host can pass
     * them through unchanged.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
