/*
 * Delegate that logs how a notification action Intent was handled, with the Intent's action string
 * included in each message. Handler errors, unhandled actions and fatal pipeline errors are logged
 * through Sawyer as NotificationActionError, keeping the original cause.
 */
package com.atlassian.android.jira.core.peripheral.push.common;

import android.content.Intent;

import com.atlassian.mobilekit.infrastructure.logging.Sawyer;

public class NotificationActionEventDelegate implements MessageHandlerUtil.MessageHandlerDelegate<Intent> {
    private static final String TAG = "NotificationActionEventDelegate";

    @Override
    public boolean onHandlerError(final MessageHandler<Intent> handler, final Intent intent, final Throwable cause) {
        final Throwable error = new NotificationActionError(String.format("[%s] encountered an error while handling notification action [%s]",
                handler.getClass().getSimpleName(), intent.getAction()), cause);
        Sawyer.safe.wtf(TAG, error, error.getMessage());

        // Returning false lets MessageHandlerUtil move on to the next handler after this one
        // fails.
        return false;
    }

    @Override
    public void onOnProcessingComplete(final Intent intent, final boolean handled) {
        // handled is false when every handler declined or the handler list was empty.
        if (!handled) {
            final RuntimeException error = new NotificationActionError(String.format("action [%s] was not handled", intent.getAction()));
            Sawyer.safe.wtf(TAG, error, error.getMessage());
        } else {
            // The action is passed as a format argument to Sawyer rather than pre-formatted with
            // String.format.
            Sawyer.safe.v(TAG, "action [%s] handled", intent.getAction());
        }
    }

    @Override
    public void onProcessingError(final Intent intent, final Throwable cause) {
        final Throwable error = new NotificationActionError(String.format("encountered a fatail error while processing action [%s]", intent.getAction()), cause);
        Sawyer.safe.wtf(TAG, error, error.getMessage());
    }

    /**
     * Unchecked wrapper so that notification action failures share one recognisable type in logs.
     */
    public static class NotificationActionError extends RuntimeException {
        public NotificationActionError(String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
        }

        public NotificationActionError(String detailMessage) {
            super(detailMessage);
        }
    }
}
