/*
 * Reacts to the toolbar view model's textStyleVisible flag. Each state update is compared with the
 * last seen value, and only real changes hide or show the soft keyboard. While the menu is shown,
 * touches inside the web view's visible area close it, and the keyboard is hidden whenever the web
 * view is detached.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.app.Activity
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.LifecycleOwner
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard
import com.atlassian.mobilekit.androidextensions.showSoftKeyboard
import com.atlassian.mobilekit.editor.core.internal.EditorToolbarVM
import com.atlassian.mobilekit.editor.hybrid.EditorConfig
import com.atlassian.mobilekit.hybrid.core.AvailabilityCheckingWebView

/**
 * Coordinates the text style menu with the soft keyboard: while the menu is shown on a phone layout
 * the keyboard is hidden, otherwise it is shown again after a short delay.
 */
internal class ToolbarAndKeyboardCoordinator(
    lifecycleOwner: LifecycleOwner,
    private val editorToolbarViewModel: EditorToolbarVM,
    private val webViewContainer: AvailabilityCheckingWebView<EditorWebView>,
    config: EditorConfig,
) {
    /**
     * Null when the web view's context is not an Activity; then the keyboard is hidden without
     * changing the soft input mode.
     */
    private val window: Window? = ((webViewContainer.context as? Activity)?.window)

    /**
     * Seeded from the view model, so a first state that matches it triggers nothing.
     */
    private var previousTextStyleVisible = editorToolbarViewModel.textStyleVisible

    internal fun canDisplayKeyboard(): Boolean {
        // hide keyboard when styles menu is showing
        return !editorToolbarViewModel.textStyleVisible
    }

    internal fun onInterceptTouchEvent(motionEvent: MotionEvent): Boolean {
        if (editorToolbarViewModel.textStyleVisible) {
            // Stays empty if there is no web view, and an empty rectangle contains no point, so
            // the touch passes on.
            val boundingBox = Rect()
            webViewContainer.webView?.run {
                getGlobalVisibleRect(boundingBox)
            }
            if (RectF(boundingBox).contains(motionEvent.rawX, motionEvent.rawY)) {
                // Closing the menu and returning true consumes the touch.
                editorToolbarViewModel.textStyleVisible = false
                return true
            }
        }
        return false
    }

    private fun onTextStyleVisibleChanged(value: Boolean) {
        if (value) {
            val config = webViewContainer.context.resources.configuration
            // Tablet layouts keep the keyboard while the menu is open.
            if (!NextgenFullPageToolbar.useTabletLayout(config)) {
                webViewContainer.webView?.hideSoftKeyboard()
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                return
            }
        }
        // Reached when the menu closes or on tablets; the web view is looked up again after 300 ms
        // because it may be null by then.
        webViewContainer.webView?.postDelayed({
            webViewContainer.webView?.showSoftKeyboard()
        }, 300)
    }

    init {
        editorToolbarViewModel.observeState(lifecycleOwner) { state ->
            val textStyleVisible = state.textStyleVisible
            if (textStyleVisible != previousTextStyleVisible) {
                previousTextStyleVisible = textStyleVisible
                onTextStyleVisibleChanged(textStyleVisible)
            }
        }

        webViewContainer.withWebView {
            // Hide the keyboard when the web view is detached from the window
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewDetachedFromWindow(view: View?) {
                    view?.hideSoftKeyboard()
                }

                override fun onViewAttachedToWindow(view: View?) {
                }
            })
        }
    }

    companion object
}
