/*
 * Shows a consent dialog whose text, id and cancelability come from the arguments bundle built by
 * newInstance. A button click reports to the host activity, if it implements
 * UserConsentFragmentParent, with the dialog's id. The click then marks callbackDone and
 * dismisses. Any other dismissal reports onConsentUserDismissedDialog. It does not when the host
 * is finishing or changing configuration, or after setForceRemove.
 */
package com.atlassian.mobilekit.idcore.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment

internal class UserConsentFragment : DialogFragment() {
    /**
     * The lateinit fields are filled by setup from the arguments inside onCreateView. Reading them
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var id: String
    private lateinit var title: String
    private lateinit var message: CharSequence
    private lateinit var positiveButtonText: String
    private var negativeButtonText: String? = null
    /**
     * Set by callers who remove the dialog themselves, so that removal is not reported as a user
     * dismissal.
     */
    private var forceRemove: Boolean = false
    private var isDialogCancelable: Boolean = false

    /**
     * Makes onDismiss skip the dismissal callback after a button has already reported.
     */
    private var callbackDone = false

    /**
     * Found with a safe cast, so a host that does not implement this gets no callbacks.
     */
    internal interface UserConsentFragmentParent {
        fun onConsentPositiveButtonClicked(id: String)
        fun onConsentNegativeButtonClicked(id: String)
        fun onConsentUserDismissedDialog(id: String)
    }

    fun setForceRemove() {
        forceRemove = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val builder = AuthDialogViewBuilder(inflater, container, context)
        // Must run before setCancelable and the builder calls, which read the fields it fills.
        // With null arguments it does nothing, and the next lateinit read throws.
        setup(arguments)
        // When false, back presses and touches outside the dialog do not dismiss it.
        setCancelable(isDialogCancelable)

        builder.title(title)
                .message(message)
                .positiveButton(positiveButtonText) {
                    ((activity as? UserConsentFragmentParent)?.onConsentPositiveButtonClicked(id))
                    // Set before dismissing, because onDismiss checks it.
                    callbackDone = true
                    // Lets the dismissal happen after the state has been saved without throwing
                    // IllegalStateException.
                    dismissAllowingStateLoss()
                }
        // The negative button is added only when text was supplied.
        negativeButtonText?.run {
            builder.negativeButton(this) {
                ((activity as? UserConsentFragmentParent)?.onConsentNegativeButtonClicked(id))
                callbackDone = true
                dismissAllowingStateLoss()
            }
        }

        return builder.build()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Removes the dialog's own title area, since the built view shows the title itself.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        if (callbackDone) {
            return
        }

        val hostActivity = activity

        // A configuration change or finishing host tears the dialog down without any user action,
        // so that is not reported.
        if (hostActivity != null &&
                !hostActivity.isChangingConfigurations &&
                !hostActivity.isFinishing &&
                !forceRemove) {
                val userConsentParent = activity as? UserConsentFragmentParent
                userConsentParent?.onConsentUserDismissedDialog(id)
        }
    }

    private fun setup(arguments: Bundle?) {
        arguments?.run {
            // The !! throws if a key is missing. newInstance always stores these from non-null
            // parameters.
            title = getString(TITLE_KEY)!!
            message = getCharSequence(MESSAGE_KEY)!!
            positiveButtonText = getString(POSITIVE_BUTTON_TEXT_KEY)!!
            negativeButtonText = getString(NEGATIVE_BUTTON_TEXT_KEY)
            id = getString(ID_KEY)!!
            // getBoolean returns false when the key is absent.
            isDialogCancelable = getBoolean(IS_DIALOG_CANCELABLE)
        }
    }

    internal companion object {
        private const val TITLE_KEY = "TITLE_KEY"
        private const val MESSAGE_KEY = "MESSAGE_KEY"
        private const val POSITIVE_BUTTON_TEXT_KEY = "POSITIVE_BUTTON_TEXT_KEY"
        private const val NEGATIVE_BUTTON_TEXT_KEY = "NEGATIVE_BUTTON_TEXT_KEY"
        private const val IS_DIALOG_CANCELABLE = "IS_DIALOG_CANCELABLE"
        private const val ID_KEY = "ID_KEY"
        const val TAG = "UserConsentFragment"

        /**
         * Values go in the arguments bundle, which the fragment framework restores when it
         * recreates the fragment.
         */
        fun newInstance(
            id: String,
            title: String,
            message: CharSequence,
            positiveButtonText: String,
            negativeButtonText: String?,
            isDialogCancelable: Boolean = false
        ): DialogFragment {
            val fragment = UserConsentFragment()
            val bundle = Bundle()
            bundle.putString(ID_KEY, id)
            bundle.putString(TITLE_KEY, title)
            bundle.putCharSequence(MESSAGE_KEY, message)
            bundle.putString(POSITIVE_BUTTON_TEXT_KEY, positiveButtonText)
            // A null is stored as is, and getString later returns null, so there is no negative
            // button.
            bundle.putString(NEGATIVE_BUTTON_TEXT_KEY, negativeButtonText)
            bundle.putBoolean(IS_DIALOG_CANCELABLE, isDialogCancelable)
            fragment.arguments = bundle
            return fragment
        }
    }
}
