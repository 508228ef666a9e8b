package com.atlassian.android.jira.core.features.pvs.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar

import com.atlassian.android.jira.core.app.databinding.FragmentSettingsPhoneBinding
import com.atlassian.android.jira.core.common.internal.presentation.setOnApplyAppInsetsListener
import com.atlassian.android.jira.core.common.internal.presentation.updatePadding

import kotlin.properties.Delegates

/**
 * ONLY FOR PHONE
 */
class PhoneSettingsTabPresenter : SettingsTabPresenter {

    /**
     * Set in onCreateView; reading toolbar before then throws IllegalStateException.
     */
    private var binding by Delegates.notNull<FragmentSettingsPhoneBinding>()

    override val toolbar: Toolbar
        get() = binding.toolbar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsPhoneBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds the passed view afresh; it must be the root inflated in onCreateView.
        val root = FragmentSettingsPhoneBinding.bind(view).root

        // All sides take the insets here, unlike splitContainer on dual screen; the root takes them, so the
        // tab's toolbar lies below the project's toolbar, as on a tablet.
        root.setOnApplyAppInsetsListener(root.updatePadding())
    }
}
