/*
 * Routes a finished Request's outcome back to its RequestController according to the request's k()
 * status.
 */
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.server.Request;
import com.scoreloop.client.android.core.server.RequestCompletionCallback;

final class as implements RequestCompletionCallback {

    private RequestController a;

    private as(RequestController controller) {
        this.a = controller;
    }

    /**
     * The byte argument is ignored; it only selects this package-visible constructor over the
     * private one.
     */
    as(RequestController controller, byte marker) {
        this(controller);
    }

    public final void a(Request request) {
        // j() is called on the controller before the status is read, for every status.
        this.a.j();
        switch (request.k()) {
            // Despite its position, default matches only statuses other than CANCELLED, COMPLETED
            // and FAILED.
            default:
                throw new IllegalStateException("onRequestCompleted called for not completed request");
            case CANCELLED:
                RequestController.access$200(this.a, new RequestCancelledException());
                return;
            case COMPLETED:
                try {
                    // A false result breaks out of the switch and the method ends with no further
                    // call. True goes on to access$000, and anything thrown is passed to
                    // access$200 like the other error paths.
                    if (!this.a.a(request, request.j()))
                        break;
                    RequestController.access$000(this.a);
                    return;
                } catch (Exception exception) {
                    RequestController.access$200(this.a, exception);
                    return;
                }
            case FAILED:
                RequestController.access$200(this.a, request.g());
                return;
        }
    }

}
