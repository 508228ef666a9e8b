/*
 * Checks that SecureEditText refuses copy and cut from its context menu, leaving the clipboard
 * empty and the text in place, while paste is still handled.
 */
package com.atlassian.mobilekit.module.atlaskit.components.secure.view

import android.content.ClipboardManager
import android.content.Context
import android.text.Selection
import android.text.Spannable
import android.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SecureTextViewTest {
    @Test
    fun copyIsRefusedWhileOtherActionsStillRun() {
        val context: Context =
            ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        val view = SecureEditText(context)
        view.setText("secret")
        // Selecting all six characters gives copy and cut something to act on, so a refusal is not
        // due to an empty selection.
        Selection.setSelection(view.text as Spannable, 0, 6)

        // Both return false, meaning the view did not handle the action.
        assertFalse(view.onTextContextMenuItem(android.R.id.copy))
        assertFalse(view.onTextContextMenuItem(android.R.id.cut))
        val clipboard = context.getSystemService(ClipboardManager::class.java)!!
        assertFalse(clipboard.hasPrimaryClip())
        // The cut left the text whole.
        assertTrue(view.text.toString() == "secret")

        // Paste is not restricted: it still reaches the view.
        assertTrue(view.onTextContextMenuItem(android.R.id.paste))
    }
}
