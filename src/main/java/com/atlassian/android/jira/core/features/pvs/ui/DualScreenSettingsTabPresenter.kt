/*
 * Presents the settings tab for the dual-screen layout. It inflates a binding that holds a
 * toolbar, a main container and a split container, and pads both containers for window insets. For
 * a simplified project on a tablet, it opens the project settings screen.
 */
package com.atlassian.android.jira.core.features.pvs.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentSettingsTabDuoBinding
import com.atlassian.android.jira.core.common.internal.presentation.setOnApplyAppInsetsListener
import com.atlassian.android.jira.core.common.internal.presentation.updatePadding
import com.atlassian.android.jira.core.features.project.data.ProjectInfo

import kotlin.properties.Delegates

/**
 * ONLY FOR DUAL_SCREEN
 */
class DualScreenSettingsTabPresenter(private val fragment: SettingsTabFragment) :
    SettingsTabPresenter {

    /**
     * Delegates.notNull throws IllegalStateException if toolbar or onViewCreated reads this before
     * onCreateView assigns it.
     */
    private var binding by Delegates.notNull<FragmentSettingsTabDuoBinding>()

    override val toolbar: Toolbar
        get() = binding.toolbar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentSettingsTabDuoBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val mainContainer = binding.mainContainer
        val splitContainer = binding.splitContainer

        val isTablet = fragment.resources.getBoolean(R.bool.is_tablet)

        mainContainer.setOnApplyAppInsetsListener(mainContainer.updatePadding())

        // Unlike mainContainer, this container drops the bottom inset: its bottom padding is
        // always 0.
        splitContainer.setOnApplyAppInsetsListener { insets ->
            splitContainer.setPadding(
                insets.left,
                insets.top,
                insets.right,
                0
            )
        }

        // Throws IllegalArgumentException if "project_info" is missing or is not a ProjectInfo;
        // requireArguments throws IllegalStateException if there are no arguments.
        val projectInfo = fragment.requireArguments()
            .getParcelable<Parcelable>("project_info") as? ProjectInfo
            ?: throw IllegalArgumentException("Required value was null.")

        val fragmentById = fragment.childFragmentManager.findFragmentById(R.id.splitContainer)

        // The null check on splitContainer means a recreated fragment whose child was already
        // restored does not open the settings screen a second time.
        if (projectInfo.simplified && isTablet && fragmentById == null) {
            fragment.openProjectSettingsScreen(projectInfo)
        }
    }
}
