/*
 * Builds the issue panel's navigation graph in code, starting at the full-screen issue details
 * destination. createNavGraph adds five destinations through private builder extensions: two
 * full-screen fragment destinations (issue details and alert details) and three dialog
 * destinations (modal issue details, create and transition). Each destination maps shared action
 * ids to its own targets, so one action id can land in different places. For example, view issue
 * opens the full-screen details from the full-screen screens but the modal details from the modal
 * ones. The alert details fragment class is supplied at runtime by the AlertNavigation passed in.
 */
package com.atlassian.android.jira.core.features.issue.common.presentation

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.DialogFragmentNavigatorDestinationBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder

import com.atlassian.android.jira.core.features.issue.create.presentation.CreateIssueFragment
import com.atlassian.android.jira.core.features.issue.transition.TransitionScreenFragment
import com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment
import com.atlassian.jira.feature.issue.R
import com.atlassian.jira.jsm.ops.alert.AlertNavigation

object IssuePanelNavigation {

    /**
     * The start destination id must match one of the destinations added in the apply block, here
     * the full-screen issue details. Actions refer to destinations only by id, so the order of the
     * build calls does not matter for their targets.
     */
    fun NavController.createNavGraph(alertNavigation: AlertNavigation): NavGraph =
        NavGraphBuilder(
            navigatorProvider,
            R.id.issue_panel_nav_graph,
            R.id.issue_panel_destination_issue_details
        ).apply {
            buildIssueDetailsDestination()
            buildAlertDetailsDestination(alertNavigation)
            buildModalIssueDetailsDestination()
            buildModalCreateIssueDestination()
            buildModalTransitionIssueDestination()
        }.build()

    /**
     * The transition dialog offers only view issue, and it leads to the modal details. An issue
     * opened after a transition therefore shows as a dialog, even when the transition began from
     * the full-screen details.
     */
    private fun NavGraphBuilder.buildModalTransitionIssueDestination() {
        // getNavigator throws IllegalStateException if the NavController's provider has no
        // DialogFragmentNavigator registered.
        val navigator = provider.getNavigator(DialogFragmentNavigator::class.java)
        destination(
            DialogFragmentNavigatorDestinationBuilder(
                navigator,
                R.id.issue_panel_destination_transition_issue_modal,
                TransitionScreenFragment::class
            ).apply {
                action(R.id.issue_panel_action_view_issue) {
                    destinationId = R.id.issue_panel_destination_issue_details_modal
                }
            })
    }

    /**
     * The create dialog can only move on to the transition dialog; it has no action of its own for
     * viewing an issue.
     */
    private fun NavGraphBuilder.buildModalCreateIssueDestination() {
        val navigator = provider.getNavigator(DialogFragmentNavigator::class.java)
        destination(
            DialogFragmentNavigatorDestinationBuilder(
                navigator,
                R.id.issue_panel_destination_create_issue_modal,
                CreateIssueFragment::class
            ).apply {
                action(R.id.issue_panel_action_transition_issue) {
                    destinationId = R.id.issue_panel_destination_transition_issue_modal
                }
            })
    }

    /**
     * View issue points back to this same modal destination, so opening further issues from a
     * modal stays inside the dialog stack.
     */
    private fun NavGraphBuilder.buildModalIssueDetailsDestination() {
        val navigator = provider.getNavigator(DialogFragmentNavigator::class.java)
        destination(
            DialogFragmentNavigatorDestinationBuilder(
                navigator,
                R.id.issue_panel_destination_issue_details_modal,
                ViewIssueFragment::class
            ).apply {
                action(R.id.issue_panel_action_create_issue) {
                    destinationId = R.id.issue_panel_destination_create_issue_modal
                }
                action(R.id.issue_panel_action_view_issue) {
                    destinationId = R.id.issue_panel_destination_issue_details_modal
                }
                action(R.id.issue_panel_action_transition_issue) {
                    destinationId = R.id.issue_panel_destination_transition_issue_modal
                }
            })
    }

    /**
     * From full-screen details, create and transition open as dialogs while view issue reopens
     * full-screen details. This is the only destination with an action into alert details.
     */
    private fun NavGraphBuilder.buildIssueDetailsDestination() {
        val navigator = provider.getNavigator(FragmentNavigator::class.java)
        destination(
            FragmentNavigatorDestinationBuilder(
                navigator,
                R.id.issue_panel_destination_issue_details,
                ViewIssueFragment::class
            ).apply {
                action(R.id.issue_panel_action_create_issue) {
                    destinationId = R.id.issue_panel_destination_create_issue_modal
                }
                action(R.id.issue_panel_action_view_issue) {
                    destinationId = R.id.issue_panel_destination_issue_details
                }
                action(R.id.issue_panel_action_transition_issue) {
                    destinationId = R.id.issue_panel_destination_transition_issue_modal
                }
                action(R.id.issue_panel_action_view_alert_details) {
                    destinationId = R.id.issue_panel_destination_alert_details
                }
            })
    }

    /**
     * The fragment class comes from alertNavigation.detailsFragmentClass, a Java Class converted
     * to a KClass. Its only action returns to the full-screen issue details.
     */
    private fun NavGraphBuilder.buildAlertDetailsDestination(
        alertNavigation: AlertNavigation
    ) {
        val navigator = provider.getNavigator(FragmentNavigator::class.java)
        destination(
            FragmentNavigatorDestinationBuilder(
                navigator,
                R.id.issue_panel_destination_alert_details,
                alertNavigation.detailsFragmentClass.kotlin
            ).apply {
                action(R.id.issue_panel_action_view_issue) {
                    destinationId = R.id.issue_panel_destination_issue_details
                }
            }
        )
    }
}
