package com.velrivo.heysphere.velrivo.profile.profile_edition.di;

import com.velrivo.heysphere.velrivo.cache.AccountInteractor;
import com.velrivo.heysphere.velrivo.profile.profile_edition.EditProfilePresenter;
import com.velrivo.heysphere.velrivo.profile.profile_edition.EditProfileView;

import d.a.Factory;
import d.a.Preconditions;

public final class EditProfilePresenterProvider implements Factory<EditProfilePresenter> {


  /**
   * Delegates to the module and rejects a null result, so a module returning null fails during
   * injection rather than later in the fragment.
   */
  public static EditProfilePresenter providePresenter(EditProfileModule instance,
      EditProfileView data, AccountInteractor tracker) {
    EditProfilePresenter presenter = instance.providePresenter(data, tracker);
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

}
