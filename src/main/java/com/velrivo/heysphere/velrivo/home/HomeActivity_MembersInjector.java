/*
 * Fills HomeActivity's fragment injector and presenter from their providers. injectMembers sets
 * the fragment injector first and then the presenter, taking a new value from each provider on
 * every call.
 */
package com.velrivo.heysphere.velrivo.home;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
    private final javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private final javax.inject.Provider<HomePresenter2> presenterProvider;

    public HomeActivity_MembersInjector(javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, javax.inject.Provider<HomePresenter2> presenterProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(HomeActivity instance) {
        injectFragmentInjector(instance, fragmentInjectorProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }


    /**
     * The static setters let each field be assigned on its own from a value already in hand.
     */
    public static void injectFragmentInjector(HomeActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void injectPresenter(HomeActivity instance, HomePresenter2 presenter) {
        instance.presenter = presenter;
    }
}
