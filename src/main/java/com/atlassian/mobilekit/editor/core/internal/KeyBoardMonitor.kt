/*
 * Tracks the soft keyboard for one view and drives it from a KeyboardStateVM. Global layout
 * callbacks measure whether the keyboard is on screen and store the result in the view model. An
 * observer registered on each resume shows or hides the keyboard when the wanted state differs
 * from the measured one. On destroy, both the observer and the layout listener are unregistered.
 */
package com.atlassian.mobilekit.editor.core.internal

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.atlassian.mobilekit.androidextensions.dpToPx
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard

/**
 * Provides logic to monitor the availability of the on-screen keyboard.
 */
internal class KeyBoardMonitor : ViewTreeObserver.OnGlobalLayoutListener, DefaultLifecycleObserver {

    lateinit var viewModel: KeyboardStateVM
    private lateinit var view: View
    private var observer: Observer<KeyboardStateVM.KeyboardState>? = null

    /**
     * Watches [view]'s layout for the keyboard and follows [lifecycleOwner]'s lifecycle, with a
     * new keyboard state view model.
     */
    constructor(view: View, lifecycleOwner: LifecycleOwner) {
        this.view = view
        viewModel = KeyboardStateVM()
        view.viewTreeObserver.addOnGlobalLayoutListener(this)
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        // Drops the observer from an earlier resume, so repeated resumes leave only one
        // registered.
        observer?.let { viewModel.removeObserver(it) }
        observer = Observer { state ->
            if (state.showKeyboard != state.keyboardVisible) {
                setKeyboardVisibility(state.showKeyboard)
            }
        }
        viewModel.observeState(owner, observer!!)
    }

    fun setKeyboardVisibility(show: Boolean) {
        if (show) {
            view.showSoftKeyboardWithRetry(3)
        } else {
            view.hideSoftKeyboard()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (null != observer) {
            viewModel.removeObserver(observer!!)
        }
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        viewModel.keyboardVisible = isKeyboardVisible()
    }

    fun isKeyboardVisible(): Boolean {
        val visibleRect = Rect()
        view.getWindowVisibleDisplayFrame(visibleRect)

        // This is the height hidden below the visible frame. For example, a 2000 px root with a
        // visible bottom of 1200 gives 800. That exceeds the 198 dp threshold at density 2 (396
        // px), so the keyboard counts as visible.
        val heightDiff = view.rootView.height - visibleRect.bottom
        return heightDiff > view.context.dpToPx(KEYBOARD_DETECTION_THRESHOLD_DP)
    }

    companion object {
        private const val KEYBOARD_DETECTION_THRESHOLD_DP = 198
    }
}
