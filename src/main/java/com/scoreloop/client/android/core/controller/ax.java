/*
 * Sits between a ScoreController a and the caller's observer b. On failure it may start ay, then
 * forwards the error to b, wrapping it as ScoreSubmitException when a.f().m() is true. On success
 * it may start az, and otherwise passes nothing on.
 */
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.ScoreSubmitException;

final class ax implements RequestControllerObserver {
    final ScoreController a;
    final RequestControllerObserver b;

    private ax(ScoreController scoreController, RequestControllerObserver observer) {
        this.a = scoreController;
        this.b = observer;
    }

    ax(ScoreController scoreController, RequestControllerObserver observer, byte marker) {
        this(scoreController, observer);
    }

    public final void requestControllerDidFail(RequestController controller, Exception exception) {
        // ay starts when either l() or m() is true, and always before b hears of the failure.
        if ((this.a.f().l()) || (this.a.f().m())) {
            new ay(this).c();
        }
        if (this.a.f().m()) {
            this.b.requestControllerDidFail(controller, new ScoreSubmitException("Score could not be submitted. Stored in local leaderboard.", exception));
            return;
        }

        this.b.requestControllerDidFail(controller, exception);
    }

    public final void requestControllerDidReceiveResponse(RequestController controller) {
        // Both a non-null a.c.c() and one of l() or m() are required; the fields a and b are
        // package-visible so az can reach them through this.
        if ((this.a.c.c() != null) && ((this.a.f().l()) || (this.a.f().m())))
            new az(this, controller).c();

    }

}
