/*
 * Dagger factory that supplies the EditProfileView held by the module. get and the static
 * provideData both return the module's getData result and throw NullPointerException if it is
 * null.
 */
package com.velrivo.heysphere.velrivo.profile.profile_edition.di;

import com.velrivo.heysphere.velrivo.profile.profile_edition.EditProfileView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditProfileDataProvider implements Factory<EditProfileView> {
    private final EditProfileModule instance;

    public EditProfileDataProvider(EditProfileModule instance) {
        this.instance = instance;
    }

    @Override
    public EditProfileView get() {
        return provideData(instance);
    }


  public static EditProfileView provideData(EditProfileModule instance) {
    EditProfileView data = instance.getData();
    // A null here means the module was constructed with a null view.
    Preconditions.checkNotNull(data, "Cannot return null from a non-@Nullable @Provides method");
    return data;
  }

}
