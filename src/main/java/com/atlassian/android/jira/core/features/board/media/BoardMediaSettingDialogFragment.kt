/*
 * Confirmation dialog that asks whether a show or hide action for the board cover image applies
 * with a global or a local scope, then forwards the choice. The action travels in the fragment
 * arguments so it survives recreation. Dagger injects the view model and tracker in onAttach,
 * before the dialog is built. Each of the two choice buttons first logs an analytics click, then
 * calls the view model's updateMediaSetting with its scope.
 */
package com.atlassian.android.jira.core.features.board.media

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.features.board.R
import com.atlassian.android.jira.core.features.board.appbar.presentation.AppBarViewModelInterface
import com.atlassian.android.jira.core.features.board.presentation.BoardTracker
import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

@Instrumented
class BoardMediaSettingDialogFragment : DialogFragment() {

    companion object {
        private const val keyAction = "action"
        private const val fragmentTag = "BoardMediaSettingDialogFragment"

        /**
         * Stores the action as a Serializable argument rather than a constructor parameter,
         * because the framework recreates fragments through the no-argument constructor and
         * restores only the arguments bundle.
         */
        fun newInstance(action: MediaSettingAction): BoardMediaSettingDialogFragment =
            Bundle().apply {
                putSerializable(keyAction, action)
            }.let { args ->
                BoardMediaSettingDialogFragment().apply {
                    arguments = args
                }
            }

        fun show(
            action: MediaSettingAction,
            fragmentManager: FragmentManager
        ) {
            newInstance(action).show(fragmentManager, fragmentTag)
        }
    }

    /**
     * Read lazily on first use. The safe cast yields null if the argument is missing or of another
     * type, and requireNotNull then throws IllegalArgumentException.
     */
    private val action: MediaSettingAction by lazy {
        arguments?.getSerializable(keyAction).let { it as? MediaSettingAction }
            .let(::requireNotNull)
    }

    /**
     * Recomputed on every read: it picks the show or hide word resource, resolves it, and
     * substitutes it into the title format string.
     */
    private val title: String
        get() = R.string.show_hide_cover_image_visibility_dialog_title
            .let { messageParameterStringResource ->
                when (action) {
                    MediaSettingAction.Show -> R.string.show_hide_cover_image_visibility_dialog_message_parameter_show
                    MediaSettingAction.Hide -> R.string.show_hide_cover_image_visibility_dialog_message_parameter_hide
                }.let { parameterResource ->
                    getString(parameterResource)
                }.let { parameter ->
                    getString(messageParameterStringResource, parameter)
                }
            }

    /**
     * Null until injection in onAttach; the safe calls below skip the call while it is null.
     */
    @set:Inject
    var viewModel: AppBarViewModelInterface? = null

    @set:Inject
    var boardTracker: BoardTracker? = null

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach sets the fields before later callbacks such as
        // onCreateDialog run.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning to the dialog counts again.
        boardTracker?.trackScreen(
            AnalyticsScreenTypes.BoardMediaSettingModal
        )
    }

    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog {
        // The positive and negative buttons dismiss automatically after their listeners run; the
        // neutral button has no listener, so it only closes the dialog.
        return AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(R.string.show_hide_cover_image_visibility_dialog_message)
            .setPositiveButton(R.string.show_hide_cover_image_visibility_dialog_action_global) { _, _ ->
                boardTracker?.trackBoardMediaSettingDialogButtonClicked(
                    action = action,
                    scope = MediaSettingScope.Global
                )
                viewModel?.updateMediaSetting(
                    action = action,
                    scope = MediaSettingScope.Global
                )
            }
            .setNegativeButton(R.string.show_hide_cover_image_visibility_dialog_action_local) { _, _ ->
                boardTracker?.trackBoardMediaSettingDialogButtonClicked(
                    action = action,
                    scope = MediaSettingScope.Local
                )
                viewModel?.updateMediaSetting(
                    action = action,
                    scope = MediaSettingScope.Local
                )
            }
            .setNeutralButton(R.string.show_hide_cover_image_visibility_dialog_action_cancel, null)
            .create()
    }

}
