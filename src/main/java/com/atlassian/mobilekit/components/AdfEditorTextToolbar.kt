/*
 * Shows a floating Android text action mode for an editor selection and keeps at most one
 * ActionMode at a time. showMenu writes the rect, selection state, context and callbacks into the
 * shared callback. It then either starts a new floating mode or invalidates the current one so
 * that it rereads those values. Both the callback's destroy hook and hide() clear actionMode, so
 * the next showMenu starts a fresh mode.
 */
package com.atlassian.mobilekit.components

import android.app.Activity
import android.view.ActionMode
import android.view.View

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.TextToolbarStatus

import com.atlassian.mobilekit.components.actionmodecallback.FloatingTextActionModeCallback
import com.atlassian.mobilekit.components.actionmodecallback.TextActionModeCallback
import com.atlassian.mobilekit.components.selection.AdfSelectionManagerState

// Text toolbar that requires AdfSelectionManagerState to show its menu
public open class AdfEditorTextToolbar constructor(
    private val view: View
) {

    protected var actionMode: ActionMode? = null
    /**
     * Its onActionModeDestroy clears actionMode when the system dismisses the mode, so the next
     * showMenu starts a new one instead of invalidating a dead one.
     */
    public open val textActionModeCallback: TextActionModeCallback = TextActionModeCallback(
        onActionModeDestroy = { actionMode = null }
    )

    /**
     * Tracks whether the toolbar is currently shown.
     */
    public var status: TextToolbarStatus = TextToolbarStatus.Hidden
        /**
         * Only code in this module can change the status; outside code can read it but not set it.
         */
        internal set

    public fun showMenu(
        rect: Rect,
        selectionManagerState: AdfSelectionManagerState,
        onCopyRequested: (() -> Unit)?,
        onPasteRequested: (() -> Unit)?,
        onPasteAsPlainTextRequested: (() -> Unit)?,
        onCutRequested: (() -> Unit)?,
        onSelectAllRequested: (() -> Unit)?
    ) {
        // All fields are written before the start or invalidate below, so the menu always reads
        // the values from this call.
        textActionModeCallback.rect = rect
        textActionModeCallback.selectionState = selectionManagerState
        textActionModeCallback.context = view.context
        textActionModeCallback.onCopyRequested = onCopyRequested
        textActionModeCallback.onCutRequested = onCutRequested
        textActionModeCallback.onPasteRequested = onPasteRequested
        textActionModeCallback.onPasteAsPlainTextRequested = onPasteAsPlainTextRequested
        textActionModeCallback.onSelectAllRequested = onSelectAllRequested

        if (actionMode == null) {
            this.status = TextToolbarStatus.Shown
            actionMode = TextToolbarHelperMethods.startActionMode(
                view,
                FloatingTextActionModeCallback(textActionModeCallback),
                ActionMode.TYPE_FLOATING
            )
        } else {
            val context = view.context
            // Invalidation runs only for a live Activity; for a non-Activity context the mode is
            // left as it is.
            if (context is Activity && !context.isFinishing && !context.isDestroyed) {
                actionMode?.invalidate()
            }
        }
    }

    public fun hide() {
        // Mark toolbar as Hidden
        this.status = TextToolbarStatus.Hidden
        actionMode?.finish()
        // Cleared here as well, so a later showMenu starts a new mode.
        actionMode = null
    }
}
