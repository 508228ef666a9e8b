/*
 * The activity hands itself to a LocalAuthAppEntryGate as its app entry and implements the entry
 * callbacks: startLocalAuth launches the prompt, proceedFlow opens the filter and finishFlow
 * closes the task. The local authentication result comes back through onActivityResult and is
 * passed to the gate under the request code used to start it.
 */
package com.atlassian.android.jira.core.widget

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.base.di.authenticated.EXTRA_ACCOUNT
import com.atlassian.android.jira.core.common.localauth.AppEntryMvpView
import com.atlassian.android.jira.core.features.home.HomeActivity
import com.atlassian.jira.infrastructure.account.startActivityWithAccount
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi
import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider
import com.atlassian.mobilekit.module.authentication.localauth.ext.LocalAuthAppEntryGate
import com.atlassian.mobilekit.module.authentication.localauth.ext.LocalAuthExtAppEntry
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Opened by a tap on a widget's filter: asks for local authentication when the app lock wants it,
 * then opens that filter in the home screen of the widget's account. A failed authentication ends
 * the flow without opening anything.
 */
class JNAWidgetAppLockMonitorActivity : AppCompatActivity(), LocalAuthExtAppEntry {

    @Inject
    lateinit var appLockProvider: AppLockProvider

    /**
     * Rebuilt in every onCreate, recreation included, so onActivityResult has a gate even when the
     * check at first creation is skipped.
     */
    private lateinit var appEntryGate: LocalAuthAppEntryGate

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so appLockProvider is set when the gate is built below; reading
        // the lateinit before injection would throw.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        appEntryGate = LocalAuthAppEntryGate(appEntry = this, appLockProvider = appLockProvider)
        // Only on first creation, so a configuration change does not ask again.
        if (savedInstanceState == null) {
            appEntryGate.checkLocalAuth()
        }
    }

    override fun startLocalAuth(localAuthApi: LocalAuthModuleApi) {
        // The request code here is the one onActivityResult checks, and the prompt text is shared
        // with the app's own entry view.
        localAuthApi.authenticate(Launcher.from(this), RQ_START_LOCAL_AUTH, AppEntryMvpView.localAuthPromptInfo)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RQ_START_LOCAL_AUTH) {
            appEntryGate.processLocalAuthResult(resultCode)
        }
    }

    override fun proceedFlow() {
        // Both extras are needed: a missing account, or a filter id left at the -1 default, opens
        // nothing, but the activity still finishes.
        val account = intent.getParcelableExtra<Account>(EXTRA_ACCOUNT)
        val filterId = intent.getLongExtra(EXTRA_FILTER_ID, NO_FILTER_ID)
        if (account != null && filterId != NO_FILTER_ID) {
            startActivityWithAccount(HomeActivity.getFilterTabIntent(this, filterId), account)
        }
        finish()
    }

    override fun finishFlow() {
        // Finishes the activities below this one in the same task affinity as well, not only this
        // screen.
        finishAffinity()
    }

    companion object {
        private const val RQ_START_LOCAL_AUTH = 4000
        private const val EXTRA_FILTER_ID = ".EXTRA_FILTER_ID"
        private const val NO_FILTER_ID = -1L
    }
}
