/*
 * Supplies the RemoteViewsFactory that fills the widget grid. Each onGetViewFactory reads the
 * account from the bundle the provider put on the service intent, then injects dependencies. It
 * hands a new JNAWidgetListRemoteViewsFactory the application context, the intent, the repository
 * and the tracker.
 */
package com.atlassian.android.jira.core.widget

import android.content.Intent
import android.widget.RemoteViewsService
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.base.di.authenticated.AccountEntryPoint
import com.atlassian.jira.infrastructure.account.AccountRepository
import com.atlassian.android.jira.core.widget.common.JNAWidgetUserTracker
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlin.properties.Delegates

class JNAAppWidgetService : RemoteViewsService(), AccountEntryPoint {

    /**
     * Reading this before onGetViewFactory assigns it throws.
     */
    override var account by Delegates.notNull<Account>()

    @Inject
    lateinit var accountProvider: AccountRepository

    @Inject
    lateinit var eventTracker: JNAWidgetUserTracker

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        // Throws when the bundle or the account is missing, for example with an intent not built
        // by the provider's setupGridView.
        account = requireNotNull(
            intent.getBundleExtra(JNAAppWidgetProvider.BUNDLE_JNA_ACCOUNT)
                ?.getParcelable<Account>(JNAAppWidgetProvider.EXTRA_JNA_ACCOUNT)
        )
        AndroidInjection.inject(this)
        return JNAWidgetListRemoteViewsFactory(
            applicationContext,
            intent,
            accountProvider,
            eventTracker
        )
    }
}
