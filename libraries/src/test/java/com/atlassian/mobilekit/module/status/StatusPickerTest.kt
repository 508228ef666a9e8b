/*
 * Tests that a StatusPicker set to a status with a local id reports that id together with the text
 * typed. Every reported state is kept, and after typing "Done" and sending the done editor action
 * the last report must carry both values.
 */
package com.atlassian.mobilekit.module.status

import android.view.ContextThemeWrapper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StatusPickerTest {
    @Test
    fun aPickerOpenedForAStatusReportsItsIdWithTheTextTyped() {
        val picker = StatusPicker(ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light))
        val reported = mutableListOf<StatusPickerState>()
        picker.stateChangedListener = { reported += it }

        picker.setState(StatusPickerState(localId = "status-1"))
        // onEditorAction with IME_ACTION_DONE acts as the keyboard's done key after the text is
        // set.
        picker.findViewById<EditText>(R.id.statusText).apply { setText("Done") }.onEditorAction(EditorInfo.IME_ACTION_DONE)

        assertEquals("status-1", reported.last().localId)
        assertEquals("Done", reported.last().text)
    }
}
