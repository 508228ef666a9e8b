/*
 * Shows a TabLayout with edge shadows that hint at tabs scrolled out of view. When showShadows is
 * on, the view listens for scroll changes in its view tree, but only while attached to a window.
 * On each scroll it recomputes which edges can still scroll. The flag's observer and the attach
 * and detach hooks share the job of adding and removing that listener.
 */
package com.atlassian.android.jira.core.features.pvs.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.atlassian.android.jira.core.app.databinding.ViewPvsViewSwitcherBinding
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.google.android.material.tabs.TabLayout
import kotlin.properties.Delegates

class PvsViewSwitcher @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewTreeObserver.OnScrollChangedListener {

    private val binding = ViewPvsViewSwitcherBinding.inflate(layoutInflater, this)

    /**
     * The observer runs after the new value is stored, so updateShadows already reads the new
     * flag. Assigning the same value again does nothing, which keeps the scroll listener from
     * being added twice.
     */
    var showShadows: Boolean by Delegates.observable(false) { _, previous, current ->
        if (current != previous) {
            when {
                current -> showShadows()
                !current -> hideShadows()
            }
        }
    }

    val switcher: TabLayout
        get() = binding.viewSwitcher

    init {
        // This runs while showShadows is still false, so both shadows start hidden.
        updateShadows()
    }

    override fun onScrollChanged() = updateShadows()

    /**
     * The listener is added here only while shadows are on. A flag change made while detached only
     * updates visibility, and this hook registers the listener once the view is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (showShadows) {
            viewTreeObserver.addOnScrollChangedListener(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (showShadows) {
            viewTreeObserver.removeOnScrollChangedListener(this)
        }
    }

    internal fun showShadows() {
        if (isAttachedToWindow) {
            viewTreeObserver.addOnScrollChangedListener(this)
        }
        updateShadows()
    }

    internal fun hideShadows() {
        if (isAttachedToWindow) {
            viewTreeObserver.removeOnScrollChangedListener(this)
        }
        updateShadows()
    }

    private fun updateShadows() {
        if (showShadows) {
            // canScrollHorizontally(-1) is true when tabs are hidden past the left edge and
            // canScrollHorizontally(1) when they are hidden past the right. For example, at the
            // start of the strip only the right shadow shows.
            binding.switcherShadowLeft.visibility = if (binding.viewSwitcher.canScrollHorizontally(-1)) View.VISIBLE else View.GONE
            binding.switcherShadowRight.visibility = if (binding.viewSwitcher.canScrollHorizontally(1)) View.VISIBLE else View.GONE
        } else {
            binding.switcherShadowLeft.visibility = View.GONE
            binding.switcherShadowRight.visibility = View.GONE
        }
    }
}
