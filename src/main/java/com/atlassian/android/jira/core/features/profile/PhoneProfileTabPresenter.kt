/*
 * Inflates the phone profile tab layout and applies app insets to its two containers. After
 * binding, the main container's padding is updated through the shared updatePadding helper. The
 * split container takes only the bottom inset.
 */
package com.atlassian.android.jira.core.features.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.FragmentProfileTabPhoneBinding
import com.atlassian.android.jira.core.common.internal.presentation.setOnApplyAppInsetsListener
import com.atlassian.android.jira.core.common.internal.presentation.updatePadding

internal class PhoneProfileTabPresenter : ProfileTabPresenter {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_profile_tab_phone, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentProfileTabPhoneBinding.bind(view)
        val mainContainer = binding.mainContainer
        mainContainer.setOnApplyAppInsetsListener(updatePadding(mainContainer))

        val splitContainer = binding.splitContainer
        // Left, top and right are read back from the view's current padding, so only the bottom
        // padding follows the inset, for example a bottom inset of 48 gives bottom padding 48.
        splitContainer.setOnApplyAppInsetsListener {
            // This reads the same split container from the binding, so it refers to the view
            // captured above.
            val splitContainer = binding.splitContainer
            splitContainer.setPadding(
                splitContainer.paddingLeft,
                splitContainer.paddingTop,
                splitContainer.paddingRight,
                it.bottom
            )
        }
    }
}
