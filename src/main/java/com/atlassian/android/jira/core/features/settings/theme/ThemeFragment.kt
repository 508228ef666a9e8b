/*
 * Shows three theme rows and marks the one matching the stored preference. That preference decides
 * the mark both when the view is created and after a tap. select acts only on a change: it records
 * an event, writes the preference, updates the rows, applies night mode from the preference and
 * asks the host to refresh. Both injected fields are set in onAttach before any view exists.
 */
package com.atlassian.android.jira.core.features.settings.theme

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentThemeBinding
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.internal.presentation.base.JiraTheme
import com.atlassian.android.jira.core.common.internal.presentation.base.applyJiraTheme
import com.atlassian.android.jira.core.common.internal.presentation.base.getJiraTheme
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs
import com.atlassian.android.jira.core.features.settings.general.presentation.SettingsDelegate
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Picks the app's theme: the system's, light or dark. A new choice is stored, applied as the
 * night mode and handed to the host to refresh.
 */
class ThemeFragment(
    private val delegate: SettingsDelegate
) : Fragment() {

    @Inject
    lateinit var appPrefs: AppPrefs

    @Inject
    lateinit var analytics: JiraUserEventTracker

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentThemeBinding? = null

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentThemeBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireNotNull(binding)
        with(binding.titleTb.titleTb) {
            setTitle(R.string.settings_theme_title)
            setNavigationIcon(R.drawable.jira_ic_up)
            setNavigationOnClickListener { delegate.handleBackPress() }
        }
        binding.systemTheme.setName(getString(R.string.settings_theme_system))
        binding.lightTheme.setName(getString(R.string.settings_theme_light))
        binding.darkTheme.setName(getString(R.string.settings_theme_dark))
        binding.systemTheme.setOnClickListener { select(JiraTheme.SYSTEM) }
        binding.lightTheme.setOnClickListener { select(JiraTheme.LIGHT) }
        binding.darkTheme.setOnClickListener { select(JiraTheme.DARK) }
        // Reads the mark from preferences, so a recreated view shows the stored theme.
        showSelected(getJiraTheme(appPrefs))
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun select(theme: JiraTheme) {
        // Tapping the theme already stored does nothing: no event, no write and no refresh. For
        // example, with DARK stored, tapping the dark row returns here.
        if (theme == getJiraTheme(appPrefs)) return
        analytics.trackEvent("settings.theme.changed", mapOf("theme" to theme.themeStr))
        // Must come before applyJiraTheme, which takes the preferences rather than the theme and
        // so applies whatever is stored.
        appPrefs.theme().set(theme.themeStr)
        showSelected(theme)
        applyJiraTheme(appPrefs)
        // The host is told last, once the preference and the night mode both hold the new theme.
        delegate.refreshTheme()
    }

    private fun showSelected(theme: JiraTheme) {
        // Does nothing once the view is gone.
        val binding = binding ?: return
        binding.systemTheme.setSelectedState(theme == JiraTheme.SYSTEM)
        binding.lightTheme.setSelectedState(theme == JiraTheme.LIGHT)
        binding.darkTheme.setSelectedState(theme == JiraTheme.DARK)
    }

    companion object {
        /**
         * The fragment reads its state from preferences, so it takes no arguments.
         */
        fun buildArguments(): Bundle = Bundle()
    }
}
