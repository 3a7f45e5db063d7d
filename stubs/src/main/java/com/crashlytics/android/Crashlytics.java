// Stand-in for Fabric's legacy Crashlytics kit (com.crashlytics.sdk.android:crashlytics, not served):
// only what SphereApplication calls. Nothing is reported anywhere.
package com.crashlytics.android;

public class Crashlytics {
}
