/*
 * An image view that shows a locked, approved or declined icon for its status, or hides itself
 * when the status is NONE. The status setter swaps the drawable and the visibility. setStatus runs
 * that setter and then, if asked, starts an animation whose kind depends on the old and new
 * status. The size setter and the init block apply uniform padding from indicatorBorderRadius.
 * onMeasure always reports a square of indicatorDiameter for the current size.
 */
package com.atlassian.mobilekit.module.atlaskit.components

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import com.atlassian.mobilekit.androidextensions.obtainStyledAttributes
import com.atlassian.mobilekit.module.atlaskit.R

class StatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * The setter does nothing when the value is unchanged. Otherwise it updates visibility and the
     * icon before storing the new value and asking for a new layout.
     */
    var status: Status = Status.NONE
        set(value) {
            if (field != value) {
                // Any real status makes the view visible before its icon is set, so the NONE
                // branch below is the only place that hides it.
                if (value != Status.NONE) {
                    visibility = View.VISIBLE
                }
                when (value) {
                    Status.LOCKED -> setImageResource(R.drawable.ic_status_locked)
                    Status.APPROVED -> setImageResource(R.drawable.ic_status_approved)
                    Status.DECLINED -> setImageResource(R.drawable.ic_status_declined)
                    Status.NONE -> visibility = View.GONE
                }
                field = value
                requestLayout()
            }
        }

    /**
     * On a change, the same indicatorBorderRadius value is used for all four paddings, so the icon
     * stays centred inside the measured square.
     */
    var size = AvatarSize.MEDIUM
        set(value) {
            if (field != value) {
                field = value
                val indicatorBorderRadius = indicatorBorderRadius(value, context)
                setPadding(
                    indicatorBorderRadius,
                    indicatorBorderRadius,
                    indicatorBorderRadius,
                    indicatorBorderRadius
                )
                requestLayout()
            }
        }

    init {
        obtainStyledAttributes(attrs, R.styleable.StatusView, defStyleAttr, defStyleRes) {
            // A value of -1 means the attribute is absent, and size then keeps MEDIUM.
            val sizeInt = it.getInt(R.styleable.StatusView_avatarSize, -1)
            if (sizeInt != -1) {
                size = AvatarSize.fromXmlAttr(sizeInt)
            }

            status = getStatusFromAttr(it.getInt(R.styleable.StatusView_status, -1))
        }

        // The padding is applied again here because the size setter skips equal values. A missing
        // attribute, or one equal to MEDIUM, would otherwise leave the view without padding.
        val indicatorBorderRadius = indicatorBorderRadius(size, context)
        setPadding(indicatorBorderRadius, indicatorBorderRadius, indicatorBorderRadius, indicatorBorderRadius)
    }

    /**
     * The measure specs from the parent are ignored and super is not called. The view is always
     * diameter by diameter for its size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val diameter = indicatorDiameter(size, context)
        setMeasuredDimension(diameter, diameter)
    }

    fun setBorderColorRes(@ColorRes borderColor: Int) {
        setBorderColor(context.getColor(borderColor))
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun setBorderColor(borderColor: Int) {
        val drawable = context.getDrawable(R.drawable.bg_presence)
        drawable?.setColorFilter(PorterDuffColorFilter(borderColor, PorterDuff.Mode.MULTIPLY))

        background = drawable
    }

    /**
     * The flag is computed before the assignment, because afterwards this.status already holds the
     * new value. For example, APPROVED to DECLINED gives true, NONE to LOCKED gives false, and
     * APPROVED to APPROVED also gives true.
     */
    fun setStatus(status: Status, animateTransition: Boolean = false) {
        val transitioningFromStatusToStatus = status != Status.NONE && this.status != Status.NONE
        this.status = status

        if(animateTransition) {
            animateStatusTransition(transitioningFromStatusToStatus)
        }
    }

    private fun animateStatusTransition(transitioningFromStatusToStatus: Boolean) {
        when {
            transitioningFromStatusToStatus -> {
                animateIndicatorTransition(this, TransitionType.BETWEEN_VALUES)
            }
            // The status setter has just hidden the view. It is made visible again so the removal
            // animation can be seen.
            status == Status.NONE -> {
                // Stay visible while the removal animation runs, then hide
                visibility = View.VISIBLE
                animateIndicatorTransition(this, TransitionType.REMOVE_VALUE, object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // The status is checked again at the end, because a non-NONE status set
                        // during the animation must keep the view shown.
                        if (status == Status.NONE) {
                            visibility = View.GONE
                        }
                    }
                })
            }
            else -> {
                // Reached when going from NONE to a real status.
                visibility = View.VISIBLE
                animateIndicatorTransition(this, TransitionType.SET_VALUE)
            }
        }
    }

    /**
     * Any value with no matching xmlValue, including the -1 used for a missing attribute, maps to
     * NONE.
     */
    private fun getStatusFromAttr(xmlValue: Int) =
        Status.values().firstOrNull { it.xmlValue == xmlValue } ?: Status.NONE
}
