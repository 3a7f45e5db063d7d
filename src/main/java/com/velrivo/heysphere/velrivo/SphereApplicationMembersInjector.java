/*
 * Dagger members injector that sets SphereApplication's three DispatchingAndroidInjector fields,
 * for activities, broadcast receivers and services. Each Provider is stored at construction.
 * injectMembers asks each one for a value and passes it to the matching static setter, which
 * writes the package-private field directly. The setters can also be called on their own; once
 * set, the fields back SphereApplication's Has...Injector methods.
 */
package com.velrivo.heysphere.velrivo;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SphereApplicationMembersInjector implements MembersInjector<SphereApplication> {
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;
  private final Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider;
  private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  /**
   * Keeps the providers unresolved; no value is requested until injectMembers runs.
   */
  public SphereApplicationMembersInjector(Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
    this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
  }

  @Override
  public void injectMembers(SphereApplication instance) {
    // Each setter writes a different field, so one assignment does not overwrite another.
    injectActivityInjector(instance, activityInjectorProvider.get());
    injectBroadcastReceiverInjector(instance, broadcastReceiverInjectorProvider.get());
    injectServiceInjector(instance, serviceInjectorProvider.get());
  }

  public static void injectActivityInjector(SphereApplication instance, DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void injectBroadcastReceiverInjector(SphereApplication instance, DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector) {
    instance.broadcastReceiverInjector = broadcastReceiverInjector;
  }

  public static void injectServiceInjector(SphereApplication instance, DispatchingAndroidInjector<Service> serviceInjector) {
    instance.serviceInjector = serviceInjector;
  }
}
