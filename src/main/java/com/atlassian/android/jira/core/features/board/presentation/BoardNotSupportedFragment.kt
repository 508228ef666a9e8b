/*
 * Builds the not-supported board screen entirely in code, with no layout file: an empty-state view
 * carrying an error image, a heading and a body, padded to the insets it receives.
 */
package com.atlassian.android.jira.core.features.board.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.atlassian.android.jira.core.common.internal.presentation.setOnApplyAppInsetsListener
import com.atlassian.android.jira.core.common.internal.presentation.updatePadding
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView
import com.atlassian.android.jira.core.features.board.R

/**
 * Shown in place of a board that the server refuses to show (HTTP 412), with the board's
 * not-configured message.
 */
class BoardNotSupportedFragment : Fragment() {

    /**
     * A new EmptyStateView is created on each call, and container is not used for inflation or
     * attachment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        EmptyStateView(requireContext()).apply {
            // Only resource ids are passed, so the heading and body are resolved from the app's
            // strings at bind time.
            bind(
                R.drawable.jira_ic_empty_error,
                R.string.boards_error_not_configured_heading,
                R.string.boards_error_not_configured_body
            )
            // Padding follows the insets delivered to this view, so the message keeps clear of any
            // window area those insets cover.
            setOnApplyAppInsetsListener(updatePadding())
        }
}
