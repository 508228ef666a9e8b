/*
 * Builds a two-row vertical header. The first row is a Toolbar holding the title view; the second
 * row holds the project view tab switcher and any expanded action views. Where the switcher goes
 * is fixed once, at construction: on a tablet in landscape that is not dual-screen it sits inside
 * the toolbar row, otherwise it sits in the second row. Callers push tab lists through
 * updateProjectViews, which passes the user's tab picks to onProjectViewSelected. They swap the
 * second row between switcher and extension views with addExtensions and removeExtension. On a
 * dual-screen device spanned across the hinge in horizontal orientation, measuring narrows the
 * whole view so it ends at the hinge.
 */
package com.atlassian.android.jira.core.features.pvs.ui

import android.content.Context
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.Surface
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.StringRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.external.surfaceduo.isDualScreenDevice
import com.google.android.material.tabs.TabLayout
import com.microsoft.device.display.DisplayMask

/**
 * Duration in milliseconds of the AutoTransition used when extensions are added or removed with
 * animation.
 */
private const val TRANSITION_DURATION = 125L

class PvsToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var onProjectViewSelected: ((ProjectView) -> Unit)? = null

    /**
     * Lazy, so the display mask is read only when getHingeRect runs on a dual-screen device;
     * getHingeRect returns early on other devices.
     */
    private val displayMask: DisplayMask by lazy { DisplayMask.fromResourcesRectApproximation(context) }

    private val isDualScreenDevice: Boolean = context.packageManager.isDualScreenDevice()
    private val windowManager = requireNotNull(ContextCompat.getSystemService(context, WindowManager::class.java))
    private val windowRect = Rect()
    /**
     * Read once from the display rotation at construction, so a later rotation does not change it;
     * devices that are not dual-screen are always Horizontal.
     */
    private val deviceOrientation = if (isDualScreenDevice) {
        Orientation.from(windowManager)
    } else {
        Orientation.Horizontal
    }

    /**
     * True only for a non-dual-screen tablet in landscape; then the switcher is placed inside the
     * toolbar row instead of the second row.
     */
    private val isCondensed = when {
        isDualScreenDevice -> false
        !resources.getBoolean(R.bool.is_tablet) -> false
        else -> resources.configuration.orientation == ORIENTATION_LANDSCAPE
    }

    /**
     * Second row under the toolbar. In the non-condensed layout it permanently holds the switcher;
     * in both layouts it also receives extension views.
     */
    private val extensionContainer = FrameLayout(context)

    /**
     * Forwards the selected tab's [ProjectView] to [onProjectViewSelected].
     */
    private val onProjectViewSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // Tags are set to a ProjectView in updateProjectViews, so any other tag means a tab
            // was added elsewhere, and this throws.
            onProjectViewSelected?.invoke(tab.tag as? ProjectView ?: error("tag is not ProjectView"))
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
            // no-op
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            // no-op
        }
    }

    val toolbar = Toolbar(context)

    var titleView: PvsTitleView
    private val pvsViewSwitcher: PvsViewSwitcher

    init {
        orientation = VERTICAL

        val typedValue = TypedValue()
        // The themed context picks the dual-screen style when needed; the child views
        // and the sizes below are resolved from it
        val themedContext = ContextThemeWrapper(
            context,
            if (isDualScreenDevice) {
                R.style.PvsToolbar_Duo
            } else {
                R.style.PvsToolbar
            }
        )

        val tabSize: Int = themedContext.resources.getDimensionPixelSize(R.dimen.pvs_tabs_size)
        // Resolves the action bar height attribute from the themed context; the resulting
        // resourceId is then used as the toolbar row height.
        themedContext.theme.resolveAttribute(R.attr.actionBarSize, typedValue, true)

        titleView = PvsTitleView(themedContext)
        pvsViewSwitcher = PvsViewSwitcher(themedContext)

        toolbar.id = R.id.toolbar
        toolbar.setNavigationIcon(R.drawable.jira_ic_up)
        toolbar.setCollapseIcon(R.drawable.jira_ic_up)

        addView(
            toolbar,
            LayoutParams(
                MATCH_PARENT,
                resources.getDimensionPixelSize(typedValue.resourceId)
            )
        )
        addView(
            extensionContainer,
            LayoutParams(
                MATCH_PARENT,
                WRAP_CONTENT
            )
        )

        // Condensed layout: title and a centered switcher share the toolbar row, so the extension
        // container stays empty until an extension is added.
        if (isCondensed) {
            toolbar.addView(
                titleView,
                LayoutParams(
                    WRAP_CONTENT,
                    WRAP_CONTENT
                )
            )
            val container = FrameLayout(context)
            container.addView(
                pvsViewSwitcher,
                FrameLayout.LayoutParams(
                    WRAP_CONTENT,
                    MATCH_PARENT
                ).also { params ->
                    params.gravity = Gravity.CENTER
                }
            )

            toolbar.addView(
                container,
                FrameLayout.LayoutParams(
                    MATCH_PARENT,
                    MATCH_PARENT
                )
            )

            pvsViewSwitcher.showShadows = true
        } else {
            toolbar.addView(
                titleView,
                LayoutParams(
                    WRAP_CONTENT,
                    WRAP_CONTENT
                )
            )
            // Non-condensed layout: the switcher sits centered in the second row, with its height
            // fixed to the tab size.
            extensionContainer.addView(
                pvsViewSwitcher,
                FrameLayout.LayoutParams(
                    WRAP_CONTENT,
                    tabSize
                ).also { params ->
                    params.gravity = Gravity.CENTER_HORIZONTAL
                }
            )
            pvsViewSwitcher.showShadows = false
        }
    }

    /**
     * Returns null on devices that are not dual-screen, or when the mask has no bounding rect for
     * the current rotation; otherwise it returns the first rect.
     */
    private fun getHingeRect(): Rect? {
        if (!isDualScreenDevice) return null

        val rotation = windowManager.defaultDisplay.rotation
        return displayMask.getBoundingRectsForRotation(rotation)?.firstOrNull()
    }

    /**
     * Compares the hinge rect with the full display size; a zero or negative size counts as not
     * spanned. Example: display 0..2784 wide and hinge 1350..1434 overlap, so this returns true.
     */
    private fun isSpanned(): Boolean {
        val hingeRect = getHingeRect() ?: return false
        windowManager.defaultDisplay.getRectSize(windowRect)

        if (windowRect.width() <= 0 || windowRect.height() <= 0) return false

        return hingeRect.intersects(
            windowRect.left,
            windowRect.top,
            windowRect.right,
            windowRect.bottom
        )
    }

    private fun isSwitcherVisible() = pvsViewSwitcher.visibility == View.VISIBLE

    /**
     * Only toggles between GONE and VISIBLE. INVISIBLE, set while an extension is shown, is left
     * alone, so a tab update does not reveal the switcher over the extension.
     */
    private fun setSwitcherVisible(isVisible: Boolean) {
        if (pvsViewSwitcher.visibility == View.GONE && isVisible) {
            pvsViewSwitcher.visibility = View.VISIBLE
        } else if (pvsViewSwitcher.visibility == View.VISIBLE && !isVisible) {
            pvsViewSwitcher.visibility = View.GONE
        }
    }

    /**
     * The listener is detached first, so addTab with a selected flag and select() below don't
     * report programmatic changes to onProjectViewSelected; it is re-attached at the end.
     */
    fun updateProjectViews(projectViews: ProjectViews) {
        pvsViewSwitcher.switcher.clearOnTabSelectedListeners()

        // Rebuilds when the count differs or any position holds a different view. Example: tabs
        // [Board, Backlog] against available [Board, Backlog, Reports] differ in size, so the tabs
        // are rebuilt; the same list with a new current only reselects.
        val needsRebuild = if (projectViews.available.size == pvsViewSwitcher.switcher.tabCount) {
            val currentTabs = pvsViewSwitcher.switcher.getTabs()
                .map {
                    requireNotNull(it.tag as? ProjectView)
                }
            currentTabs.zip(projectViews.available.asSequence()) { a, b -> a == b }.any { !it }
        } else {
            true
        }

        if (needsRebuild) {
            pvsViewSwitcher.switcher.removeAllTabs()
            projectViews.available.forEach { projectView ->
                val tab =
                    pvsViewSwitcher.switcher.newTab().apply {
                        setText(getTitle(projectView))
                        tag = projectView
                    }

                pvsViewSwitcher.switcher.addTab(tab, projectView == projectViews.current)
            }
        } else {
            // first throws if current is not among the tabs; the view model's buildProjectViews
            // always picks current from the available list.
            pvsViewSwitcher.switcher
                .getTabs()
                .first { it.tag == projectViews.current }
                .select() // the selection listener is detached at this point
        }

        // Hides the switcher when there are no tabs at all.
        setSwitcherVisible(pvsViewSwitcher.switcher.tabCount > 0)
        pvsViewSwitcher.switcher.addOnTabSelectedListener(onProjectViewSelectedListener)
    }

    /**
     * When spanned across the hinge in horizontal orientation, the width is cut to the hinge's
     * left edge so the header stays on the first screen. Example: with the hinge left at 1350, the
     * width is measured as exactly 1350 px. Otherwise the given size is reused, but as EXACTLY
     * whatever the incoming mode.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = when {
            isDualScreenDevice && isSpanned() && deviceOrientation == Orientation.Horizontal -> {
                // isSpanned returned true only after getHingeRect gave a non-null rect.
                requireNotNull(getHingeRect()).left
            }
            else -> {
                MeasureSpec.getSize(widthMeasureSpec)
            }
        }

        val spec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        super.onMeasure(spec, heightMeasureSpec)
    }

    /**
     * Starting the transition before the view changes makes those changes animate. Each call adds
     * another view stacked in the container, with a minimum height of the tab size. The switcher
     * is set INVISIBLE rather than GONE, and the created view is returned to the caller.
     */
    fun addExtensions(actionProvider: ExpandedActionProvider, animate: Boolean = false): View {
        if (animate) {
            val duration: Long = TRANSITION_DURATION
            TransitionManager.beginDelayedTransition(extensionContainer, AutoTransition().setDuration(duration))
        }

        val view = actionProvider.onCreateExpandedActionView(extensionContainer)
        val params = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        view.minimumHeight = resources.getDimensionPixelSize(R.dimen.pvs_tabs_size)

        extensionContainer.addView(view, params)

        // INVISIBLE keeps the switcher's space while the extension is shown
        pvsViewSwitcher.visibility = View.INVISIBLE
        return view
    }

    /**
     * Removes every child except the switcher, so all stacked extensions go at once. The children
     * are copied to a list first, so removeView doesn't change the sequence while it is being
     * iterated.
     */
    fun removeExtension(animate: Boolean = false) {
        if (animate) {
            val duration: Long = TRANSITION_DURATION
            TransitionManager.beginDelayedTransition(extensionContainer, AutoTransition().setDuration(duration))
        }

        extensionContainer.children
            .filter { it !is PvsViewSwitcher }
            .toList()
            .forEach { extensionContainer.removeView(it) }

        pvsViewSwitcher.visibility = View.VISIBLE
    }

    /**
     * Get snapshot list of all tabs
     */
    private fun TabLayout.getTabs(): Sequence<TabLayout.Tab> {
        // The sequence body runs only when iteration starts, so the tab list is captured at that
        // moment, not when getTabs is called.
        return sequence {
            val tabList = (0 until tabCount)
                .mapNotNull { getTabAt(it) }

            val iterator = tabList.iterator()
            for (tab in iterator) {
                yield(tab)
            }
        }
    }

    /**
     * Derived from display rotation: 90 and 270 are Vertical, 0 and 180 Horizontal, and any other
     * value throws.
     */
    private enum class Orientation {
        Horizontal,
        Vertical;

        companion object {
            fun from(windowManager: WindowManager): Orientation = when (val rotation = windowManager.defaultDisplay.rotation) {
                Surface.ROTATION_90 -> Vertical
                Surface.ROTATION_270 -> Vertical
                Surface.ROTATION_0 -> Horizontal
                Surface.ROTATION_180 -> Horizontal
                else -> throw IllegalArgumentException("unknown rotation: $rotation")
            }
        }
    }

    /**
     * DEFAULT throws; the view model's isEnabled never enables DEFAULT, so it never becomes a tab.
     */
    @StringRes
    private fun getTitle(projectView: ProjectView): Int {
        return when (projectView) {
            ProjectView.Board -> R.string.project_view_title_board
            ProjectView.Backlog -> R.string.project_view_title_backlog
            ProjectView.Timeline -> R.string.project_view_title_roadmap
            ProjectView.Releases -> R.string.project_view_title_releases
            ProjectView.Reports -> R.string.project_view_title_reports
            ProjectView.Settings -> R.string.project_view_title_settings
            ProjectView.JwmSummary -> R.string.project_view_title_summary
            ProjectView.Forms -> R.string.project_view_title_forms
            ProjectView.Approvals -> R.string.project_view_title_approvals
            ProjectView.DEFAULT -> throw IllegalArgumentException("Default tab has no title")
        }
    }
}
