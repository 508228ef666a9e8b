/*
 * Base fragment for a modal dialog that places subclass content inside a shared layout, with a
 * full-screen wash behind a clipped scroll view. onCreateView inflates the layout, inserts the
 * subclass view into the content holder, then starts the entry animations and arms the wash's
 * touch listener. A touch outside the scroll view's visible rectangle starts the exit animations.
 * When the content's exit animation ends, dismissedByClickingOut is called and dismiss is posted
 * to the main looper.
 */
package com.atlassian.mobilekit.module.engagekit.dialog

import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.atlassian.mobilekit.module.engagekit.R

abstract class ModalDialogFragment : DialogFragment() {

    private lateinit var dialogContentView: View
    private lateinit var dialogWash: View
    private lateinit var dialogScrollView: View
    private lateinit var dialogContentHolder: FrameLayout

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setStyle runs before super.onCreateDialog builds the Dialog, so the no-title style and
        // theme apply to that dialog.
        setStyle(STYLE_NO_TITLE, R.style.engagekit_dialog_style)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialogContentView = inflater.inflate(R.layout.engagekit_dialog, container)
        dialogWash = dialogContentView.findViewById(R.id.wash)
        dialogScrollView = dialogContentView.findViewById(R.id.ak_dialog_content_scroll_view)
        dialogScrollView.setClipToOutline(true)
        dialogContentHolder = dialogContentView.findViewById(R.id.dialog_content_holder)
        // The holder is passed to the subclass as the container so it can build layout params
        // against it; the returned view is then added to the holder.
        dialogContentHolder.addView(getCustomDialogContent(inflater, dialogContentHolder, savedInstanceState))
        showDialog()
        return dialogContentView
    }

    /**
     * Subclasses build the view shown inside the content holder; it is called once per
     * onCreateView.
     */
    abstract fun getCustomDialogContent(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View
    /**
     * Called only at the end of the outside-touch exit animation, just before dismiss is posted; a
     * direct call to dismiss() does not reach it.
     */
    abstract fun dismissedByClickingOut()

    private fun showDialog() {
        // Returning true consumes every touch on the wash, so nothing beneath it receives the
        // touch; touches inside the scroll view's rectangle do nothing.
        dialogWash.setOnTouchListener { _, ev ->
            val hitRect = Rect()
            dialogScrollView.getGlobalVisibleRect(hitRect)
            if (hitRect.contains(ev.x.toInt(), ev.y.toInt()).not()) {
                // Clearing the listener before the exit starts stops further touches from
                // restarting the animations and calling dismissedByClickingOut again.
                dialogWash.setOnTouchListener(null)
                dismissDialog()
            }
            true
        }
        dialogWash.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.engagekit_dialog_window_in))
        dialogScrollView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.engagekit_dialog_in))
    }

    private fun dismissDialog() {

        val dismissAnime = AnimationUtils.loadAnimation(activity, R.anim.engagekit_dialog_out)
        dismissAnime.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                dismissedByClickingOut()
                // dismiss is posted instead of called inline, so it runs after this animation
                // callback has returned.
                val uiHandler = Handler(Looper.getMainLooper())
                uiHandler.post { dismiss() }
            }
        })

        // Only the content animation has a listener, so its end alone drives dismissal, whatever
        // the duration of the wash animation.
        dialogWash.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.engagekit_dialog_window_out))
        dialogScrollView.startAnimation(dismissAnime)
    }
}
