/*
 * Dagger factory that builds an EditProfilePresenter through the module's providePresenter. The
 * instance path, get, resolves the view and tracker from their providers on each call.
 * DaggerEditProfileInjector calls the static providePresenter directly with arguments it already
 * resolved. Either way, a null presenter from the module throws NullPointerException.
 */
package com.velrivo.heysphere.velrivo.profile.profile_edition.di;

import com.velrivo.heysphere.velrivo.cache.AccountInteractor;
import com.velrivo.heysphere.velrivo.profile.profile_edition.EditProfilePresenter;
import com.velrivo.heysphere.velrivo.profile.profile_edition.EditProfileView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditProfilePresenterProvider implements Factory<EditProfilePresenter> {
    private final EditProfileModule instance;
    private final javax.inject.Provider<EditProfileView> dataProvider;
    private final javax.inject.Provider<AccountInteractor> trackerProvider;

    public EditProfilePresenterProvider(EditProfileModule instance, javax.inject.Provider<EditProfileView> dataProvider, javax.inject.Provider<AccountInteractor> trackerProvider) {
        this.instance = instance;
        this.dataProvider = dataProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public EditProfilePresenter get() {
        // Each call asks both providers again and the module for another presenter.
        return providePresenter(instance, dataProvider.get(), trackerProvider.get());
    }



  public static EditProfilePresenter providePresenter(EditProfileModule instance,
      EditProfileView data, AccountInteractor tracker) {
    EditProfilePresenter presenter = instance.providePresenter(data, tracker);
    // The module as shown always returns a new object, so this check only trips if that method
    // changes.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

}
