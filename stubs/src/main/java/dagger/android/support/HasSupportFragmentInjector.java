package dagger.android.support;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

/**
 * Stand-in for dagger-android-support 2.22.1's HasSupportFragmentInjector, typed with AndroidX's
 * Fragment (the published AAR is compiled against the old support library and needs Jetifier).
 */
public interface HasSupportFragmentInjector {
    AndroidInjector<Fragment> supportFragmentInjector();
}
