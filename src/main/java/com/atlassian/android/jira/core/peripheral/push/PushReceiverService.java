/*
 * Firebase Cloud Messaging service that receives push messages and token refreshes. After
 * injection it holds a prioritized handler list, a delegate that reports the outcome, and the push
 * registration use cases. Each incoming RemoteMessage is wrapped in a PushMessage and passed to
 * the handlers through MessageHandlerUtil, blocking until a handler accepts it or all decline. A
 * new token triggers re-registration.
 */
package com.atlassian.android.jira.core.peripheral.push;

import com.atlassian.android.jira.core.peripheral.push.common.MessageHandler;
import com.atlassian.android.jira.core.peripheral.push.common.MessageHandlerUtil;
import com.atlassian.android.jira.core.peripheral.push.common.PushMessage;
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.PushRegistrations;
import com.atlassian.mobilekit.infrastructure.logging.Sawyer;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import dagger.android.AndroidInjection;

import java.util.List;

public class PushReceiverService extends FirebaseMessagingService {
    private static final String TAG = "PushReceiverService";

    List<MessageHandler<PushMessage>> handlers;

    MessageHandlerUtil.MessageHandlerDelegate<PushMessage> handlerDelegate;

    PushRegistrations pushRegistrations;

    @Override
    public void onCreate() {
        super.onCreate();
        Sawyer.safe.i(TAG, "PushReceiverService onCreate()");
        // Injection runs after super.onCreate(), so the three fields are null until this line;
        // message or token callbacks arriving earlier would fail.
        AndroidInjection.inject(this);
    }

    @Override
    public void onMessageReceived(final RemoteMessage fcmMessage) {
        super.onMessageReceived(fcmMessage);
        Sawyer.safe.i(TAG, "onMessageReceived() push message received");
        // Blocks this callback until the handler chain finishes; the delegate's callbacks report
        // whether any handler took the message.
        MessageHandlerUtil.handleMessageBlocking(handlers, new PushMessage(fcmMessage), handlerDelegate);
    }

    @Override
    public void onNewToken(final String newToken) {
        super.onNewToken(newToken);
        Sawyer.safe.v(TAG, "onNewToken() triggering registration");
        // The token string is not passed on; the registrations use case is only told that the
        // token changed.
        pushRegistrations.tokenChanged();
    }
}
