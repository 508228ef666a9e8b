/*
 * Shows one issue status as a tinted, clickable button, with one secondary line for either a flag
 * or a resolution, and animates a change to a new status. The caller drives it: bind draws the
 * status, setToLoading hides the text and loops a spinner, and setToViewing or setToError then end
 * the loop. When the change takes a not-done status to done, the old name stays on screen while
 * the spinner turns into a check. The tick then pulses and fades, and the background, the
 * resolution and the new name animate in; other changes redraw at once. AnimationContext carries
 * the loop flag, the resolution choice and the final text between these steps.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.status

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.atlassian.android.jira.core.animation.RepeatMode
import com.atlassian.android.jira.core.animation.RepeatModeAndCount
import com.atlassian.android.jira.core.animation.animateAlpha
import com.atlassian.android.jira.core.animation.animateScale
import com.atlassian.android.jira.core.animation.animateTranslation
import com.atlassian.android.jira.core.animation.horizontalDistanceFrom
import com.atlassian.android.jira.core.animation.onAnimationEnd
import com.atlassian.android.jira.core.animation.playTogether
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewFieldStatusItemBinding
import com.atlassian.android.jira.core.common.internal.util.android.JiraViewUtils
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import com.atlassian.android.jira.core.features.issue.common.field.text.status.Status
import com.atlassian.android.common.ui.utils.ViewUtils
import com.atlassian.jira.infrastructure.ui.util.asMaterial3
import com.atlassian.android.jira.core.common.internal.util.android.dimenInPxFor
import com.atlassian.android.jira.core.common.internal.util.android.getThemeColor
import com.atlassian.android.jira.core.common.internal.util.layoutInflater

class StatusFieldItemView(
    context: Context
) : ConstraintLayout(context.asMaterial3()) {
    /**
     * Inflates with this view as the parent, so the child views are added directly into this
     * layout.
     */
    private val binding: ViewFieldStatusItemBinding = ViewFieldStatusItemBinding.inflate(
        layoutInflater,
        this
    )

    /**
     * Mutable state shared by setToLoading, setToViewing and the animation end callbacks, which
     * read it later.
     */
    private val currentAnimationContext = AnimationContext()

    init {
        // The same horizontal margin value is used as padding on all four sides.
        val margin = dimenInPxFor(R.dimen.field_view_horizontal_margin).value
        setPadding(margin, margin, margin, margin)
    }

    /**
     * One drawable is reused for every loading cycle; stopSpinnerAnimation clears its callbacks
     * before setToLoading registers a new end handler.
     */
    private val spinnerAnimation: AnimatedVectorDrawableCompat = createSpinnerAnimation()

    /**
     * Kept as a single instance so that removeCallbacks in stopSpinnerAnimation can cancel a start
     * that was posted but has not yet run.
     */
    private val startSpinnerRunnable = Runnable { spinnerAnimation.start() }

    private fun createSpinnerAnimation(): AnimatedVectorDrawableCompat {
        // AnimatedVectorDrawableCompat.create() should never return null, but it declares a nullable
        // return type, so fail here if it ever does.
        return AnimatedVectorDrawableCompat.create(
            context,
            R.drawable.jira_animated_spinner
        )!!
    }

    fun bind(content: StatusFieldContent?) {
        updateButtonTextAndColor(content)
    }

    private fun updateButtonTextAndColor(statusFieldContent: StatusFieldContent?) {
        // Null content returns early and leaves the previous text, colors and listeners in place.
        statusFieldContent ?: return
        val status = statusFieldContent.status
        val colorName = status.colorName
        val textColor = statusTextColor(context, colorName)
        // A fresh background drawable is set on each bind and then tinted with the status
        // background color.
        binding.backgroundV.background =
            JiraViewUtils.selectableStatusRoundedRectBackground(context)
        DrawableCompat.setTint(binding.backgroundV.background, statusBackgroundColor(context, colorName))
        // The old listener is cleared first, so content without a listener does not keep the
        // previous one.
        binding.primaryStatus.setOnClickListener(null)
        statusFieldContent.listener?.let { onStatusClickListener ->
            binding.primaryStatus.setOnClickListener { callbackOnClick -> onStatusClickListener.onStatusClicked() }
        }
        binding.statusTv.setTextColor(textColor)
        binding.statusDropDownIv.let {
            // mutate() keeps the tint from changing other views that share the same drawable.
            DrawableCompat.setTint(it.drawable.mutate(), textColor)
        }
        binding.jiraSpinner.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
        bindFlagged(content = statusFieldContent)
        // For example, going from "In Progress" to "Done" keeps "In Progress" visible and stores
        // "Done" for playFadeInText to show after the tick; a null name becomes an empty string.
        if (isTransitionToDone(statusFieldContent)) {
            binding.statusTv.text = statusFieldContent.oldStatus!!.name
            currentAnimationContext.finalStatusText = status.name ?: ""
        } else {
            binding.statusTv.text = statusFieldContent.status.name
            updateBackgroundButtonWidth()
            // We need to fire this animation to properly set the correct button width
            // when transitioning between statuses without moving to done.
            // Executing this animation with duration = 10 and AccelerateDecelerateInterpolator ensures a proper set of the button width
            binding.backgroundV.animateScale(floatArrayOf(1f), floatArrayOf(1f))
                .setDuration(10)
                .apply {
                    interpolator = AccelerateDecelerateInterpolator()
                }.start()
        }
    }

    /**
     * Stops the loop by clearing the spinner callbacks, so finishLoading and the tick never run on
     * this path.
     */
    fun setToError(content: StatusFieldContent?) {
        currentAnimationContext.repeatSpinner = false
        stopSpinnerAnimation()
        val status = content?.status
        DrawableCompat.setTint(
            binding.backgroundV.background,
            statusBackgroundColor(context, status?.colorName)
        )
        // Dropping oldStatus makes isTransitionToDone false, so both calls take the immediate path
        // and show the current status with no done animation.
        updateButtonTextAndColor(content?.copy(oldStatus = null))
        setToViewing(content?.copy(oldStatus = null))
    }

    fun setToLoading(field: StatusFieldContent?) {
        // Sizes the background to the text that is still showing before hiding the text and the
        // dropdown icon.
        updateBackgroundButtonWidth()
        binding.statusTv.alpha = 0f
        binding.statusDropDownIv.alpha = 0f
        // A flag stays visible during loading, while a resolution is hidden.
        binding.secondaryStatus.alpha = if (isFlagged(field)) 1.0f else 0f

        // Disable clicks while loading so the change can't be triggered multiple times, and
        // avoid the ripple animation when tapped.
        isClickable = false
        isEnabled = false

        ViewUtils.setVisibility(View.VISIBLE, binding.jiraSpinner)
        // Clears any end handler left from an earlier load, so only one handler is registered at a
        // time.
        stopSpinnerAnimation()
        binding.jiraSpinner.setImageDrawable(spinnerAnimation)
        currentAnimationContext.repeatSpinner = true
        // Each pass of the spinner either starts another pass or, once setToViewing has cleared
        // repeatSpinner, stops and moves on to finishLoading.
        spinnerAnimation.onAnimationEnd {
            if (currentAnimationContext.repeatSpinner) {
                startSpinnerAnimation()
            } else {
                stopSpinnerAnimation()
                finishLoading()
            }
        }

        // Starts the looping spinner; it restarts itself from the onAnimationEnd callback above
        // until repeatSpinner is cleared.
        startSpinnerAnimation()
    }

    private fun startSpinnerAnimation() {
        // Posting defers the start to a later pass of the message queue, and stopSpinnerAnimation
        // can remove it before it runs.
        post(startSpinnerRunnable)
    }

    private fun stopSpinnerAnimation() {
        // Callbacks are removed before stop(), so stopping cannot restart the loop or run
        // finishLoading.
        removeCallbacks(startSpinnerRunnable)
        spinnerAnimation.clearAnimationCallbacks()
        spinnerAnimation.stop()
    }

    fun setToViewing(content: StatusFieldContent?) {
        /**
         * This is where we do a hybrid of two things:
         *
         * 1. We don't want the user to be allowed to trigger the action multiple times, so we adjust
         * the ability to click the button so that changes can only happen one at a time.
         *
         * 2. We manually update the children views so that the view is properly rendered after a
         * change succeeds/fails.
         */
        currentAnimationContext.repeatSpinner = false
        // On the done path the spinner is left running; the loop ends on its next end callback and
        // finishLoading takes over.
        if (isTransitionToDone(content)) {
            // The flag has priority on the secondary line. Without a flag, the resolution is bound
            // but kept transparent so playFadeInText can fade it in.
            if (bindFlagged(content)) {
                currentAnimationContext.animateResolution = false
            } else {
                currentAnimationContext.animateResolution = true
                bindResolution(content)
                binding.secondaryStatus.alpha = 0.0f
            }
            // content is non-null here because isTransitionToDone returns false for null.
            content!!.listener?.doneAnimationStarted()
        } else {
            // If there's no listener, the view corresponding to this content will not be clickable. In that
            // case, we'll also render content that is washed out to indicate it isn't clickable.
            val hasListener = content?.listener != null

            binding.statusTv.alpha = 1f
            // Without a listener, the dropdown and the text are drawn at half alpha and clicks
            // stay disabled.
            binding.statusDropDownIv.alpha = if (hasListener) 1f else 0.5f
            isClickable = hasListener
            isEnabled = hasListener
            binding.backgroundV.isEnabled = hasListener
            binding.statusTv.alpha = if (hasListener) 1f else 0.5f
            ViewUtils.setVisibility(View.INVISIBLE, binding.jiraSpinner)

            // Dropping the callbacks before stop() keeps the loop from restarting and keeps
            // finishLoading from running after an immediate redraw.
            spinnerAnimation.clearAnimationCallbacks()
            spinnerAnimation.stop()

            // The resolution is shown only when no flag is shown, since both use the same
            // secondary view.
            if (!bindFlagged(content)) {
                bindResolution(content)
            }
        }
    }

    // Returns true if the flagged status was shown
    private fun bindFlagged(content: StatusFieldContent?): Boolean = if (isFlagged(content)) {
        // Shows the flag title with the flag icon at the start edge; a null title shows as an
        // empty string.
        binding.secondaryStatus.alpha = 1.0f
        binding.secondaryStatus.text = getFlaggedTitle(content)
        binding.secondaryStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
            com.atlassian.jira.infrastructure.ui.R.drawable.jira_ic_flag,
            0,
            0,
            0
        )
        // Cleared first so a flagged item without a secondary listener does not keep an old click
        // handler.
        binding.secondaryStatus.setOnClickListener(null)
        content?.secondaryListener?.let { secondaryListener ->
            binding.secondaryStatus.setOnClickListener {
                secondaryListener.onSecondaryStatusClicked()
            }
        }
        true
    } else {
        binding.secondaryStatus.alpha = 0.0f
        false
    }

    /**
     * Shows the resolution name with a tick icon, or hides the line when the name is empty or
     * missing.
     */
    private fun bindResolution(content: StatusFieldContent?) = if (!isResolutionEmpty(content)) {
        binding.secondaryStatus.alpha = 1.0f
        binding.secondaryStatus.text = getResolutionText(content)
        binding.secondaryStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.jira_m3_ic_tick,
            0,
            0,
            0
        )
    } else {
        binding.secondaryStatus.alpha = 0.0f
    }

    private fun finishLoading() {
        // Fits the background to the old status text, which is still set, before the check
        // animation plays.
        updateBackgroundButtonWidth()
        val spinnerToCheck =
            AnimatedVectorDrawableCompat.create(context, R.drawable.jira_animated_spinner_to_check)

        binding.jiraSpinner.apply {
            setImageDrawable(spinnerToCheck)
            // Tints the spinner-to-check drawable with the theme's on-success color.
            imageTintList = ColorStateList.valueOf(getThemeColor(com.atlassian.jira.infrastructure.ui.R.attr.colorOnSuccess))
        }

        // The handler clears its own callbacks so the tick sequence starts only once.
        spinnerToCheck?.onAnimationEnd { spinnerToCheck.clearAnimationCallbacks(); playTickAnimation() }
        spinnerToCheck!!.start()
    }

    /**
     * The tick becomes visible and replaces the spinner. It scales from 1 to 1.5 over 400 ms with
     * one reversed repeat, then fades out over 500 ms, and the end of the fade starts
     * playFadeInText.
     */
    private fun playTickAnimation() {
        ViewUtils.setVisibility(View.VISIBLE, binding.buttonTickIv)
        binding.buttonTickIv.alpha = 1.0f
        ViewUtils.setVisibility(View.GONE, binding.jiraSpinner)
        AnimatorSet().apply {
            playSequentially(
                binding.buttonTickIv.animateScale(
                    floatArrayOf(1f, 1.5f),
                    floatArrayOf(1f, 1.5f),
                    repeatModeAndCount = RepeatModeAndCount(1, RepeatMode.REVERSE)
                )
                    .setDuration(400),
                binding.buttonTickIv.animateAlpha(0f)
                    .setDuration(500).onAnimationEnd { playFadeInText() }
            )
        }.let { it.start() }
    }

    private fun playFadeInText() {
        // The final text is set while statusTv is still transparent from setToLoading, so it
        // appears only through the fade below.
        binding.statusTv.text = currentAnimationContext.finalStatusText
        AnimatorSet().apply {
            playSequentially(
                mutableListOf<Animator>().apply {
                    // The steps run in order: the background resize, then the resolution if
                    // chosen, then the status text and dropdown fade-in.
                    add(createBackgroundAnimation())

                    // The resolution fades in over 300 ms while sliding in from the background's
                    // horizontal distance to its resting position.
                    if (currentAnimationContext.animateResolution) {
                        add(
                            com.atlassian.android.jira.core.animation.playTogether(
                                binding.secondaryStatus.animateAlpha(1f).setDuration(300),
                                binding.secondaryStatus.animateTranslation(
                                    floatArrayOf(binding.backgroundV.horizontalDistanceFrom(binding.secondaryStatus), 0f)
                                )
                                    .setDuration(300)

                            )
                        )
                    }

                    // The status text and the dropdown fade in over 400 ms.
                    add(createStatusAnimation(400L))
                }
            )
        }.let { animSet -> animSet.start() }
    }

    private fun createStatusAnimation(statusGroupAnimationTime: Long): AnimatorSet {
        return playTogether(
            binding.statusTv.animateAlpha(1f)
                .setDuration(statusGroupAnimationTime),
            binding.statusDropDownIv.animateAlpha(1f)
                .setDuration(statusGroupAnimationTime)
                .onAnimationEnd {
                    // This is where clicks come back on the done path, after setToLoading disabled
                    // them.
                    isClickable = true
                    isEnabled = true
                    binding.backgroundV.isEnabled = true
                }
        )
    }

    private fun createBackgroundAnimation(): Animator {
        // The horizontal scale goes from 1 to the needed width divided by the current width; for
        // example, a width of 200 px with a needed width of 150 px gives 1 to 0.75.
        return binding.backgroundV.animateScale(
            floatArrayOf(1f, calculateBackgroundButtonWidth() / binding.backgroundV.width),
            floatArrayOf(1f),
            0f,
            0f
        )
            .setDuration(200)
            .apply { interpolator = AccelerateDecelerateInterpolator() }
    }

    private fun calculateBackgroundButtonWidth(): Float {
        // Measuring with UNSPECIFIED gives each child's natural width, with no limit from the
        // parent.
        binding.statusTv.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        binding.statusDropDownIv.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // For example, 120 px of text plus a 24 px icon gives 144.
        return (binding.statusTv.measuredWidth + binding.statusDropDownIv.measuredWidth).toFloat()
    }

    private fun updateBackgroundButtonWidth() {
        // Sets an exact pixel width and asks for a new layout so the width takes effect.
        binding.backgroundV.layoutParams.width = (calculateBackgroundButtonWidth()).toInt()
        binding.backgroundV.requestLayout()
    }

    /**
     * True only when an old status exists, it is not done, and the new status is done. In Progress
     * to Done gives true, Done to Done gives false, and a missing old status gives false.
     */
    private fun isTransitionToDone(content: StatusFieldContent?): Boolean {
        if (content == null) return false
        val oldStatus = content.oldStatus ?: return false
        return !oldStatus.isDone() && content.status.isDone()
    }

    /**
     * A status counts as done when its category key equals DONE_STATUS_KEY.
     */
    private fun Status.isDone(): Boolean = this.category.key == DONE_STATUS_KEY

    private fun getResolutionText(content: StatusFieldContent?) =
        content?.resolution?.getNullableContentAs(IssueFieldValue::class.java)?.name ?: ""

    private fun isResolutionEmpty(content: StatusFieldContent?) = getResolutionText(content).isEmpty()

    private fun isFlagged(content: StatusFieldContent?) = content?.flagged?.
        getNullableContentAs(Boolean::class.javaObjectType) ?: false

    private fun getFlaggedTitle(content: StatusFieldContent?) =
        content?.flagged?.title ?: ""

    /**
     * Defaults mean a new view expects to loop the spinner and to animate a resolution.
     */
    data class AnimationContext(
        var repeatSpinner: Boolean = true,
        var animateResolution: Boolean = true,
        var finalStatusText: String = ""
    )
}
