/*
 * Dagger injector for MyTopicsActivity, whose Builder seeds the activity instance and then builds
 * the injector.
 */
package com.velrivo.heysphere.velrivo.di;

import com.velrivo.heysphere.velrivo.my_topics.ui.MyTopicsActivity;

public interface MyTopicsActivitySubcomponent extends dagger.android.AndroidInjector<MyTopicsActivity> {

  abstract class Builder extends dagger.android.AndroidInjector.Builder<MyTopicsActivity> {
  }
}
