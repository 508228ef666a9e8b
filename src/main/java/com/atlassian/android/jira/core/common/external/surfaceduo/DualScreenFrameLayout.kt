/*
 * Lays out children on a dual-screen device, either across the whole padded area or on one side of
 * the hinge when the window spans both screens. Each measure and layout pass checks whether the
 * first display-mask rect for the current rotation intersects the window. If it does, the rotation
 * read at construction picks either side-by-side halves or stacked halves. Otherwise every child
 * fills the padded area. Children pick a side through the alignment in the nested LayoutParams. In
 * the stacked case, a global focus listener sets a reflow flag, and while the bottom inset is
 * positive that flag moves Full and End children into the top half.
 */
package com.atlassian.android.jira.core.common.external.surfaceduo

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.doOnPreDraw
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.util.android.JiraViewUtils
import com.atlassian.android.jira.core.common.internal.util.android.traverseForActivity
import com.microsoft.device.display.DisplayMask
import kotlin.math.min
import kotlin.properties.Delegates

class DualScreenFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Carries the per-child alignment; any child built without an explicit alignment gets Full.
     */
    class LayoutParams : ViewGroup.LayoutParams {

        var alignment: Alignment = Alignment.Full

        constructor(width: Int, height: Int) : super(width, height)

        constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
            // The TypedArray is recycled inside the run block once the alignment is read, so it is
            // not held past construction.
            context.obtainStyledAttributes(attrs, R.styleable.DualScreenFrameLayout_Layout).run {
                val ordinal =
                    getInt(R.styleable.DualScreenFrameLayout_Layout_layout_alignment, alignment.value)
                // Maps the stored integer back to an enum constant by its value. For example, 2
                // gives End, and any unmatched number such as 5 falls back to Full.
                alignment = when (ordinal) {
                    Alignment.Start.value -> Alignment.Start
                    Alignment.End.value -> Alignment.End
                    else -> Alignment.Full
                }
                recycle()
            }
        }

        /**
         * Only a source that is already this LayoutParams type passes on its alignment; any other
         * type keeps the default Full and only its width and height are copied.
         */
        constructor(layoutParams: ViewGroup.LayoutParams) : super(layoutParams) {
            if (layoutParams is LayoutParams) {
                alignment = layoutParams.alignment
            }
        }

        /**
         * value is the integer compared against the layout_alignment attribute read in the
         * styled-attributes constructor.
         */
        enum class Alignment(val value: Int) {
            Full(0),
            Start(1),
            End(2)
        }
    }

    /**
     * Lazy, so the mask is only built the first time hingeRect is read, and hingeRect reads it
     * only on dual-screen devices.
     */
    private val displayMask by lazy { DisplayMask.fromResourcesRectApproximation(context) }

    private val isDualScreenDevice = context.packageManager.isDualScreenDevice()
    private val windowManager = requireNotNull(ContextCompat.getSystemService(context, WindowManager::class.java))
    private val windowRect = Rect()
    private val locationOnScreen = IntArray(2)
    /**
     * Read once when the view is created; because it is a val, a later rotation is not reflected
     * in this instance.
     */
    private val orientation = if (!isDualScreenDevice) {
        Orientation.Horizontal
    } else {
        Orientation.from(windowManager)
    }

    /**
     * Recomputed on every read, in screen coordinates, for the display's current rotation. It is
     * null on single-screen devices or when the mask returns no rects.
     */
    private val hingeRect: Rect?
        get() {
            if (!isDualScreenDevice) return null

            return displayMask.getBoundingRectsForRotation(windowManager.defaultDisplay.rotation)
                ?.firstOrNull()
        }

    /**
     * The reused windowRect receives the display size, and a zero or negative dimension counts as
     * not spanned before the hinge intersection test runs.
     */
    private val isSpanned: Boolean
        get() {
            val hingeRect = hingeRect ?: return false

            windowManager.defaultDisplay.getRectSize(windowRect)

            if (windowRect.width() <= 0 || windowRect.height() <= 0) return false

            return hingeRect.intersects(
                windowRect.left,
                windowRect.top,
                windowRect.right,
                windowRect.bottom
            )
        }

    /**
     * Read only in onAttachedToWindow to decide whether focus tracking is needed.
     */
    private val dualScreeConfig: DualScreenConfig
        get() = if (isDualScreenDevice && isSpanned) {
            when (orientation) {
                Orientation.Horizontal -> DualScreenConfig.DualPortrait
                Orientation.Vertical -> DualScreenConfig.DualLandscape
            }
        } else {
            DualScreenConfig.None
        }

    /**
     * requestLayout runs only when the value actually flips, so repeated focus changes with the
     * same outcome do not force extra layout passes.
     */
    private var shouldReflowIfKeyboardShowing: Boolean by Delegates.observable(false) { _, prev, next ->
        if (prev != next) {
            requestLayout()
        }
    }

    // We define virtual areas, where we'll put on each one a view group.
    // When the keyboard is showing, children are reflowed into startScreenRect.
    private val startScreenRect: Rect = Rect()
    private val endScreenRect: Rect = Rect()
    private val fullScreenRect: Rect = Rect()

    /**
     * A positive bottom system-window inset is treated as the keyboard being up, but only while
     * reflow is enabled for the focused view.
     */
    val isKeyboardShowing: Boolean
        get() = shouldReflowIfKeyboardShowing && rootWindowInsets.systemWindowInsetBottom > 0

    /**
     * Uses the spec sizes whatever their mode and always reports exactly that size for itself.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        if (isDualScreenDevice && isSpanned) {
            // isSpanned already returned false when hingeRect was null, so a hinge is expected
            // here; it is read again because the getter builds a fresh Rect each time.
            requireNotNull(hingeRect).let { hingeRect ->
                when (orientation) {
                    Orientation.Horizontal -> onMeasureDualPortrait(width, height, hingeRect)
                    Orientation.Vertical -> onMeasureDualLandscape(width, height, hingeRect)
                }
            }
        } else {
            onMeasureSingleScreen(width, height)
        }
        setMeasuredDimension(width, height)
    }

    /**
     * A null focus disables reflow, and a view whose tag is anything but Start (including no tag)
     * enables it. A Start-tagged view defers to pre-draw. There, reflow is enabled only if some
     * element from JiraViewUtils.getParents is a direct child of this layout with non-Start
     * alignment. In that case the view's own alignment is written back into its tag.
     */
    private fun updateReflow(view: View?) {
        when {
            view == null -> shouldReflowIfKeyboardShowing = false
            view.getTag(R.id.tag_screen) !=
                LayoutParams.Alignment.Start -> shouldReflowIfKeyboardShowing = true
            else -> view.doOnPreDraw {
                val foundAlignment = JiraViewUtils.getParents(view).any { parent ->
                    parent.parent == this && parent.getAlignment() != LayoutParams.Alignment.Start
                }

                if (foundAlignment) {
                    view.setTag(R.id.tag_screen, view.getAlignment())
                }
                shouldReflowIfKeyboardShowing = foundAlignment
            }
        }
    }

    /**
     * The hinge is shifted from screen space into this view's space. For example, with the view at
     * screen y 100 and the hinge top at 1350, the local hinge top becomes 1250.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (isDualScreenDevice && isSpanned) {
            getLocationOnScreen(locationOnScreen)

            requireNotNull(hingeRect).let { hingeRect ->
                hingeRect.offset(-locationOnScreen[0], -locationOnScreen[1])

                when (orientation) {
                    Orientation.Horizontal -> onLayoutDualPortrait(hingeRect)
                    Orientation.Vertical -> onLayoutDualLandscape(hingeRect)
                }
            }
        } else {
            onLayoutSingleScreen()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Focus tracking is only registered for the stacked configuration, the only layout that
        // consults the reflow flag.
        if (dualScreeConfig == DualScreenConfig.DualLandscape) {
            // Seeds the reflow flag from whatever already has focus in the hosting activity's
            // window, since the listener only reports later changes.
            val view = context.traverseForActivity()?.window?.currentFocus
            updateReflow(view)
            viewTreeObserver.addOnGlobalFocusChangeListener(onFocusChanged)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnGlobalFocusChangeListener(onFocusChanged)
    }

    /**
     * Children added without params fill this layout and default to Full alignment.
     */
    override fun generateDefaultLayoutParams() =
        LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    override fun generateLayoutParams(attrs: AttributeSet) = LayoutParams(context, attrs)

    override fun generateLayoutParams(p: ViewGroup.LayoutParams) = LayoutParams(p)

    /**
     * Rejecting other types makes the framework convert them through generateLayoutParams(p),
     * which the require checks in measure and layout rely on.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?) = p is LayoutParams

    private val onFocusChanged = ViewTreeObserver.OnGlobalFocusChangeListener { prev, next ->
        if (prev != next) {
            updateReflow(next)
        }
    }

    private fun View.getAlignment(): LayoutParams.Alignment? =
        (layoutParams as? LayoutParams)?.alignment

    /**
     * Side by side: the start area runs from the left padding to the hinge's left edge, and the
     * end area runs from the hinge's right edge to the right padding. The full area ignores the
     * hinge.
     */
    private fun onLayoutDualPortrait(hingeRect: Rect) {
        fullScreenRect.set(
            paddingLeft,
            paddingTop,
            width - paddingRight,
            height - paddingBottom
        )
        startScreenRect.set(
            paddingLeft,
            paddingTop,
            hingeRect.left,
            height - paddingBottom
        )
        endScreenRect.set(
            hingeRect.right,
            paddingTop,
            width - paddingRight,
            height - paddingBottom
        )

        for (child in children) {
            val layoutParams = child.layoutParams
            require(layoutParams is LayoutParams)
            val rect = when (layoutParams.alignment) {
                LayoutParams.Alignment.Full -> fullScreenRect
                LayoutParams.Alignment.Start -> startScreenRect
                LayoutParams.Alignment.End -> endScreenRect
            }

            // The sizes from onMeasureDualPortrait come from halving the width, while these rects
            // come from the offset hinge position, so a child is measured again whenever the two
            // disagree.
            if (child.measuredWidth != rect.width() || child.measuredHeight != rect.height()) {
                child.measure(
                    MeasureSpec.makeMeasureSpec(rect.width(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(rect.height(), MeasureSpec.EXACTLY)
                )
            }

            child.layout(rect.left, rect.top, rect.right, rect.bottom)
        }
    }

    private fun onLayoutDualLandscape(hingeRect: Rect) {
        fullScreenRect.set(
            paddingLeft,
            paddingTop,
            width - paddingRight,
            height - paddingBottom
        )
        // Stacked: the top area ends at the hinge's top edge, clamped to the view height. Its
        // bottom has no padding subtracted.
        startScreenRect.set(
            paddingLeft,
            paddingTop,
            width - paddingRight,
            min(hingeRect.top, height)
        )
        endScreenRect.set(
            paddingLeft,
            hingeRect.bottom,
            width - paddingRight,
            height - paddingBottom
        )

        for (child in children) {
            val layoutParams = child.layoutParams
            require(layoutParams is LayoutParams)
            val rect = when (layoutParams.alignment) {
                LayoutParams.Alignment.Full -> {
                    // While reflow is on and the bottom inset is positive, Full children are
                    // squeezed into the top area instead of covering both screens.
                    if (shouldReflowIfKeyboardShowing && rootWindowInsets.systemWindowInsetBottom > 0
                    ) {
                        startScreenRect
                    } else {
                        fullScreenRect
                    }
                }
                LayoutParams.Alignment.Start -> startScreenRect
                LayoutParams.Alignment.End -> {
                    // End children likewise leave the bottom screen for the top area while the
                    // keyboard is up.
                    if (shouldReflowIfKeyboardShowing && rootWindowInsets.systemWindowInsetBottom > 0
                    ) {
                        startScreenRect
                    } else {
                        endScreenRect
                    }
                }
            }

            // As in the side-by-side case, a child is measured again only when its measured size
            // differs from the chosen rect.
            if (child.measuredWidth != rect.width() || child.measuredHeight != rect.height()) {
                child.measure(
                    MeasureSpec.makeMeasureSpec(rect.width(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(rect.height(), MeasureSpec.EXACTLY)
                )
            }

            child.layout(rect.left, rect.top, rect.right, rect.bottom)
        }
    }

    /**
     * Children keep the sizes from onMeasureSingleScreen, which already match this padded rect.
     */
    private fun onLayoutSingleScreen() {
        for (child in children) {
            child.layout(paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)
        }
    }

    private fun onMeasureDualLandscape(width: Int, height: Int, hingeRect: Rect) {
        // Height of each half with the hinge removed, e.g. height 1800 and hinge height 84 give
        // 858.
        val halfHeight = (height - hingeRect.height()) / 2

        for (child in children) {
            val layoutParams = child.layoutParams
            require(layoutParams is LayoutParams)

            val widthMeasureSpec =
                MeasureSpec.makeMeasureSpec(width - paddingLeft - paddingRight, MeasureSpec.EXACTLY)

            val heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                when (layoutParams.alignment) {
                    LayoutParams.Alignment.Full -> height - paddingTop - paddingBottom
                    // Start subtracts only the top padding and End only the bottom padding, since
                    // each half touches only one outer edge.
                    LayoutParams.Alignment.Start -> halfHeight - paddingTop
                    LayoutParams.Alignment.End -> halfHeight - paddingBottom
                },
                MeasureSpec.EXACTLY
            )

            child.measure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Every child gets the same exact padded size, whatever its alignment.
     */
    private fun onMeasureSingleScreen(width: Int, height: Int) {
        for (child in children) {
            val widthMeasureSpec =
                MeasureSpec.makeMeasureSpec(width - paddingLeft - paddingRight, MeasureSpec.EXACTLY)
            val heightMeasureSpec =
                MeasureSpec.makeMeasureSpec(height - paddingTop - paddingBottom, MeasureSpec.EXACTLY)

            child.measure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    private fun onMeasureDualPortrait(width: Int, height: Int, hingeRect: Rect) {
        // Width of each side with the hinge removed. For example, width 2784 and hinge width 84
        // give 1350.
        val halfWidth = (width - hingeRect.width()) / 2

        for (child in children) {
            val layoutParams = child.layoutParams
            require(layoutParams is LayoutParams)

            val widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                when (layoutParams.alignment) {
                    LayoutParams.Alignment.Full -> width - paddingLeft - paddingRight
                    // Start subtracts only the left padding and End only the right padding, since
                    // the hinge side of each half carries no padding.
                    LayoutParams.Alignment.Start -> halfWidth - paddingLeft
                    LayoutParams.Alignment.End -> halfWidth - paddingRight
                },
                MeasureSpec.EXACTLY
            )

            val heightMeasureSpec =
                MeasureSpec.makeMeasureSpec(height - paddingTop - paddingBottom, MeasureSpec.EXACTLY)

            child.measure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * DualPortrait means side-by-side halves and DualLandscape means stacked halves, following the
     * Orientation each is chosen from.
     */
    enum class DualScreenConfig {
        None,
        DualPortrait,
        DualLandscape
    }

    private enum class Orientation {
        Horizontal,
        Vertical;

        companion object {
            /**
             * Rotation 90 or 270 gives Vertical, which stacks the halves, and rotation 0 or 180
             * gives Horizontal, which puts them side by side. Any other value throws
             * IllegalArgumentException.
             */
            fun from(windowManager: WindowManager): Orientation {
                return when (val rotation = windowManager.defaultDisplay.rotation) {
                    Surface.ROTATION_90, Surface.ROTATION_270 -> Vertical
                    Surface.ROTATION_0, Surface.ROTATION_180 -> Horizontal
                    else -> throw IllegalArgumentException("unknown rotation: $rotation")
                }
            }
        }
    }
}
