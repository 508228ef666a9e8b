/*
 * Checks that KeyBoardMonitor, attached to a view and a lifecycle owner, leaves a soft keyboard
 * that was opened through InputMethodManager open after its view model marks the keyboard visible.
 * Robolectric's shadow of InputMethodManager tracks whether soft input is visible.
 */
package com.atlassian.mobilekit.editor.core.internal

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KeyBoardMonitorTest {

    @Test
    fun keyboardOpenedByTheUserStaysOpen() {
        val context = RuntimeEnvironment.getApplication()
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        val view = View(context)
        val monitor = KeyBoardMonitor(view, owner)
        // The owner is moved to RESUMED before the keyboard is opened.
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        val imm = context.getSystemService(InputMethodManager::class.java)
        imm.showSoftInput(view, 0)

        // Setting this to true must not hide the keyboard that is already shown.
        monitor.viewModel.keyboardVisible = true

        assertTrue(shadowOf(imm).isSoftInputVisible)
    }
}
