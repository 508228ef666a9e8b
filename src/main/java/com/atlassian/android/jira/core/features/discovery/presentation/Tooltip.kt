/*
 * A tooltip bubble that shows a message next to a target view. The constructor styles the text,
 * sets a TooltipBgDrawable background and adds the tooltip to parentView. On the first pre-draw it
 * places itself from the target's window location and, if asked, animates in. While attached, it
 * moves again on each global layout of the parent, and a touch outside closes it. Closing, from a
 * click or an outside touch, animates it out, removes it from the parent when the animation ends,
 * and calls onDismiss right away.
 */
package com.atlassian.android.jira.core.features.discovery.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Outline
import android.util.TypedValue
import android.view.Display
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.AnticipateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.core.view.ViewCompat
import com.atlassian.android.common.ui.utils.SystemUtils
import com.atlassian.android.common.ui.utils.ViewUtils
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.util.android.JiraViewUtils
import com.atlassian.android.jira.core.common.internal.util.android.colorFor
import com.atlassian.android.jira.core.common.internal.util.android.dimenFor
import com.atlassian.android.jira.core.common.internal.util.android.touch.TouchOutsideListener
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView

/**
 * offset is the gap between the target and the tooltip on the side it sits on.
 * maxWidthForPositioning caps the text width and is also passed to the background drawable.
 */
@SuppressLint("ViewConstructor")
class Tooltip @JvmOverloads constructor(
    private val parentView: ViewGroup,
    message: String,
    private val offset: Int = 0,
    private val maxWidthForPositioning: Int = defaultWidth(parentView),
    private val position: Position,
    private val targetView: View,
    private val delay: Long = ANIM_DELAY_DEFAULT_MILLIS,
    private val animate: Boolean = true,
    private val onDismiss: () -> Unit = {}
) : SecureTextView(targetView.context, null, 0),
    TouchOutsideListener.Callback,
    ViewTreeObserver.OnGlobalLayoutListener {

    // The first word is the side of the target the tooltip sits on. The second word is the
    // direction the tooltip extends along that side: TOP_LEFT lines up its right edge with the
    // target's right edge and grows left, and LEFT_TOP lines up bottom edges and grows up.
    enum class Position {
        BOTTOM_RIGHT,
        BOTTOM_CENTER,
        BOTTOM_LEFT,
        LEFT_BOTTOM,
        LEFT_CENTER,
        LEFT_TOP,
        TOP_LEFT,
        TOP_CENTER,
        TOP_RIGHT,
        RIGHT_TOP,
        RIGHT_CENTER,
        RIGHT_BOTTOM;

        val isTop get() = when (this) {
            TOP_LEFT, TOP_CENTER, TOP_RIGHT -> true
            else -> false
        }

        val isBottom get() = when (this) {
            BOTTOM_LEFT, BOTTOM_CENTER, BOTTOM_RIGHT -> true
            else -> false
        }

        val isLeft get() = when (this) {
            LEFT_TOP, LEFT_CENTER, LEFT_BOTTOM -> true
            else -> false
        }

        val isRight get() = when (this) {
            RIGHT_TOP, RIGHT_CENTER, RIGHT_BOTTOM -> true
            else -> false
        }

        /**
         * Only the non-centre variants report an alignment, so every CENTER position is false for
         * all isAligned* properties.
         */
        val isAlignedTop get() = when (this) {
            LEFT_TOP, RIGHT_TOP -> true
            else -> false
        }

        val isAlignedBottom get() = when (this) {
            LEFT_BOTTOM, RIGHT_BOTTOM -> true
            else -> false
        }

        val isAlignedLeft get() = when (this) {
            TOP_LEFT, BOTTOM_LEFT -> true
            else -> false
        }

        val isAlignedRight get() = when (this) {
            TOP_RIGHT, BOTTOM_RIGHT -> true
            else -> false
        }
    }

    // Installed only while attached to a window; see installWindowDelegates.
    private val touchOutsideListener: TouchOutsideListener = TouchOutsideListener(this, this)

    private val backgroundColor: Int by colorFor(R.color.P300)
    private val textColor: Int by colorFor(R.color.text_alt)
    private val tooltipTextSize: Float by dimenFor(R.dimen.tooltip_text_size)
    private val tooltipElevation: Float by dimenFor(R.dimen.tooltip_elevation)
    private val verticalPadding: Float by dimenFor(R.dimen.tooltip_vertical_padding)
    private val horizontalPadding: Float by dimenFor(R.dimen.tooltip_horizontal_padding)
    private val padding: Float by dimenFor(R.dimen.tooltip_bg_padding)

    companion object {
        private const val INVISIBLE_ALPHA = 0f
        private const val VISIBLE_ALPHA = 1f
        private const val INVISIBLE_SCALE = .9f
        private const val VISIBLE_SCALE = 1f
        private const val ANIM_DURATION_MILLIS = 300
        private const val ANIM_DELAY_DEFAULT_MILLIS = 0L

        // Takes the smaller of 75% of the screen width and the tooltip_max_width dimension; for
        // example, a 1080 px screen gives 810, and a 600 px dimension then wins.
        fun defaultWidth(parentView: ViewGroup): Int {
            return minOf(
                (parentView.resources.displayMetrics.widthPixels * 0.75).toInt(),
                parentView.resources.getDimension(R.dimen.tooltip_max_width).toInt()
            )
        }
    }

    init {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, tooltipTextSize)
        setTextColor(textColor)
        maxWidth = maxWidthForPositioning
        text = message

        this.background = TooltipBgDrawable(
            this,
            backgroundColor,
            position,
            maxWidthForPositioning
        )

        setPadding(
            horizontalPadding.toInt(),
            verticalPadding.toInt(),
            horizontalPadding.toInt(),
            verticalPadding.toInt()
        )

        elevation = tooltipElevation

        // Alpha and scale are set before the view is added, so an animated tooltip is not drawn at
        // full size for one frame before animateIn starts.
        if (animate) {
            prepForAnimateIn()
        } else {
            prepForNotAnimatingIn()
        }

        // Positioning waits for pre-draw because calculateXPosition and calculateYPosition read
        // this view's measured width and height, which are zero before layout.
        ViewUtils.onPreDraw(this) {
            updatePosition()
            if (animate) {
                animateIn()
            }
        }

        setOnClickListener {
            closeTooltip()
        }

        // Adding the view attaches it to the window, which triggers onAttachedToWindow and
        // registers the layout and touch listeners.
        parentView.addView(this)

        // clip background as if shadow
        outlineProvider = object : ViewOutlineProvider() {
            // The outline is inset by padding on every side with a fixed 20 px corner radius, so
            // the elevation shadow follows the bubble and not the padded bounds; a 200x100 view
            // with padding 8 gives the rect 8,8 to 192,92.
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(
                    padding.toInt(),
                    padding.toInt(),
                    (view.width - padding).toInt(),
                    (view.height - padding).toInt(),
                    20f
                )
            }
        }
    }

    // Moves the tooltip again whenever the parent lays out, so it follows a target that has moved.
    override fun onGlobalLayout() {
        updatePosition()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        installWindowDelegates()
        // Registered on the parent's observer and removed in onDetachedFromWindow, so the pair
        // stays balanced.
        parentView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        uninstallWindowDelegates()
        parentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    /**
     * [Callback.onTouchOutside]
     */
    override fun onTouchOutside(): Boolean {
        closeTooltip()
        return false
    }

    // Clearing the click listener stops a second click from closing again. onDismiss runs before
    // the out animation ends, while the view is still in the parent.
    private fun closeTooltip() {
        uninstallWindowDelegates()
        setOnClickListener(null)
        animateOut {
            parentView.removeView(this)
        }
        onDismiss()
    }

    private fun installWindowDelegates() {
        // Checked because install needs a window; onAttachedToWindow calls this after super, so
        // the view counts as attached there.
        if (ViewCompat.isAttachedToWindow(this)) {
            touchOutsideListener.install()
        }
    }

    private fun uninstallWindowDelegates() {
        // This runs both in closeTooltip and again in onDetachedFromWindow. An
        // IllegalStateException from the listener is logged, not thrown.
        try {
            touchOutsideListener.uninstall()
        } catch (error: IllegalStateException) {
            Sawyer.safe.wtf(
                "Tooltip",
                error,
                "Tooltip failed to uninstall window delegate"
            )
        }
    }

    private fun prepForAnimateIn() {
        alpha = INVISIBLE_ALPHA
        scaleX = INVISIBLE_SCALE
        scaleY = INVISIBLE_SCALE
    }

    private fun prepForNotAnimatingIn() {
        alpha = VISIBLE_ALPHA
        scaleX = VISIBLE_SCALE
        scaleY = VISIBLE_SCALE
    }

    // Only the in animation uses the configured start delay; animateOut starts at once.
    private fun animateIn() {
        animate()
            .alpha(VISIBLE_ALPHA)
            .scaleX(VISIBLE_SCALE)
            .scaleY(VISIBLE_SCALE)
            .setInterpolator(OvershootInterpolator())
            .setStartDelay(delay)
            .setDuration(ANIM_DURATION_MILLIS.toLong())
    }

    private fun animateOut(endAction: () -> Unit) {
        animate()
            .alpha(INVISIBLE_ALPHA)
            .scaleX(INVISIBLE_SCALE)
            .scaleY(INVISIBLE_SCALE)
            .setInterpolator(AnticipateInterpolator())
            .setDuration(ANIM_DURATION_MILLIS.toLong())
            .withEndAction {
                endAction()
            }
    }

    private fun updatePosition() {
        this.x = calculateXPosition()
        this.y = calculateYPosition()
    }

    private fun calculateXPosition(): Float {
        val location = JiraViewUtils.getLocationInWindow(targetView)
        val xInWindow = location[0].toFloat()
        // The width is capped at maxWidth, in case the measured width is larger.
        val boundedWidth = minOf(this.maxWidth, this.width)

        // add the navigation bar to the position calculation if needed
        val boundedWidthLandscape = if (checkDeviceRotation(Surface.ROTATION_270)) {
            // When the display is rotated 270 degrees, twice the navigation bar height is added to
            // the width used for alignment.
            boundedWidth + (navBarHeight * 2)
        } else boundedWidth

        // For a target at x=100 with width 40 and a tooltip 200 wide, TOP_CENTER gives 100 +
        // (40-200)/2 = 20. TOP_RIGHT and BOTTOM_RIGHT fall to the else branch, so the tooltip
        // starts at the target's left edge and extends right.
        return when (this.position) {
            Tooltip.Position.TOP_LEFT, Tooltip.Position.BOTTOM_LEFT ->
                xInWindow + (targetView.width - boundedWidthLandscape)
            Tooltip.Position.TOP_CENTER, Tooltip.Position.BOTTOM_CENTER ->
                xInWindow + (targetView.width - boundedWidthLandscape) / 2
            Tooltip.Position.LEFT_TOP, Tooltip.Position.LEFT_CENTER,
            Tooltip.Position.LEFT_BOTTOM ->
                xInWindow - (boundedWidthLandscape + this.offset)
            Tooltip.Position.RIGHT_TOP, Tooltip.Position.RIGHT_CENTER,
            Tooltip.Position.RIGHT_BOTTOM ->
                xInWindow + (targetView.width + this.offset)
            else -> xInWindow
        }
    }

    private fun calculateYPosition(): Float {
        val location = JiraViewUtils.getLocationInWindow(targetView)
        val statusBarHeight = SystemUtils.getStatusBarHeight(context)
        // y position in window minus the status bar
        val yInWindow = location[1].toFloat() - statusBarHeight

        // BOTTOM_* with a target height of 40 and an offset of 8 gives 240 + 48 = 288. LEFT_BOTTOM
        // and RIGHT_BOTTOM fall to the else branch, which lines up top edges so the tooltip
        // extends downward.
        return when (this.position) {
            Tooltip.Position.TOP_LEFT, Tooltip.Position.TOP_CENTER,
            Tooltip.Position.TOP_RIGHT -> yInWindow -
                (this.height + this.offset)
            Tooltip.Position.BOTTOM_LEFT, Tooltip.Position.BOTTOM_CENTER,
            Tooltip.Position.BOTTOM_RIGHT ->
                yInWindow + (targetView.height + this.offset)
            Tooltip.Position.LEFT_TOP, Tooltip.Position.RIGHT_TOP ->
                yInWindow + (targetView.height - this.height)
            Tooltip.Position.LEFT_CENTER, Tooltip.Position.RIGHT_CENTER ->
                yInWindow + (targetView.height - this.height) / 2
            else -> yInWindow
        }
    }

    // find the height of the bottom nav bar
    private val navBarHeight: Int
        get() {
            val resources = context.resources
            // Looks up the platform's dimension by name and falls back to 0 when the resource id
            // is not found.
            val resourceId =
                resources.getIdentifier("navigation_bar_height", "dimen", "android")
            return if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else 0
        }

    // check the current device rotation to see if we need to adjust the positioning of the tooltip
    private fun checkDeviceRotation(targetRotation: Int): Boolean {
        val windowService = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display: Display? = windowService.defaultDisplay
        // A null display compares unequal to the target rotation, so this returns false.
        return display?.rotation == targetRotation
    }
}
