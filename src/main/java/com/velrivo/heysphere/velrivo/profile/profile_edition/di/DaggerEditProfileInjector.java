/*
 * Dagger component that fills an EditProfileFragment's presenter. The Builder needs both an
 * EditProfileModule and an AppComponent2 before build succeeds. Each inject builds a presenter
 * from the module's view and the app component's tracker, then writes it into the fragment.
 */
package com.velrivo.heysphere.velrivo.profile.profile_edition.di;

import com.velrivo.heysphere.velrivo.di.AppComponent2;
import com.velrivo.heysphere.velrivo.profile.profile_edition.EditProfileFragment;
import com.velrivo.heysphere.velrivo.profile.profile_edition.EditProfileFragmentMembersInjector;
import com.velrivo.heysphere.velrivo.profile.profile_edition.EditProfilePresenter;

import dagger.internal.Preconditions;

public final class DaggerEditProfileInjector implements EditProfileInjector {
  private final EditProfileModule module;

  private final AppComponent2 appComponent;

  private DaggerEditProfileInjector(EditProfileModule module, AppComponent2 appComponent) {
    this.module = module;
    this.appComponent = appComponent;

  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(EditProfileFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Builds a new presenter on every injection; nothing is cached between calls.
   */
  private EditProfileFragment injectFragment(EditProfileFragment instance) {
    EditProfileFragmentMembersInjector.injectPresenter(instance, createPresenter());

    return instance;
  }
  private EditProfilePresenter createPresenter() {
    // The view comes from the module, and the tracker is fetched from the app component and
    // checked before the module constructs the presenter; a null tracker throws
    // NullPointerException with the given message.
    return EditProfilePresenterProvider.providePresenter(module,
        EditProfileDataProvider.provideData(module),
        Preconditions.checkNotNull(appComponent.getTracker(),
            "Cannot return null from a non-@Nullable component method"));
  }

  public static final class Builder {
    private EditProfileModule module;

    private AppComponent2 appComponent;

    private Builder() {
    }

    public EditProfileInjector build() {
      // build fails if module or appComponent was never set, so both setters must run first.
      Preconditions.checkBuilderRequirement(module, EditProfileModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent2.class);
      return new DaggerEditProfileInjector(module, appComponent);
    }

    public Builder appComponent(AppComponent2 appComponent) {
      // A null argument is rejected here at set time rather than later at build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder module(EditProfileModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
