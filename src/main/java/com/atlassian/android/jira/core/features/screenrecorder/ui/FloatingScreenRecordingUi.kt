/*
 * Shows a draggable overlay window with the screen recording controls. It is added to the
 * WindowManager lazily on the first state change and removed by dismiss. Button taps only send
 * start, stop or cancel intents to ScreenRecordingService. Touch handling is split:
 * onInterceptTouchEvent takes a gesture away from the buttons once it passes the touch slop, and
 * dispatchTouchEvent moves the window directly by rewriting its LayoutParams. On release, an
 * OverScroller fling continues the motion frame by frame through the self-reposting performFling
 * runnable, clamped to the screen. The window must be shown before any touch arrives, because the
 * velocity tracker and window layout params exist only while shown.
 */
package com.atlassian.android.jira.core.features.screenrecorder.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.graphics.drawable.Animatable
import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.OverScroller
import android.view.animation.Interpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewFloatingScreenRecordingUiBinding
import com.atlassian.android.jira.core.base.di.qualifier.ScreenTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.features.screenrecorder.di.ScreenRecording
import com.atlassian.android.jira.core.features.screenrecorder.service.ScreenRecordingService
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.pow
import kotlin.properties.Delegates

/**
 * Not focusable, so key input keeps going to the app beneath; not touch-modal, so touches outside
 * the controls pass through to other windows.
 */
private const val FLAGS = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
/**
 * Passed to computeCurrentVelocity, so velocities come out in pixels per second.
 */
private const val VELOCITY_UNIT_SECONDS = 1000
/**
 * API 26 and later require the application overlay type for overlay windows; older releases use
 * the system alert type.
 */
internal val WINDOW_TYPE =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_SYSTEM_ALERT

@SuppressLint("ViewConstructor")
internal class FloatingScreenRecordingUi
@Inject constructor(
    @ScreenRecording context: Context,
    @ScreenTracker private val tracker: JiraUserEventTracker,
    private val account: Account
) : ConstraintLayout(context), ScreenRecordingUi {

    private val binding = ViewFloatingScreenRecordingUiBinding.inflate(layoutInflater, this)

    private val windowManager = requireNotNull(ContextCompat.getSystemService(context, WindowManager::class.java)) {
        "WindowManager cannot be null"
    }
    // Ease-out curve (t-1)^5+1: t=0 gives 0, t=0.5 gives 0.96875 and t=1 gives 1, so a fling
    // covers most of its distance early and slows gently.
    private val overScroller =
        OverScroller(context, Interpolator { t -> (t - 1.0f).pow(5) + 1.0f })

    // Window position and raw finger position captured at ACTION_DOWN; moves are applied as
    // offsets from these.
    private var touchDownPositionX: Int = 0
    private var touchDownPositionY: Int = 0
    // Obtained in ensureShown and recycled in dismiss; dispatchTouchEvent requires it to be
    // non-null.
    private var velocityTracker: VelocityTracker? = null
    private var isShowing = false
    private var touchDownX: Float = 0.0f
    private var touchDownY: Float = 0.0f

    // Each run advances the scroller, moves the window to the new position and posts itself again,
    // until computeScrollOffset reports the fling has finished.
    private val performFling: Runnable = object : Runnable {
        override fun run() {
            val layoutParams = layoutParams ?: return

            if (overScroller.computeScrollOffset()) {
                layoutParams.x = overScroller.currX
                layoutParams.y = overScroller.currY

                windowManager.updateViewLayout(this@FloatingScreenRecordingUi, layoutParams)

                post(this)
            }
        }
    }

    private val viewConfiguration = ViewConfiguration.get(context)
    internal val stoppedTintColor = ContextCompat.getColor(context, R.color.N0)
    internal val startedTintColor = ContextCompat.getColor(context, R.color.R400)

    init {
        setBackgroundResource(R.drawable.jira_bg_screen_recording_floating_controls)
        elevation = resources.getDimension(R.dimen.screen_recorder_control_elevation)

        // Buttons change no UI state here; they only deliver intents to the service, tagged with
        // the floating-controls screen type.
        with(binding) {
            recordButton.setOnClickListener {
                context.startService(
                    ScreenRecordingService.startClickedIntent(
                        context, AnalyticsScreenTypes.ScreenRecordingControlsFloatingScreen, account
                    )
                )
            }

            stopButton.setOnClickListener {
                context.startService(
                    ScreenRecordingService.stopClickedIntent(
                        context, AnalyticsScreenTypes.ScreenRecordingControlsFloatingScreen, account
                    )
                )
            }

            cancelButton.setOnClickListener {
                context.startService(
                    ScreenRecordingService.cancelClickedIntent(
                        context, AnalyticsScreenTypes.ScreenRecordingControlsFloatingScreen, account
                    )
                )
            }
        }

        // Clips the children to the background drawable's outline, so content follows its shape.
        clipToOutline = true
    }

    // The callback runs on every assignment, even an unchanged value, so the first setStarted or
    // setStopped is what adds the window. It then swaps the started and stopped groups, retints
    // the background and runs or halts the stop icon animation.
    private var isStarted by Delegates.observable(false) { _, _, isStarted ->
        ensureShown()

        with(binding) {
            started.isVisible = isStarted
            stopped.isVisible = !isStarted

            background.setTint(if (isStarted) startedTintColor else stoppedTintColor)

            (stopIcon.drawable as? Animatable)?.apply {
                if (isStarted) start() else stop()
            }
        }
    }

    // Throws unless the view is attached with WindowManager params, so touch and fling code must
    // only run after ensureShown.
    override fun getLayoutParams(): WindowManager.LayoutParams =
        requireNotNull(super.getLayoutParams() as? WindowManager.LayoutParams)

    // Recomputed on each access, so fling bounds and the start position use the current display
    // size.
    private val displayMetrics: DisplayMetrics
        get() = windowManager.defaultDisplay
            .let {
                DisplayMetrics().apply {
                    it.getMetrics(this)

                    // getMetrics already reports the metrics in the current orientation
                }
            }

    // Down events only record the start point and never intercept, so taps still reach the
    // buttons. A move further than the slop on either axis is taken from the child. For example,
    // if the slop is 24 px, a 30 px drag is intercepted and a 10 px jitter is not.
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.rawX
                touchDownY = event.rawY

                touchDownPositionX = layoutParams.x
                touchDownPositionY = layoutParams.y

                false
            }
            MotionEvent.ACTION_MOVE -> {
                abs(event.rawX - touchDownX) > viewConfiguration.scaledTouchSlop ||
                    abs(event.rawY - touchDownY) > viewConfiguration.scaledTouchSlop
            }
            else -> false
        }
    }

    // Sees every event before any child, so the window follows the finger even when the touch
    // starts on a button.
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val velocityTracker = requireNotNull(velocityTracker)
        velocityTracker.addMovement(event)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                stopFling()

                touchDownX = event.rawX
                touchDownY = event.rawY

                touchDownPositionX = layoutParams.x
                touchDownPositionY = layoutParams.y
            }
            MotionEvent.ACTION_MOVE -> {
                // Example: down at rawX 100 with the window at x 300, then a move to rawX 160,
                // gives x = 300 + 60 = 360.
                layoutParams.x = touchDownPositionX + (event.rawX - touchDownX).toInt()
                layoutParams.y = touchDownPositionY + (event.rawY - touchDownY).toInt()

                windowManager.updateViewLayout(this, layoutParams)
            }
            // A fling is started on every release, including plain taps, where the near-zero
            // velocity ends it almost at once.
            MotionEvent.ACTION_UP -> {
                velocityTracker.run {
                    computeCurrentVelocity(VELOCITY_UNIT_SECONDS)
                    maybeFling(xVelocity, yVelocity)
                    clear()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                stopFling()
            }
        }

        // The event still goes through normal dispatch, so interception and button clicks keep
        // working.
        return super.dispatchTouchEvent(event)
    }

    override fun setStarted() {
        isStarted = true
    }

    override fun setStopped() {
        isStarted = false
    }

    // Guarded by isShowing, so repeated calls are harmless. The window is removed synchronously.
    override fun dismiss() {
        if (isShowing) {
            isShowing = false

            stopFling()
            velocityTracker?.recycle()
            windowManager.removeViewImmediate(this)
        }
    }

    // Bounds keep the window's top-left corner between 0 and the display size minus the view size.
    // For example, a 1080 px wide display with a 200 px wide view limits x to 0..880. Velocities
    // are truncated to whole pixels per second.
    private fun maybeFling(xVelocity: Float, yVelocity: Float) {
        val metrics = displayMetrics
        overScroller.fling(
            layoutParams.x,
            layoutParams.y,
            xVelocity.toInt(),
            yVelocity.toInt(),
            0,
            metrics.widthPixels - width,
            0,
            metrics.heightPixels - height
        )

        post(performFling)
    }

    // Halts any running fling and drops its pending frame, so a new touch is not fought by the old
    // animation.
    private fun stopFling() {
        velocityTracker?.clear()
        overScroller.forceFinished(true)

        removeCallbacks(performFling)
    }

    // The velocity tracker is obtained before the window is added, and the screen view is tracked
    // once per showing.
    internal fun ensureShown() {
        if (!isShowing) {
            velocityTracker = VelocityTracker.obtain()
            isShowing = true

            windowManager.addView(this, buildLayoutParams())

            tracker.trackScreen(AnalyticsScreenTypes.ScreenRecordingControlsFloatingScreen)
        }
    }

    private fun buildLayoutParams(): WindowManager.LayoutParams {
        return WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WINDOW_TYPE,
            FLAGS,
            PixelFormat.TRANSLUCENT
        ).apply {
            // Top-left gravity makes x and y offsets from the screen's top-left corner, which the
            // drag and fling math relies on.
            gravity = Gravity.TOP or Gravity.LEFT
            windowAnimations = android.R.style.Animation_Dialog
            // Places the window's top-left corner at the display centre, for example (540, 960) on
            // a 1080x1920 display.
            x = displayMetrics.widthPixels / 2
            y = displayMetrics.heightPixels / 2
        }
    }
}
