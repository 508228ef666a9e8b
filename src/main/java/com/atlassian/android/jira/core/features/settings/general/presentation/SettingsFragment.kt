/*
 * Shows the settings screen and passes its taps on: navigation items go to the delegate, switches
 * and sign-out go to the view model, and each state the view model emits is drawn back onto the
 * views. The view model factory is injected through a method during onAttach, and the view model
 * is built from it on first use, so it must not be touched before attach. An app lock change is a
 * round trip: render starts local authentication once, and onActivityResult reports the outcome to
 * the view model.
 */
package com.atlassian.android.jira.core.features.settings.general.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentSettingsBinding
import com.atlassian.android.jira.core.base.di.authenticated.startActivity
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.android.jira.core.features.config.MobileFeatures
import com.atlassian.android.jira.core.features.settings.debug.DebugActivity
import com.atlassian.android.jira.core.features.settings.general.model.SettingsScreenState
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthPromptInfo
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The app's settings: theme, language, shake to send feedback, app lock, about, the debug screens
 * once unlocked, and signing out. Ten quick taps on about unlock the debug screens; a single tap
 * opens about once the taps have stopped.
 */
class SettingsFragment(
    val delegate: SettingsDelegate
) : Fragment() {

    @Inject
    lateinit var tracker: JiraUserEventTracker

    @Inject
    lateinit var siteProvider: SiteProvider

    @Inject
    lateinit var mobileFeatures: MobileFeatures

    @Inject
    lateinit var account: Account

    private lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: SettingsViewModel by viewModels { viewModelFactory }

    /**
     * Set in onCreateView and cleared in onDestroyView; at any other time it is null.
     */
    private var binding: FragmentSettingsBinding? = null

    internal val counter = Counter { viewModel.enableDebug() }

    private val aboutSelectedRunnable = AboutSelectedRunnable(this)

    @Inject
    fun injectViewModelFactory(factory: ViewModelProvider.Factory) {
        viewModelFactory = factory
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected members and the view model factory
        // are set before any later callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSettingsBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null binding captured here is passed to render, so rendering never reads the
        // nullable field.
        val binding = requireNotNull(binding)
        with(binding.titleTb.titleTb) {
            setTitle(R.string.settings_title)
            setNavigationIcon(R.drawable.jira_ic_up)
            setNavigationOnClickListener { delegate.handleBackPress() }
        }
        binding.themes.setOnClickListener { delegate.openThemes() }
        binding.language.setOnClickListener { delegate.openLanguage() }
        binding.about.setOnClickListener {
            viewModel.trackAboutJiraSelected()
            counter.increment()
            // About opens only once the taps stop, so a run of taps towards the debug screens
            // does not open it on the way.
            it.removeCallbacks(aboutSelectedRunnable)
            it.postDelayed(aboutSelectedRunnable, DELAY_DEFAULT)
        }
        binding.debug.setOnClickListener { startActivity(Intent(requireContext(), DebugActivity::class.java), account) }
        binding.logout.setOnClickListener { viewModel.logout() }
        binding.sendShakeToFeedback.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setShakeToSendFeedbackEnabled(isChecked)
        }
        binding.appLock.setOnCheckedChangeListener { _, isChecked -> viewModel.appLockChecked(isChecked) }

        // Tied to the view's lifecycle owner, not the fragment's, so each new view gets its own
        // subscription.
        viewModel.subscribe(viewLifecycleOwner) { render(binding, it) }
        // Runs on every view creation, so coming back to this screen from the back stack logs the
        // screen again.
        viewModel.trackSettingsScreen()
    }

    override fun onResume() {
        super.onResume()
        // The device may have gained or lost a screen lock while the app was away.
        viewModel.checkForAppLockEligibility()
    }

    override fun onDestroyView() {
        // Drops a pending about tap so that it cannot run after the view is gone.
        binding?.about?.removeCallbacks(aboutSelectedRunnable)
        binding = null
        super.onDestroyView()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RQ_LOCAL_AUTH) {
            // Any code other than RESULT_OK, including a dismissed prompt, reports the
            // authentication as failed.
            viewModel.updateAppLockSettings(resultCode == android.app.Activity.RESULT_OK)
        } else {
            @Suppress("DEPRECATION")
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun render(binding: FragmentSettingsBinding, state: SettingsScreenState) {
        binding.sendShakeToFeedback.setChecked(state.isShakeToSendFeedbackEnabled)
        binding.appLock.setChecked(state.appLockState.isChecked)
        // Checked and enabled come from separate state fields, so the switch can show as checked
        // and still be disabled.
        binding.appLock.isEnabled = state.appLockState.isEnabled
        // Theme and debug rows are hidden rather than disabled when the state turns them off.
        binding.themes.isVisible = state.showThemeOption
        binding.debug.isVisible = state.showDebug
        binding.about.setValue(getString(R.string.settings_version, state.versionName))
        // A staged app lock change asks for local auth once; its result comes back through
        // onActivityResult.
        state.shouldLocalAuth?.takeUnless { it.hasStarted }?.let { pending ->
            viewModel.localAuthStarted(pending.intendedState, hasStarted = true)
            val launched = pending.localAuth.authenticate(
                Launcher.from(this),
                RQ_LOCAL_AUTH,
                LocalAuthPromptInfo(R.string.settings_app_lock_prompt_title)
            )
            // When no prompt could be shown, no result will ever arrive, so the change is reported
            // as failed right here.
            if (!launched) {
                viewModel.updateAppLockSettings(false)
            }
        }
    }
}
