/*
 * Holds the edit-profile view given at construction and hands it out through getData.
 * providePresenter builds an EditProfilePresenter2 from a view and an AccountInteractor; it uses
 * its parameter, not the stored field.
 */
package com.velrivo.heysphere.velrivo.profile.profile_edition.di;

import com.velrivo.heysphere.velrivo.cache.AccountInteractor;
import com.velrivo.heysphere.velrivo.profile.profile_edition.EditProfilePresenter;
import com.velrivo.heysphere.velrivo.profile.profile_edition.EditProfilePresenter2;
import com.velrivo.heysphere.velrivo.profile.profile_edition.EditProfileView;

public class EditProfileModule {
    private EditProfileView data;

    public EditProfileModule(EditProfileView data) {
        this.data = data;
    }

    public EditProfileView getData() {

        return data;
    }

    public EditProfilePresenter providePresenter(EditProfileView data, AccountInteractor tracker) {
        // Returns a new presenter on every call.
        return new EditProfilePresenter2(data, tracker);
    }
}
