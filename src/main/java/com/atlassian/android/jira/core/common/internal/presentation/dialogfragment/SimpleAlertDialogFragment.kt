package com.atlassian.android.jira.core.common.internal.presentation.dialogfragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf

private const val TITLE_STRING_RES = "TITLE_STRING_RES"
private const val TITLE_STRING = "TITLE_STRING"
private const val MESSAGE_STRING_RES = "MESSAGE_STRING_RES"
private const val MESSAGE_STRING = "MESSAGE_STRING"
private const val POSITIVE_BUTTON_STRING_RES = "POSITIVE_BUTTON_STRING_RES"
private const val NEGATIVE_BUTTON_STRING_RES = "NEGATIVE_BUTTON_STRING_RES"
private const val DIALOG_LAYOUT_RES = "DIALOG_LAYOUT_RES"
private const val EXTRA_DATA = "EXTRA_DATA"
private const val REQUEST_KEY = "REQUEST_KEY"
private const val THEME_OVERLAY_RES = "THEME_OVERLAY_RES"
private const val RESULT_POSITIVE = "RESULT_POSITIVE"

/**
 * Marks an absent Int argument; a null resource id is stored as -1 and read back as null.
 */
private const val NO_VALUE = -1
private const val NO_STRING_VALUE = ""

/**
 * Lets nullable ids go into the bundle; for Int? values inside newInstance this overload is the
 * one picked.
 */
private fun Bundle.putInt(key: String, value: Int?) = putInt(key, value ?: NO_VALUE)

class SimpleAlertDialogFragment() : AppCompatDialogFragment() {

    /**
     * A dialog whose buttons also report as a fragment result under [requestKey] (see
     * [isResultPositive]), so the answer reaches a host that was recreated meanwhile.
     */
    @Suppress("LongParameterList")
    constructor(
        @StringRes titleRes: Int? = null,
        @StringRes messageRes: Int? = null,
        message: String? = null,
        @StringRes positiveButtonText: Int? = null,
        @StringRes negativeButtonText: Int? = null,
        @StyleRes themeOverlayRes: Int? = null,
        requestKey: String? = null
    ) : this() {
        arguments = Bundle().apply {
            putInt(TITLE_STRING_RES, titleRes)
            putInt(MESSAGE_STRING_RES, messageRes)
            putString(MESSAGE_STRING, message)
            putInt(POSITIVE_BUTTON_STRING_RES, positiveButtonText)
            putInt(NEGATIVE_BUTTON_STRING_RES, negativeButtonText)
            putInt(THEME_OVERLAY_RES, themeOverlayRes)
            putString(REQUEST_KEY, requestKey)
        }
    }

    // Callbacks live only on this instance, not in the arguments, so after recreation they are
    // null and the buttons just dismiss.
    var onPositiveButtonClicked: (() -> Unit)? = null
    var onNegativeButtonClicked: (() -> Unit)? = null

    companion object {
        /**
         * Provides a mechanism to create simple dialog fragments
         * @param title The title of the dialog, if both [title] and [titleString] are provided, the string [titleString] will take precedence
         * @param messageResource The message of the dialog, if both [messageResource] and [messageString] are provided, the string [messageString] will take precedence
         * @param extraData Extra data you want to access
         */
        @Suppress("LongParameterList")
        fun newInstance(
            titleString: String? = null,
            messageString: String? = null,
            extraData: Parcelable? = null,
            @StringRes title: Int? = null,
            @StringRes messageResource: Int? = null,
            @StringRes positiveButton: Int? = null,
            @StringRes negativeButton: Int? = null,
            @LayoutRes view: Int? = null
        ): SimpleAlertDialogFragment {
            val fragment = SimpleAlertDialogFragment()

            fragment.arguments = Bundle().apply {
                putInt(TITLE_STRING_RES, title)
                putString(TITLE_STRING, titleString)

                putInt(MESSAGE_STRING_RES, messageResource)
                putString(MESSAGE_STRING, messageString)

                putInt(POSITIVE_BUTTON_STRING_RES, positiveButton)
                putInt(NEGATIVE_BUTTON_STRING_RES, negativeButton)

                putInt(DIALOG_LAYOUT_RES, view)

                putParcelable(EXTRA_DATA, extraData)
            }
            return fragment
        }

        /**
         * The same dialog built from its resources, a message text and the request key its answer
         * is reported under.
         */
        @Suppress("LongParameterList")
        fun newInstance(
            @StringRes titleRes: Int? = null,
            @StringRes messageRes: Int? = null,
            message: String? = null,
            @StringRes positiveButtonText: Int? = null,
            @StringRes negativeButtonText: Int? = null,
            requestKey: String? = null
        ): SimpleAlertDialogFragment = SimpleAlertDialogFragment(
            titleRes = titleRes,
            messageRes = messageRes,
            message = message,
            positiveButtonText = positiveButtonText,
            negativeButtonText = negativeButtonText,
            requestKey = requestKey
        )

        /**
         * Whether the answer reported under the request key was the positive button; a negative
         * button or a cancelled dialog gives false.
         */
        fun isResultPositive(result: Bundle): Boolean = result.getBoolean(RESULT_POSITIVE, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = getInt(THEME_OVERLAY_RES)?.let { AlertDialog.Builder(requireContext(), it) }
            ?: AlertDialog.Builder(requireContext())

        // A custom view does not replace the title, message or buttons set below.
        getInt(DIALOG_LAYOUT_RES)?.let { builder.setView(it) }

        // The string argument wins; the resource is used only when the string is missing or empty.
        getString(TITLE_STRING)?.let { builder.setTitle(it) }
            ?: getInt(TITLE_STRING_RES)?.let { builder.setTitle(it) }

        getString(MESSAGE_STRING)?.let { builder.setMessage(it) }
            ?: getInt(MESSAGE_STRING_RES)?.let { builder.setMessage(it) }

        getInt(POSITIVE_BUTTON_STRING_RES)?.let {
            builder.setPositiveButton(it) { _, _ ->
                onPositiveButtonClicked?.invoke()
                reportResult(true)
            }
        }

        getInt(NEGATIVE_BUTTON_STRING_RES)?.let {
            builder.setNegativeButton(it) { _, _ ->
                onNegativeButtonClicked?.invoke()
                reportResult(false)
            }
        }

        return builder.create()
    }

    val extraData: Parcelable? get() = arguments?.getParcelable(EXTRA_DATA)

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        reportResult(false)
    }

    /**
     * Only dialogs built with a request key report their answer.
     */
    private fun reportResult(positive: Boolean) {
        getString(REQUEST_KEY)?.let { parentFragmentManager.setFragmentResult(it, bundleOf(RESULT_POSITIVE to positive)) }
    }

    // A stored -1 and a missing key both read as null.
    private fun getInt(key: String): Int? = arguments?.getInt(key, NO_VALUE)
        ?.takeIf { it != NO_VALUE }

    // An empty string counts as absent, the same as a missing key.
    private fun getString(key: String): String? = arguments?.getString(key, NO_STRING_VALUE)
        ?.takeIf { it != NO_STRING_VALUE }
}
