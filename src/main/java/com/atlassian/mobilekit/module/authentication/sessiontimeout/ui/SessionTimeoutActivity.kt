/*
 * Shows the Compose session-timeout or session-expired screen for one account, with its details
 * taken from the launching Intent's extras. The extras are turned into a NotificationContent held
 * in a MutableStateFlow, and the screen reads it through a read-only view. A new Intent delivered
 * to a running instance replaces that content. When the screen reports a result, the activity
 * returns RESULT_OK with the optional new account id and finishes. Callers then read the id back
 * with getCreatedAccountId.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.Surface
import androidx.core.os.bundleOf
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsTheme
import com.atlassian.mobilekit.module.authentication.contract.OAuthLoginContract
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.authentication.redux.model.toLocalAccountId
import com.atlassian.mobilekit.module.authentication.sessiontimeout.Interval
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.HandleSessionTimeoutContract.Action
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.SessionTimeoutNotificationData
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.SessionTimeoutReceiver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SessionTimeoutActivity : AppCompatActivity() {

    internal lateinit var loginContract: OAuthLoginContract
    internal lateinit var presenter: SessionTimeoutPresenter
    /**
     * The first access builds the content from the launching Intent. onNewIntent later overwrites
     * the value, so the screen collecting this flow shows the new content.
     */
    internal val state: MutableStateFlow<NotificationContent> by lazy {
        MutableStateFlow(toNotificationContent(intent))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate and composition so loginContract and presenter are
        // set before they are read; a lateinit field read earlier would throw.
        DiInjector.inject(this)
        super.onCreate(savedInstanceState)
        setContent()
    }

    private fun setContent() {
        setContent {
            AdsTheme {
                Surface {
                    SessionTimeoutScreen(
                        loginContract,
                        presenter,
                        ::onResult,
                        state.asStateFlow(),
                    )
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        state.value = toNotificationContent(intent)
        // setIntent makes later getIntent calls return the new Intent rather than the launching
        // one.
        setIntent(intent)
    }

    private fun onResult(newAccountId: LocalAccountId?) {
        setResult(
            Activity.RESULT_OK,
            Intent().apply {
                // A null id puts a null String under the key, so getCreatedAccountId returns null
                // for it.
                putExtra(CREATED_ACCOUNT_ID, newAccountId?.value)
            },
        )
        finish()
    }

    private fun toNotificationContent(intent: Intent): NotificationContent =
        with(SessionTimeoutReceiver) {
            NotificationContent(
                accountId = intent.remoteAccountId,
                environment = intent.environment,
                email = intent.email,
                interval = if (Action.SessionTimeout.contains(intent)) intent.interval else null,
                type = if (Action.SessionExpired.contains(intent)) Type.SESSION_EXPIRED else Type.SESSION_TIMEOUT,
                fromSystemUI = intent.getBooleanExtra(FROM_SYSTEM_UI, false),
            )
        }

    companion object {
        private const val FROM_SYSTEM_UI = "from_system_ui"
        private const val CREATED_ACCOUNT_ID = "added_account_id"

        /**
         * A Bundle without the key gives null rather than an id.
         */
        private fun getCreatedAccountId(bundle: Bundle): LocalAccountId? =
            bundle.getString(CREATED_ACCOUNT_ID)?.let(String::toLocalAccountId)

        fun getCreatedAccountId(intent: Intent): LocalAccountId? =
            intent.extras?.let(::getCreatedAccountId)

        internal fun makeExtras(
            data: SessionTimeoutNotificationData,
            interval: Interval?,
            fromSystemUi: Boolean,
        ): Bundle =
            bundleOf(
                "remoteAccountId" to data.remoteAccountId.value,
                "environment" to data.environment.name,
                "interval" to interval?.value?.toLong(),
                "interval_unit" to interval?.unit?.name,
                "email" to data.email,
                FROM_SYSTEM_UI to fromSystemUi,
            )
    }
}
