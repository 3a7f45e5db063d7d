package com.velrivo.heysphere.velrivo;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;

import dagger.android.DispatchingAndroidInjector;

public final class SphereApplicationMembersInjector implements d.b_2<SphereApplication> {

  /**
   * These fields are package-private so these static setters can assign them directly. b() and a()
   * return them and give null until they are set.
   */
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
