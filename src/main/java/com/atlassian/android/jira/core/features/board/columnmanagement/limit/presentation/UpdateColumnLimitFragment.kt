/*
 * Dialog for editing one column's maximum limit. The column id, min limit and starting max limit
 * arrive as a serialized Params argument set by newInstance and are re-read on each access.
 * onCreateDialog inflates the layout, builds a non-cancelable alert dialog, fills the text field
 * and wires the keyboard's done action to the positive button. Confirm and cancel go to an
 * injected Callback. Only the max limit can be edited; the min limit is passed back unchanged.
 * Text typed so far is saved in instance state and restored before the argument value.
 */
package com.atlassian.android.jira.core.features.board.columnmanagement.limit.presentation

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.atlassian.android.jira.core.common.internal.util.onImeDone
import com.atlassian.android.jira.core.common.internal.util.toggleSoftKeyboard
import com.atlassian.android.jira.core.features.board.R
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextInputEditText
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import dagger.android.support.AndroidSupportInjection
import androidx.fragment.app.DialogFragment
import java.io.Serializable
import javax.inject.Inject

@Instrumented
class UpdateColumnLimitFragment : DialogFragment(), TraceFieldInterface {

    /**
     * Field required by TraceFieldInterface; _nr_setTrace is its only writer here.
     */
    @JvmField
    var _nr_trace: Trace? = null

    /**
     * Injected in onAttach, so it must not be read before the fragment is attached.
     */
    @Inject
    lateinit var callback: Callback

    override fun _nr_setTrace(trace: Trace?) {
        _nr_trace = trace
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so callback is set before any later lifecycle step
        // can use it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Android layout inflater want's a viewGroup as root parameter, however, inside a dialog there is no ViewGroup yet.
     * Thatswhy we ignore lint check
     */
    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val rootView = LayoutInflater.from(requireContext())
            .inflate(R.layout.fragment_update_column_limit, null, false)
        val textInputEditText: SecureTextInputEditText = rootView.findViewById(R.id.columnLimitEditText)
        // The dialog is built before the field is configured because configureEditText needs its
        // positive button.
        val dialog = createAlertDialog(rootView, textInputEditText)
        setInitialValue(savedInstanceState, textInputEditText)
        configureEditText(dialog, textInputEditText)
        return dialog
    }

    private fun createAlertDialog(
        view: View,
        textInputEditText: SecureTextInputEditText
    ): AlertDialog =
        AlertDialog
            .Builder(requireContext())
            .setTitle(R.string.update_column_limit_dialog_title)
            .setView(view)
            .setPositiveButton(R.string.update_column_limit_action_positive) { _, _ ->
                val maxLimit = getMaxLimitFromEditText(textInputEditText)
                // Only the edited max is new; columnId and minLimit come straight from the
                // arguments.
                callback.updateColumnLimitConfirmed(params.columnId, params.minLimit, maxLimit)
                textInputEditText.hideSoftKeyboard()
            }
            .setNegativeButton(R.string.update_column_limit_action_negative) { _, _ ->
                callback.updateColumnLimitCancelled()
                textInputEditText.hideSoftKeyboard()
            }
            .setCancelable(false)
            .create()

    private fun configureEditText(alertDialog: AlertDialog, textInputEditText: SecureTextInputEditText) {
        // Pressing done on the keyboard runs the same confirm path as tapping the positive button.
        textInputEditText.onImeDone { alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick() }
    }

    private fun setInitialValue(
        savedInstanceState: Bundle?,
        textInputEditText: SecureTextInputEditText
    ) {
        // Saved text wins over the argument, so a rotation keeps the user's edit. A null max
        // argument gives an empty field.
        val currentMaxLimit = savedInstanceState?.getString(EDITED_MAX_LIMIT)
            ?: params.maxLimit?.toString().orEmpty()
        textInputEditText.setText(currentMaxLimit)
        // Puts the cursor at the end of the prefilled text.
        textInputEditText.setSelection(textInputEditText.length())
        textInputEditText.toggleSoftKeyboard()
        textInputEditText.requestFocus()
    }

    private fun getMaxLimitFromEditText(textInputEditText: SecureTextInputEditText): Int? {
        val editedRawMax = textInputEditText.text.toString().trim()
        // Blank input means no limit. Non-numeric or out-of-range input also becomes null: "12"
        // gives 12, while "" and "abc" both give null.
        return if (editedRawMax.isEmpty()) null else editedRawMax.toIntOrNull()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Falls back to the argument when there is no dialog, so saved state still holds a value.
        val currentMaxLimit = dialog?.findViewById<SecureTextInputEditText>(R.id.columnLimitEditText)
            ?.text?.toString() ?: params.maxLimit?.toString().orEmpty()
        outState.putString(EDITED_MAX_LIMIT, currentMaxLimit)
    }

    /**
     * A getter, so each read parses the arguments bundle again instead of caching Params.
     */
    private val params: Params get() = parseParams(requireArguments())

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Serializable so it can travel inside the arguments bundle.
     */
    data class Params(
        val columnId: Long,
        val minLimit: Int?,
        val maxLimit: Int?
    ) : Serializable

    /**
     * Implemented by the controller; confirm carries the possibly null limits chosen in the
     * dialog.
     */
    interface Callback {
        fun updateColumnLimitConfirmed(columnId: Long, minLimit: Int?, maxLimit: Int?)
        fun updateColumnLimitCancelled()
    }

    companion object {
        private const val EXTRA_PARAMS = "update_column_limit_fragment_params"
        private const val EDITED_MAX_LIMIT = "update_column_limit_fragment_edited_max_limit"

        /**
         * Arguments are set here, so recreating the fragment after process death restores the same
         * params.
         */
        fun newInstance(columnId: Long, minLimit: Int?, maxLimit: Int?): UpdateColumnLimitFragment =
            UpdateColumnLimitFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(EXTRA_PARAMS, Params(columnId, minLimit, maxLimit))
                }
            }

        /**
         * The cast assumes the bundle was built by newInstance; other arguments make it throw.
         */
        private fun parseParams(bundle: Bundle): Params = bundle.getSerializable(EXTRA_PARAMS) as Params
    }
}
