/*
 * IntentService that hands each notification action Intent to the prioritized handler list and
 * delegate injected in onCreate, blocking its worker thread until a handler accepts the intent or
 * all decline. A null intent is logged as an error and not processed.
 */
package com.atlassian.android.jira.core.peripheral.push.common;

import android.app.IntentService;
import android.content.Intent;

import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger;

import dagger.android.AndroidInjection;

import java.util.Collections;
import java.util.List;

public class NotificationActionService extends IntentService {
    List<MessageHandler<Intent>> notificationActionHandler;

    MessageHandlerUtil.MessageHandlerDelegate<Intent> handlerDelegate;

    public NotificationActionService() {
        super(NotificationActionService.class.getSimpleName());
        // With redelivery on, the system re-sends the last intent if the process is killed before
        // onHandleIntent returns.
        setIntentRedelivery(true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AndroidInjection.inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            // Blocking is acceptable here because IntentService runs this on its own worker
            // thread, one intent at a time.
            MessageHandlerUtil.handleMessageBlocking(notificationActionHandler, intent, handlerDelegate);
        } else {
            ErrorEventLogger.Companion.logError(new IllegalStateException("Intent is null in NotificationActionService#onHandleIntent"), null, Collections.emptyMap(), Collections.emptyMap());
        }
    }
}
