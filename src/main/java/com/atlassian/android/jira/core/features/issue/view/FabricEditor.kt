/*
 * Puts a mini editor and a full editor view behind one API, and either of them may be null. Most
 * calls go to whichever editors are present, and reads prefer the mini editor. The full editor
 * gives its content as raw JSON, which is parsed so that callers always get Content. A visibility
 * request made while no view exists is kept in isVisible until resetVisibility applies it. Hint,
 * character limit and self-mention reach only the mini editor.
 */
package com.atlassian.android.jira.core.features.issue.view

import android.view.MotionEvent
import android.view.View
import com.atlassian.android.common.ui.utils.ViewUtils
import com.atlassian.android.jira.core.base.R
import com.atlassian.mobilekit.androidextensions.hideSoftKeyboard
import com.atlassian.mobilekit.editor.hybrid.EditorView
import com.atlassian.mobilekit.editor.mini.MiniEditorView
import com.atlassian.mobilekit.module.editor.MediaToolbarCallback
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.ContentParser
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem

/**
 * This class is a facade to enclose both minieditor and fabric.
 */
internal class FabricEditor(val miniEditor: MiniEditorView?, val editorView: EditorView?) {

    /**
     * Holds the pending visibility, set only when setVisibility runs without a view; null means
     * nothing is pending.
     */
    var isVisible: Boolean? = null

    val view: View?
        get() = miniEditor ?: editorView

    /**
     * Reads the mini editor first, then the full editor, and gives false when both are null;
     * setting the value writes it to both.
     */
    var isEnabled: Boolean
        get() = (miniEditor?.isEnabled ?: editorView?.isEnabled) ?: false
        set(enabled) {
            miniEditor?.isEnabled = enabled
            editorView?.isEnabled = enabled
        }

    fun resetVisibility() {
        isVisible?.let { setVisibility(it) }
        isVisible = null
    }

    fun setVisibility(visible: Boolean) {
        // When view is null, the request is stored in isVisible instead of being applied.
        view?.let { ViewUtils.visibleIf(visible, it) } ?: run { isVisible = visible }
    }

    /**
     * Mini editor content wins, otherwise the full editor's raw JSON is parsed. With neither
     * editor, an empty Content is returned rather than null.
     */
    val content: Content
        get() = miniEditor?.content
            ?: editorView?.rawContent?.let { rawContent -> ContentParser.fromJson(rawContent) }
            ?: Content.emptyContent()

    fun hideSoftKeyboard() {
        miniEditor?.hideSoftKeyboard()
        editorView?.hideSoftKeyboard()
    }

    fun insertMedia(mediaItems: List<MediaUploadItem>) {
        miniEditor?.insertMedia(mediaItems)
        editorView?.insertMedia(mediaItems)
    }

    /**
     * Only the mini editor receives the hint.
     */
    var hint: String = ""
        set(value) {
            miniEditor?.setHint(value)
        }

    fun setCharsLimit(maxBodySize: Int) {
        miniEditor?.charsLimit = maxBodySize
    }

    fun setOnSubmitListener(listener: (Content) -> Unit) {
        miniEditor?.setOnSubmitListener(listener)
        // The full editor submits raw JSON, so it is parsed first and both editors hand the
        // listener the same Content type.
        editorView?.setOnSubmitListener { content -> listener.invoke(ContentParser.fromJson(content)) }
    }

    fun clear() {
        miniEditor?.clear()
        editorView?.clear()
    }

    fun setSelfMention(selfMention: (String) -> Boolean) {
        miniEditor?.selfMention = selfMention
    }

    fun setOnFocusChangeListener(onFocusChangeListener: View.OnFocusChangeListener) {
        // For the mini editor, focus is watched on its inner editor_view child. The full editor's
        // own focus callback is adapted to the View listener, with the editor view as the source.
        miniEditor?.findViewById<View>(R.id.editor_view)
            ?.onFocusChangeListener = onFocusChangeListener
        editorView?.setOnEditorFocusChangedListener { hasFocus -> onFocusChangeListener.onFocusChange(editorView, hasFocus) }
    }

    fun setOnClickListener(listener: View.OnClickListener?) {
        miniEditor?.let {
            it.findViewById<View>(R.id.editor_view)?.setOnClickListener(listener)
        }

        editorView?.findViewById<View>(R.id.editor_web_view)?.let {
            // a short touch on the web view counts as a click; the listener is called on ACTION_UP
            if (listener != null) {
                it.setOnTouchListener(object : View.OnTouchListener {
                    private var downTime: Long = 0
                    private val MAX_TOUCH_DURATION = 100L // ms

                    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                        when (event!!.action) {
                            MotionEvent.ACTION_DOWN -> {
                                this.downTime = event.eventTime
                            }
                            MotionEvent.ACTION_UP -> {
                                val upTime = event.eventTime

                                // Example: a down at 1000 ms and an up at 1080 ms give 80 ms,
                                // within 100, so the listener fires; an up at 1150 ms does not.
                                if (upTime - downTime <= MAX_TOUCH_DURATION) {
                                    listener.onClick(v)
                                }
                            }
                        }
                        // Returning false leaves the event unconsumed, so the web view still
                        // receives and handles it.
                        return false
                    }
                })
            } else {
                it.setOnTouchListener(null)
            }
        }
    }

    /**
     * For each present editor, swaps in a wrapper that sends the seven listed insert actions to
     * callback and delegates every other method to the previous callback.
     */
    fun overrideEditorActionsIfNeeded(callback: () -> Unit) {
        editorView?.let { editorView ->
            val oldCallback = editorView.mediaToolbarCallback
            // Each call wraps whatever callback is current, so repeated calls nest wrappers and
            // the newest overrides take effect.
            editorView.setMediaToolbarCallback(object : MediaToolbarCallback by oldCallback {
                override fun onInsertAttachClicked(inputMethod: String) = callback()
                override fun onInsertFileClicked(inputMethod: String) = callback()
                override fun onInsertAttachImagifyClicked(inputMethod: String) = callback()
                override fun onInsertFromCameraClicked(inputMethod: String) = callback()
                override fun onInsertFromCameraImagifyClicked(inputMethod: String) = callback()
                override fun onInsertVideoFromCameraClicked() = callback()
                override fun onInsertDrawingClicked() = callback()
            })
        }

        miniEditor?.let { miniEditor ->

            val oldCallback = miniEditor.getMediaToolbarCallback()
            miniEditor.setMediaToolbarCallback(object : MediaToolbarCallback by oldCallback {
                override fun onInsertAttachClicked(inputMethod: String) = callback()
                override fun onInsertFileClicked(inputMethod: String) = callback()
                override fun onInsertAttachImagifyClicked(inputMethod: String) = callback()
                override fun onInsertFromCameraClicked(inputMethod: String) = callback()
                override fun onInsertFromCameraImagifyClicked(inputMethod: String) = callback()
                override fun onInsertVideoFromCameraClicked() = callback()
                override fun onInsertDrawingClicked() = callback()
            })
        }
    }
}
