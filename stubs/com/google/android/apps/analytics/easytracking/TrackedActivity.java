/*
 * Stand-in for the analytics service's tracked activity, which every screen extends. It tracks
 * nothing by itself; clicks go through the tracker, a.
 */
package com.google.android.apps.analytics.easytracking;

import android.app.Activity;

public class TrackedActivity extends Activity {
}
