/*
 * Builds a debug screen for the signed-in account: it opens feature flag editors and can log out
 * every account but one. onCreate first checks for an account and closes the activity at once if
 * there is none; otherwise it injects dependencies, lets the base class set the content view and
 * wires three buttons. Two buttons open the feature flag editor, either for the unauthenticated
 * client with one key or for the account-scoped client with a fixed key list. The third opens a
 * dialog that passes a typed email to the logout use case.
 */
package com.atlassian.android.jira.core.features.settings.debug

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.JiraApp
import com.atlassian.android.jira.core.app.databinding.ActivityDebugBinding
import com.atlassian.android.jira.core.base.di.authenticated.Account
import com.atlassian.android.jira.core.base.di.authenticated.AccountEntryPoint
import com.atlassian.android.jira.core.base.di.authenticated.HasAccount
import com.atlassian.android.jira.core.base.di.authenticated.logHasNoAccount
import com.atlassian.android.jira.core.base.di.authenticated.startActivity
import com.atlassian.android.jira.core.base.di.qualifier.featureflags.ConfigClient
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AccountProvider
import com.atlassian.android.jira.core.common.internal.presentation.base.BaseActivity
import com.atlassian.android.jira.core.features.appupdate.domain.AppUpdateConfig
import com.atlassian.android.jira.core.features.backlog.di.BacklogDataModule
import com.atlassian.android.jira.core.features.config.DefaultMobileFeatures
import com.atlassian.android.jira.core.features.dashboards.presentation.DashboardsTabConfig
import com.atlassian.android.jira.core.features.filter.presentation.FiltersTabConfig
import com.atlassian.android.jira.core.features.home.data.recentissues.remote.RecentWorkV3Config
import com.atlassian.android.jira.core.features.home.presentation.HomeTabConfig
import com.atlassian.android.jira.core.features.issue.common.data.PinnedFieldsConfig
import com.atlassian.android.jira.core.features.issue.common.data.remote.gira.GiraStageConfig
import com.atlassian.android.jira.core.features.issue.common.field.cmdb.config.CmdbFeatureFlagConfig
import com.atlassian.android.jira.core.features.issue.common.field.majorincident.data.MajorIncidentConfig
import com.atlassian.android.jira.core.features.issue.editor.EditorPlaceholderConfig
import com.atlassian.android.jira.core.features.issue.editor.RemoteHybridEditorConfig
import com.atlassian.android.jira.core.features.issue.transition.TransitionScreenRemoteConfig
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.DefaultIssueExtensionsConfig
import com.atlassian.android.jira.core.features.mdm.LogoutFromAllUseCase
import com.atlassian.android.jira.core.features.roadmap.RoadmapConfig
import com.atlassian.android.jira.core.features.settings.debug.featureflags.DebugFeatureFlagsActivity
import com.atlassian.android.jira.core.incidents.ChatChannelConfig
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureEditText
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import com.atlassian.mobilekit.module.featureflags.FeatureFlagKey
import com.atlassian.mobilekit.module.featureflags.editor.ui.FeatureFlagActivity
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlin.properties.Delegates
import rx.Scheduler

class DebugActivity : BaseActivity(), AccountEntryPoint {

    private val hasAccount by HasAccount()
    override val account by Account()
    /**
     * Injected fields are set only by AndroidInjection.inject in onCreate, which runs only when an
     * account exists, so on the no-account path reading any of them throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    @ConfigClient(scope = ConfigClient.Scope.Account)
    lateinit var accountFeatureFlagClient: FeatureFlagClient
    @Inject
    @ConfigClient(scope = ConfigClient.Scope.Application)
    lateinit var anonymousFeatureFlagClient: FeatureFlagClient
    @Inject
    lateinit var accountProvider: AccountProvider

    @Inject
    @Io
    lateinit var ioScheduler: Scheduler
    @Inject
    lateinit var logoutFromAllUseCase: LogoutFromAllUseCase

    /**
     * The notNull delegate throws IllegalStateException if binding is read before setContentView
     * assigns it.
     */
    private var binding: ActivityDebugBinding by Delegates.notNull()
    override val layoutResource = R.layout.activity_debug

    /**
     * The inflated view has no parent and is not attached, so the binding owns the root and the
     * activity shows that same root, which keeps the binding's views those on screen.
     */
    override fun setContentView(layoutResId: Int) {
        binding = ActivityDebugBinding.bind(layoutInflater.inflate(layoutResId, null, false))
        super.setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without an account nothing is injected and no view is wired, so the activity shuts down
        // before any of that code runs.
        if (!hasAccount) {
            logHasNoAccount(savedInstanceState)
            // super.onCreate must still be called or the platform throws SuperNotCalledException;
            // passing null drops any saved state so none of it is restored into a screen that is
            // about to close.
            super.onCreate(null)
            finishAndRemoveTask()
            return
        }
        // Injection comes before super.onCreate so the injected fields are set before the base
        // class or any restored fragments can use them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // binding is read only after super.onCreate, which must by then have called setContentView
        // with layoutResource; otherwise the notNull delegate throws.
        binding.run {
            featureFlags.setOnClickListener {
                startActivity(
                    intent = Intent(this@DebugActivity, DebugFeatureFlagsActivity::class.java),
                    account = account
                )
            }

            // @formatter:off
            featureFlagsFx3AnonymousAccount.setOnClickListener {
                // This button takes its client from the app's unauthenticated component rather
                // than the injected fields, and lists only the app update key in the editor.
                val featureFlagClient = JiraApp.from(this@DebugActivity).unauthenticatedComponent.featureFlagClient()
                startActivity(FeatureFlagActivity.createIntent(this@DebugActivity, featureFlagClient, arrayListOf<FeatureFlagKey<*>>(AppUpdateConfig.UPDATE_REQUIRED)))
            }
            featureFlagsFx3CurrentAccount.setOnClickListener {
                // Uses the account-scoped client, so the editor shows and changes values for the
                // current account only, limited to the keys in this list.
                startActivity(FeatureFlagActivity.createIntent(this@DebugActivity, accountFeatureFlagClient, arrayListOf<FeatureFlagKey<*>>(
                        DefaultIssueExtensionsConfig.ARE_CONTENT_PANELS_ENABLED_KEY,
                        DefaultIssueExtensionsConfig.ARE_GLANCES_ENABLED_KEY,
                        RemoteHybridEditorConfig.HYBRID_EDITOR_WEBVIEW_REUSE_KEY,
                        RemoteHybridEditorConfig.HYBRID_EDITOR_QUICK_INSERT_KEY,
                        GiraStageConfig.GIRA_STAGE_4_ENABLED,
                        RemoteHybridEditorConfig.HYBRID_EDITOR_ADD_TABLE_KEY,
                        RemoteHybridEditorConfig.HYBRID_EDITOR_EDIT_TABLE_KEY,
                        RemoteHybridEditorConfig.HYBRID_EDITOR_ADD_DIVIDER_KEY,
                        RemoteHybridEditorConfig.HYBRID_EDITOR_ADAPTIVE_TOOLBAR_KEY,
                        RemoteHybridEditorConfig.HYBRID_EDITOR_ALTERNATE_DARK_MODE_KEY,
                        HomeTabConfig.HOME_TAB_CONFIG_KEY,
                        PinnedFieldsConfig.PINNED_FIELDS_FLAG_ENABLED,
                        RemoteHybridEditorConfig.HYBRID_EDITOR_LINK_OPTIONS,
                        RemoteHybridEditorConfig.HYBRID_EDITOR_DYNAMIC_FONT_RESIZING,
                        RoadmapConfig.classicRoadmapEnabled,
                        RoadmapConfig.userAgqlKey,
                        BacklogDataModule.fetchBacklogFromAgg,
                        GiraStageConfig.GIRA_FIELD_ORDER_ENABLED,
                        DashboardsTabConfig.DASHBOARDS_TAB_CONFIG_KEY,
                        ChatChannelConfig.CHAT_CHANNELS_CONFIG_KEY,
                        FiltersTabConfig.NEW_FILTERS_KEY,
                        TransitionScreenRemoteConfig.USE_ATTACHMENTS_ON_TRANSITION_SCREEN,
                        MajorIncidentConfig.IS_MAJOR_INCIDENT_ENABLED_CONFIG_KEY,
                        CmdbFeatureFlagConfig.CMDB_FIELD_CONFIG_KEY,
                        MajorIncidentConfig.IS_MAJOR_INCIDENT_ENABLED_CONFIG_KEY,
                        EditorPlaceholderConfig.EDITOR_PLACEHOLDER_ENABLED_KEY,
                        RecentWorkV3Config.RECENT_WORK_CONFIG_KEY,
                )))

                // @formatter:on
            }
            logoutExcept.setOnClickListener { showLogoutDialog() }
        }


    }

    private fun showLogoutDialog() {
        // The field text is read only when OK is pressed, so the dialog's lambda captures this
        // view rather than its value.
        val emailEditText = SecureEditText(this)
        emailEditText.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )


        //EditText Related Code
        emailEditText.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        emailEditText.hint = "Email"


        val dialogView = LinearLayout(this)
        dialogView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Only horizontal keyline padding is applied, so the field lines up with the dialog title
        // while adding no vertical space.
        val keyline = dialogView.resources.getDimensionPixelSize(com.atlassian.android.jira.core.R.dimen.key_line)
        dialogView.setPadding(keyline, 0, keyline, 0)
        dialogView.addView(emailEditText)

        // The dialog is not cancelable, so back presses and outside taps do nothing and only OK or
        // Cancel close it. OK passes the text untrimmed and unchecked, so an empty field sends an
        // empty string.
        AlertDialog.Builder(this)
            .setView(dialogView)
            .setTitle("Logout from all accounts except")
            .setCancelable(false)
            .setPositiveButton("OK") { _, _ -> logoutFromAllExcept(emailEditText.text.toString()) }
            .setNegativeButton("Cancel") { dialog, _ -> dialog.cancel() }
            .create().show()
    }

    /**
     * Passes the email straight to logoutFromAll; no work is moved onto ioScheduler here, so the
     * call runs on whichever thread the OK button's listener uses.
     */
    private fun logoutFromAllExcept(email: String) {
        logoutFromAllUseCase.logoutFromAll(email)
    }
}
