/*
 * Drives the tablet profile tab, which has a main pane and a split pane whose visibility follows
 * the settings view model. The view is inflated first, then bound in onViewCreated, where the
 * visibility observer and the inset padding are set up.
 */
package com.atlassian.android.jira.core.features.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModelProvider
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentProfileTabTabletBinding
import com.atlassian.android.jira.core.common.internal.presentation.setOnApplyAppInsetsListener
import com.atlassian.android.jira.core.features.pvs.ui.SettingsTabViewModel

/**
 * Tablet implementation of [ProfileTabPresenter].
 *
 * The implementation will load a layout with two containers to provide the split view on tablets
 */
class TabletProfileTabPresenter(private val fragment: ProfileTabFragment) : ProfileTabPresenter {

    /**
     * The provider is scoped to the fragment, so the same view model instance is returned for this
     * fragment across view re-creation.
     */
    private val viewModel = ViewModelProvider(fragment).get(SettingsTabViewModel::class.java)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_profile_tab_tablet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentProfileTabTabletBinding.bind(view)
        // distinctUntilChanged stops a repeated identical value from re-running the transition.
        // Observing with the view lifecycle owner removes the observer when the view is destroyed.
        viewModel.isSplitPanelVisible.distinctUntilChanged()
            .observe(fragment.viewLifecycleOwner, Observer { isSplitScreenVisible ->
                val transition = AutoTransition().excludeChildren(
                    R.id.splitContainer, false
                ).excludeChildren(R.id.mainContainer, false)
                // Must run before the visibility change so the transition records the starting
                // layout and animates toward the new one.
                TransitionManager.beginDelayedTransition(
                    binding.root,
                    transition
                )
                // GONE rather than INVISIBLE, so the hidden split pane takes no space and the main
                // pane can fill the width.
                binding.splitGroup.visibility = if (isSplitScreenVisible) View.VISIBLE else View.GONE
            })
        // Pads the root by the insets passed to the listener, so content stays clear of the areas
        // those insets cover.
        binding.root.setOnApplyAppInsetsListener {
            binding.root.setPadding(it.left, it.top, it.right, it.bottom)
        }
    }
}
