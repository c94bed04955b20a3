/*
 * Waits out the splash activity's duration in 100 ms sleeps while its running flag stays true.
 */
package com.dortevex.tiltbounce;

import android.content.Intent;

final class SplashTimer extends Thread {
    final SplashScreenActivity activity;

    SplashTimer(SplashScreenActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        int currentTime = 0;
        try {
            while (this.activity.running && currentTime < this.activity.duration) {
                sleep(100);
                // Time counts only if the activity is still running after the sleep; with a
                // duration of 3000 the loop ends after 30 counted sleeps.
                if (this.activity.running) {
                    currentTime += 100;
                }
            }
        }
        catch ( InterruptedException e) {
            // do nothing
        }
        finally {
            // Run next activity
            this.activity.finish();
            // This sits in finally, so MainActivity starts on every exit: time up, running
            // cleared, or interruption.
            Intent intent = new Intent(this.activity, MainActivity.class);
            this.activity.startActivityForResult(intent, 0);
        }
    }
}
