/*
 * Receives install referrer broadcasts, logs the referrer extra, and forwards matching intents to
 * every receiver in an injected set, so several handlers can react to one broadcast.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.atlassian.android.jira.core.base.di.qualifier.broadcastreceiver.ReferrerReceiver;
import com.atlassian.mobilekit.infrastructure.logging.Sawyer;

import dagger.android.AndroidInjection;

import java.util.Set;

import javax.inject.Inject;

public class JiraReferrerReceiver extends BroadcastReceiver {

    private static final String TAG = "JiraReferrerReceiver";

    private static final String INSTALL_REFERRER_ACTION = "com.android.vending.INSTALL_REFERRER";
    public static final String REFERRER = "referrer";

    @Inject
    @ReferrerReceiver
    Set<BroadcastReceiver> referrerReceivers;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Logging happens before the action check, so the extra is logged for any intent delivered
        // here, including intents that are not forwarded.
        Sawyer.safe.d(TAG, intent.getStringExtra(REFERRER));

        if (INSTALL_REFERRER_ACTION.equals(intent.getAction())) {
            // Injection runs only for the referrer action and must come before the loop, because
            // referrerReceivers is unset until it runs.
            AndroidInjection.inject(this, context);
            for (BroadcastReceiver referrerReceiver : referrerReceivers) {
                referrerReceiver.onReceive(context, intent);
            }
        }
    }
}
