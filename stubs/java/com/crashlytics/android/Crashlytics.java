// Stand-in for the Crashlytics kit (crash reporting service, not served by any registry here):
// a kit handed to Fabric.with that reports nothing.
package com.crashlytics.android;

public class Crashlytics {
}
