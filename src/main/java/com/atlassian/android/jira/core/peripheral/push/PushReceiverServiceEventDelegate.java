/*
 * Reports how push message handling turned out, as the delegate MessageHandlerUtil calls back
 * into. Every outcome is logged through Sawyer: a handler failure, a finished run that may or may
 * not have been handled, and a fatal error in the pipeline. Failures are wrapped in
 * RemoteMessageReceiverError so the log carries the handler name and the original cause.
 */
package com.atlassian.android.jira.core.peripheral.push;

import com.atlassian.android.jira.core.peripheral.push.common.MessageHandler;
import com.atlassian.android.jira.core.peripheral.push.common.MessageHandlerUtil;
import com.atlassian.android.jira.core.peripheral.push.common.PushMessage;
import com.atlassian.mobilekit.infrastructure.logging.Sawyer;

public class PushReceiverServiceEventDelegate implements MessageHandlerUtil.MessageHandlerDelegate<PushMessage> {
    private static final String TAG = "PushReceiverServiceEventDelegate";

    @Override
    public boolean onHandlerError(final MessageHandler<PushMessage> handler, final PushMessage message, final Throwable e) {
        final Throwable cause = new RemoteMessageReceiverError(String.format("[%s] encountered an error while process remote message",
                handler.getClass().getSimpleName()), e);
        Sawyer.safe.wtf(TAG, cause, cause.getMessage());
        Sawyer.safe.d(TAG, "starting cleanup to cope with push notification handler error");

        // Returning false counts the failing handler as having declined, so MessageHandlerUtil
        // moves on to the next handler instead of stopping.
        return false;
    }

    @Override
    public void onOnProcessingComplete(final PushMessage message, final boolean processed) {
        // processed is false when no handler emitted true, including the case of an empty handler
        // list.
        if (!processed) {
            final RemoteMessageReceiverError cause = new RemoteMessageReceiverError("remote message could not be handled");
            Sawyer.safe.wtf(TAG, cause, cause.getMessage());
        } else {
            Sawyer.safe.v(TAG,"remote message handled");
        }
    }

    @Override
    public void onProcessingError(final PushMessage intent, final Throwable cause) {
        // Called when the pipeline itself fails rather than a single handler, for example when a
        // delegate callback throws.
        final Throwable error = new RemoteMessageReceiverError("fatal error", cause);
        Sawyer.safe.wtf(TAG, error, error.getMessage());
    }

    /**
     * Unchecked wrapper that exists so these failures show up in logs under one recognisable type.
     */
    public static class RemoteMessageReceiverError extends RuntimeException {
        public RemoteMessageReceiverError(String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
        }

        public RemoteMessageReceiverError(String detailMessage) {
            super(detailMessage);
        }
    }
}
