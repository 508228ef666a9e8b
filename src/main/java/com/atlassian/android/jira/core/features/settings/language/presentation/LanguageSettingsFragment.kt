/*
 * Shows the language list and passes a tapped language to the view model. onAttach injects the
 * factory that the lazy viewModel delegate needs. onViewCreated builds the list, shows a spinner
 * until the first state arrives, and rebuilds the rows on each later state. The view model's
 * reload signal makes the delegate refresh the activity. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.atlassian.android.jira.core.features.settings.language.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentLanguageSettingsBinding
import com.atlassian.android.jira.core.features.settings.general.presentation.SettingsDelegate
import com.atlassian.android.jira.core.features.settings.language.LanguageSettingsViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Lists the languages the app offers, the chosen one marked. Choosing another stores it and asks
 * the host to recreate its screens in that language.
 */
class LanguageSettingsFragment(
    private val delegate: SettingsDelegate
) : Fragment() {

    /**
     * Set by the members injector in onAttach. The viewModels delegate reads it lazily, so it must
     * be set before viewModel is first used.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: LanguageSettingsViewModel by viewModels { viewModelFactory }

    /**
     * Non-null only while the view exists, and cleared in onDestroyView.
     */
    private var binding: FragmentLanguageSettingsBinding? = null

    override fun onAttach(context: Context) {
        // Injects before super.onAttach, as dagger-android expects, so viewModelFactory is ready
        // before onViewCreated reads viewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentLanguageSettingsBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireNotNull(binding)
        with(binding.titleTb.titleTb) {
            setTitle(R.string.settings_language_title)
            setNavigationIcon(R.drawable.jira_ic_up)
            setNavigationOnClickListener { delegate.handleBackPress() }
        }
        val adapter = LanguageSettingsAdapter { viewModel.selectLocale(it) }
        binding.settingsRv.layoutManager = LinearLayoutManager(requireContext())
        binding.settingsRv.adapter = adapter
        // The first state hides the spinner.
        binding.loadingPb.isVisible = true
        viewModel.subscribe(viewLifecycleOwner) { state ->
            binding.loadingPb.isVisible = false
            // With no stored choice, the mark goes to the configuration's first locale. Tags are
            // compared exactly: with no choice and a configuration of en-US, a list holding only
            // "en" marks no row.
            val current = state.selectedLocale ?: resources.configuration.locales[0]
            adapter.submitList(
                state.locales
                    .sortedWith(LanguageSortComparator())
                    .map { LanguageSettingItem(it, it.toLanguageTag() == current.toLanguageTag()) }
            )
        }
        // A stored choice makes the view model signal reload, and the host recreates its screens
        // in the new language.
        viewModel.reload.subscribe(viewLifecycleOwner) { delegate.refreshActivity() }
        // Runs each time the view is created, so returning from the back stack tracks the screen
        // again.
        viewModel.trackLanguageSettingScreen()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
