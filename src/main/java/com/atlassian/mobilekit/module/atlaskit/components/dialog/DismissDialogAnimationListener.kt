/*
 * When the dismiss animation ends, records the click-out dismissal on the fragment and then
 * dismisses it.
 */
package com.atlassian.mobilekit.module.atlaskit.components.dialog

import android.os.Handler
import android.os.Looper
import android.view.animation.Animation

internal class DismissDialogAnimationListener constructor(val fragment: ModalDialogFragment) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }
    override fun onAnimationEnd(animation: Animation?) {
        fragment.dismissedByClickingOut()
        val handler = Handler(Looper.getMainLooper())
        // Posted to the main looper so the dismissal runs on the main thread in a later message.
        handler.post { fragment.dismiss() }
    }
    override fun onAnimationRepeat(animation: Animation?) {
    }
}
