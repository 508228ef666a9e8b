/*
 * Shows a cancellable circular progress overlay. The constructor inflates a layout from the
 * generated binding and adds its root as the only child. setProgress drives the wheel, and show
 * and hide fade that root in and out through its view property animator. Because show and hide
 * share that one animator, each call replaces the other's pending fade, and show clears the end
 * listener that hide installs. The cancel hook resets the wheel before passing the click on.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.share

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

import com.atlassian.mobilekit.module.mediaservices.viewer.databinding.MediaservicesCircularProgressIndicatorBinding

import kotlin.math.max
import kotlin.math.min

class CircularProgressIndicator(
    context: Context,
    attributeSet: AttributeSet?,
    layoutInflater: LayoutInflater
) : FrameLayout(context, attributeSet) {
    companion object AnimationConstants {
        private const val OPAQUE_ALPHA = 1.0f
        private const val TRANSPARENT_ALPHA = 0.0f

        private const val SHOW_DURATION = 500L
        private const val SHOW_DELAY = 500L

        private const val HIDE_DURATION = 250L
        private const val HIDE_DELAY = 0L
    }

    /**
     * Constructor used for inflation from XML; it takes the inflater from the context.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, LayoutInflater.from(context))

    private val binding: MediaservicesCircularProgressIndicatorBinding
    private val container: RelativeLayout

    init {
        binding = MediaservicesCircularProgressIndicatorBinding.inflate(layoutInflater)
        container = binding.root
        addView(container)
    }

    fun setProgress(percent: Int) {
        // Clamps to 0..100 and passes a 0..1 fraction, so 150 gives 1.0, -5 gives 0.0 and 42 gives
        // 0.42.
        val validPercent = max(0, min(100, percent))
        binding.progressWheel.setProgress(validPercent.toFloat() / 100)
    }

    fun show() {
        // Cancel first, and clear the listener below; otherwise the end listener that hide
        // installs would still be attached and would set the container GONE once the fade-in ends.
        container.animate().cancel()
        container.visibility = View.VISIBLE
        container.alpha = TRANSPARENT_ALPHA
        // Waits 500 ms, then fades in over 500 ms, so the overlay is fully opaque 1000 ms after
        // the call.
        container.animate()
            .setDuration(SHOW_DURATION)
            .setStartDelay(SHOW_DELAY)
            .alpha(OPAQUE_ALPHA)
            .setListener(null)
    }

    fun hide() {
        container.animate()
            .setDuration(HIDE_DURATION)
            .setStartDelay(HIDE_DELAY)
            .alpha(TRANSPARENT_ALPHA)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Runs only once the fade-out ends, so the container stays in the layout while
                    // it fades.
                    container.visibility = View.GONE
                }
            })
    }

    fun onCancelClicked(onClickListener: OnClickListener) {
        binding.cancelButton.setOnClickListener {
            binding.progressWheel.setProgress(0f)
            onClickListener.onClick(it)
        }
    }
}
