/*
 * Drives the tablet settings tab layout. It inflates the binding, pads the root for window insets,
 * and shows or hides the split group as the view model's split flag changes. The view model is
 * scoped to the fragment, so any code that gets SettingsTabViewModel from the same fragment
 * toggles this panel.
 */
package com.atlassian.android.jira.core.features.pvs.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.atlassian.android.jira.core.app.databinding.FragmentSettingsTabTabletBinding
import com.atlassian.android.jira.core.common.internal.presentation.setOnApplyAppInsetsListener
import com.atlassian.android.jira.core.common.internal.presentation.updatePadding
import kotlin.properties.Delegates

class TabletSettingsTabPresenter(private val fragment: SettingsTabFragment) : SettingsTabPresenter {

    /**
     * Reading toolbar throws until onCreateView has assigned the binding.
     */
    private var binding by Delegates.notNull<FragmentSettingsTabTabletBinding>()
    private val viewModel: SettingsTabViewModel = ViewModelProvider(fragment).get(SettingsTabViewModel::class.java)

    override val toolbar: Toolbar
        get() = binding.toolbar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsTabTabletBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewBinding = FragmentSettingsTabTabletBinding.bind(view)
        val root = viewBinding.root
        root.setOnApplyAppInsetsListener(root.updatePadding())

        // Observing with the view lifecycle owner stops updates when the view is destroyed.
        // LiveData delivers the current value when a new view starts observing, so a recreated
        // view shows the right panel state.
        viewModel.isSplitPanelVisible.observe(fragment.viewLifecycleOwner) { visible ->
            viewBinding.splitGroup.isVisible = visible
        }
    }
}
