package com.atlassian.mobilekit.idcore.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment

/**
 * Error alert with a title, a message and one button. The host activity, as [Listener], is told
 * when the button is pressed (with the fragment's tag as the dialog id) or the alert is dismissed.
 */
class LoginErrorDialogFragment : DialogFragment() {

    interface Listener {
        fun onPositiveErrorDialogButtonClicked(dialogId: String?)

        fun onUserDismissedDialog()
    }

    private var forceRemove: Boolean = false
    private var callbackDone = false

    private val args: Bundle
        get() = arguments ?: Bundle().also { arguments = it }

    fun setTitleRes(title: String) = apply { args.putString(TITLE_KEY, title) }

    fun setMessageRes(message: CharSequence) = apply { args.putCharSequence(MESSAGE_KEY, message) }

    fun setPositiveButtonTextRes(text: String) = apply { args.putString(POSITIVE_BUTTON_TEXT_KEY, text) }

    fun setForceRemove() {
        forceRemove = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return AuthDialogViewBuilder(inflater, container, context)
            .title(args.getString(TITLE_KEY).orEmpty())
            .message(args.getCharSequence(MESSAGE_KEY) ?: "")
            .positiveButton(args.getString(POSITIVE_BUTTON_TEXT_KEY).orEmpty()) {
                callbackDone = true
                (activity as? Listener)?.onPositiveErrorDialogButtonClicked(tag)
                dismissAllowingStateLoss()
            }
            .build()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val hostActivity = activity ?: return
        // Rotation, finishing the host, or forced removal close the dialog without counting as the
        // user dismissing it.
        if (!callbackDone && !forceRemove && !hostActivity.isChangingConfigurations && !hostActivity.isFinishing) {
            (hostActivity as? Listener)?.onUserDismissedDialog()
        }
    }

    private companion object {
        const val TITLE_KEY = "TITLE_KEY"
        const val MESSAGE_KEY = "MESSAGE_KEY"
        const val POSITIVE_BUTTON_TEXT_KEY = "POSITIVE_BUTTON_TEXT_KEY"
    }
}
