/*
 * On the first drag event the handler adds a full-size hint view to the parent, only once. Drag
 * start accepts only image or video content, fades the hint in and records an analytics event. A
 * drop requests access to the dragged data, turns each clip item's Uri into an upload item and
 * hides the hint. Drag end also hides it, and every other action is declined.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.content.ClipData
import android.graphics.Typeface
import android.util.TypedValue
import android.view.DragEvent
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.androidextensions.resolveActivity
import com.atlassian.mobilekit.editor.hybrid.R
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView
import com.atlassian.mobilekit.module.editor.EditorAnalyticsTracker
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem
import com.google.android.material.snackbar.Snackbar

/**
 * Drag listener for a [FrameLayout] container: shows an upload hint while images or videos
 * are dragged over it and passes dropped Uris to [insertMedia] as media upload items.
 */
internal class DragAndDropHandler(
    private val parent: FrameLayout,
    private val insertMedia: (List<MediaUploadItem>) -> Unit,
    private val analytics: EditorAnalyticsTracker
) : View.OnDragListener {

    private val context = parent.context

    /**
     * Guards addTextView, because adding a view that already has a parent throws.
     */
    private var textViewAdded = false

    /**
     * Created on first use; it fills the parent and starts hidden. Because it is added after the
     * existing children, it draws above them.
     */
    private val textView: SecureTextView by lazy {
        SecureTextView(context).apply {
            text = context.getString(R.string.editor_drag_drop_to_upload)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
            setTypeface(null, Typeface.BOLD)
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            gravity = Gravity.CENTER
            visibility = View.GONE
            setBackgroundColor(context.getColorFromAttributes(R.attr.editorCoreDragTargetColor))
        }
    }

    /**
     * A 300 ms fade that animates only the hint view.
     */
    private val fade: Fade by lazy {
        Fade().apply {
            duration = 300
            addTarget(textView)
        }
    }

    /**
     * Convert the ClipData to upload items and pass them to [insertMedia].
     */
    private fun uploadClipData(data: ClipData) {
        // Any Throwable, from building an item or from insertMedia, shows the failure snackbar. If
        // building fails, insertMedia is never called.
        val mediaItems = mutableListOf<MediaUploadItem>()
        try {
            // With two clip items this reads indices 0 and 1, one upload item each.
            for (index in 0 until data.itemCount) {
                mediaItems.add(MediaUploadItem(context, data.getItemAt(index).uri))
            }
            insertMedia(mediaItems)
        } catch (t: Throwable) {
            Snackbar.make(parent, context.getString(R.string.editor_drag_drop_upload_fail), Snackbar.LENGTH_LONG).show()
        }
    }

    private fun addTextView() {
        if (!textViewAdded) {
            parent.addView(textView)
            textViewAdded = true
        }
    }

    override fun onDrag(v: View?, event: DragEvent?): Boolean {
        // Runs on every event, but the flag makes the insertion happen only once.
        addTextView()

        return when (event?.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                // A null clip description returns false. Declining here means this view gets no
                // further events for this drag.
                event.clipDescription?.run {
                    // Only images and videos are supported
                    if (hasMimeType("image/*") || hasMimeType("video/*")) {
                        TransitionManager.beginDelayedTransition(parent, fade)
                        textView.visibility = View.VISIBLE
                        analytics.trackInvokedDragDropUI()
                        true
                    } else {
                        false
                    }
                } ?: false
            }

            DragEvent.ACTION_DROP -> {
                // If the drag source is another app, we have to request permissions to access
                // data inside the ClipData object.
                context.resolveActivity()?.requestDragAndDropPermissions(event)
                // Called before hiding the hint; any upload failure is handled inside
                // uploadClipData.
                uploadClipData(event.clipData)
                TransitionManager.beginDelayedTransition(parent, fade)
                textView.visibility = View.GONE
                true
            }

            // Hides the hint however the drag finished, including when it was cancelled or dropped
            // elsewhere.
            DragEvent.ACTION_DRAG_ENDED -> {
                TransitionManager.beginDelayedTransition(parent, fade)
                textView.visibility = View.GONE
                true
            }

            else -> {
                // Entered, location and exited events are not handled and return false.
                false
            }
        }
    }
}
