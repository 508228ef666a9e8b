/*
 * Shows a String or string-resource message as a snackbar on a target view and links its dismissal
 * to the Message base. displayMessage builds the snackbar, passes it through configure and
 * applyOnDismiss, then shows it with app insets; onReset later detaches and dismisses it through
 * the two stored fields.
 */
package com.atlassian.android.jira.core.common.internal.presentation.message.app

import android.view.View
import androidx.annotation.StringRes
import com.atlassian.android.jira.core.common.internal.presentation.message.onDismiss
import com.atlassian.android.jira.core.common.internal.util.`object`.applyIf
import com.atlassian.android.jira.core.common.internal.presentation.message.Message
import com.atlassian.android.jira.core.common.internal.presentation.applyAppInsets
import com.atlassian.jira.infrastructure.ui.util.makeSnackbar
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

@Deprecated("Snackbars are being removed app-wide")
open class SnackbarMessage private constructor(
    val message: Any,
    @BaseTransientBottomBar.Duration val length: Int = Snackbar.LENGTH_LONG,
    @StringRes val actionNameId: Int = 0,
    priority: Int = 5,
    val action: () -> Unit = Message.DEFAULT_ACTION
) : Message(priority) {

    constructor(
        @StringRes message: Int,
        @BaseTransientBottomBar.Duration length: Int = Snackbar.LENGTH_LONG,
        @StringRes actionNameId: Int = 0,
        priority: Int = 5,
        action: () -> Unit = {}
    ) : this(message as Any, length, actionNameId, priority, action)

    @JvmOverloads
    constructor(
        message: String,
        @BaseTransientBottomBar.Duration length: Int = Snackbar.LENGTH_LONG,
        @StringRes actionNameId: Int = 0,
        priority: Int = 5,
        action: () -> Unit = {}
    ) : this(message as Any, length, actionNameId, priority, action)

    /**
     * Both stay null until displayMessage runs and then hold the last snackbar shown, which
     * onReset acts on.
     */
    private var callback: BaseTransientBottomBar.BaseCallback<Snackbar>? = null
    private var snackbar: Snackbar? = null

    override fun displayMessage(targetView: View) {
        // Only the String and Int constructors can reach the private primary one, so message is
        // always one of these two types.
        snackbar = when (message) {
            is String -> configure(targetView.makeSnackbar(message, length))
            is Int -> configure(targetView.makeSnackbar(message, length))
            else -> error("message must be string or int, this should be enforced by the constructors")
        }
        callback = applyOnDismiss(snackbar!!)

        requireNotNull(snackbar).applyAppInsets().show()
    }

    override fun onReset() {
        // The callback is removed first so the dismiss below does not also run the applyOnDismiss
        // callback; if nothing was shown, the safe call skips the whole call, callback!! included.
        snackbar?.removeCallback(callback!!)
        snackbar?.dismiss()
    }

    /**
     * With actionNameId 0 the snackbar comes back unchanged; otherwise tapping the action calls
     * dismiss(false) before the supplied action.
     */
    open fun configure(snackbar: Snackbar): Snackbar = snackbar.applyIf(actionNameId != 0) {
        setAction(actionNameId) {
            dismiss(false)
            action.invoke()
        }
    }

    open fun applyOnDismiss(snackbar: Snackbar): BaseTransientBottomBar.BaseCallback<Snackbar> = snackbar.onDismiss { _, _ ->
        dismiss()
    }
}
