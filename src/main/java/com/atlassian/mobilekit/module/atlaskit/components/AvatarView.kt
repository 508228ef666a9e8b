/*
 * A circular avatar of fixed size. It inflates its layout and uses an oval GradientDrawable as its
 * own background, whose stroke forms the border. User and container images load into the inner
 * ImageView, with a presence icon and a StatusView above it. XML attributes set the initial size,
 * border colour and image. The size and border width together set the measured size, and the
 * border colour is shared with the status view.
 */
package com.atlassian.mobilekit.module.atlaskit.components

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.atlassian.mobilekit.androidextensions.obtainStyledAttributes
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.datakit.imageloader.Placeholder
import com.atlassian.mobilekit.datakit.imageloader.Transformation
import com.atlassian.mobilekit.datakit.imageloader.load
import com.atlassian.mobilekit.module.atlaskit.R

/**
 * A round avatar image with an optional border, and a presence or status indicator at its corner.
 */
class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val imageView: ImageView
    private val presenceView: ImageView
    private val statusView: StatusView
    /**
     * Being the view's background, this drawable's stroke is the visible border ring.
     */
    private val border = GradientDrawable().apply { shape = GradientDrawable.OVAL }
    /**
     * Width and colour are both kept so that either setter can rebuild the stroke using the
     * other's current value.
     */
    private var borderWidth = 0
    @ColorInt
    private var borderColor = 0
    private var size = AvatarSize.MEDIUM

    init {
        LayoutInflater.from(context).inflate(R.layout.ak_avatar, this, true)
        imageView = requireViewById(R.id.ak_avatar_image)
        presenceView = requireViewById(R.id.ak_avatar_presence)
        statusView = requireViewById(R.id.ak_avatar_status)
        background = border

        obtainStyledAttributes(attrs, R.styleable.AvatarView, defStyleAttr, defStyleRes) {
            // The fallback is the current size's xmlValue, so a missing attribute keeps MEDIUM,
            // and an unknown value also resolves to MEDIUM.
            size = AvatarSize.fromXmlAttr(it.getInt(R.styleable.AvatarView_avatarSize, size.xmlValue))
            // Only the default colour of the state list is used.
            it.getColorStateList(R.styleable.AvatarView_borderColor)?.let { colors -> setBorderColor(colors.defaultColor) }
            it.getDrawable(R.styleable.AvatarView_image)?.let { drawable -> imageView.setImageDrawable(drawable) }
        }
        // Runs after the attributes are read, so the status view receives the final size.
        setSize(size)
    }

    fun setSize(size: AvatarSize) {
        this.size = size
        statusView.size = size
        requestLayout()
    }

    /**
     * The width is in pixels. Padding equal to the width keeps the image inside the ring. Layout
     * is requested because onMeasure adds twice the width: MEDIUM at density 2 is 64px, and a
     * width of 3 makes the view 70px.
     */
    fun setAvatarBorderWidth(width: Int) {
        borderWidth = width
        border.setStroke(width, borderColor)
        setPadding(width, width, width, width)
        requestLayout()
    }

    /**
     * No layout request is needed, because the size does not change. With a width of 0 the colour
     * is only stored until a width is set.
     */
    fun setBorderColor(@ColorInt color: Int) {
        borderColor = color
        border.setStroke(borderWidth, color)
        statusView.setBorderColor(color)
    }

    /** Loads the avatar at [url] as a circle; without one the placeholder shows. */
    fun setUserAvatar(url: String?) {
        // An empty url counts as missing. The placeholder is set directly, without the circular
        // transformation that the other overload applies.
        if (url.isNullOrEmpty()) {
            imageView.setImageResource(R.drawable.ads_avatar_placeholder)
        } else {
            imageView.load(
                ImageModel.URL(url),
                placeholder = Placeholder.FromResource(R.drawable.ads_avatar_placeholder),
                transformation = Transformation.Circular
            )
        }
    }

    /** Loads the avatar at [url] as a circle; [placeholder] shows while it loads, when it fails or without one. */
    fun setUserAvatar(url: String?, @DrawableRes placeholder: Int) {
        if (url.isNullOrEmpty()) {
            setUserAvatarResource(placeholder)
        } else {
            imageView.load(
                ImageModel.URL(url),
                placeholder = Placeholder.FromResource(placeholder),
                transformation = Transformation.Circular
            )
        }
    }

    /** Shows the drawable [resId] as a round avatar. */
    fun setUserAvatarResource(@DrawableRes resId: Int) {
        imageView.load(ImageModel.Resource(resId), transformation = Transformation.Circular)
    }

    /**
     * Loads the avatar of a container (a site or a project) at [url] as a rounded square;
     * [placeholder] shows while it loads, when it fails or without one.
     */
    fun setContainerAvatar(url: String?, @DrawableRes placeholder: Int = R.drawable.ads_avatar_placeholder) {
        // An empty url also falls back to the placeholder, shown with rounded corners.
        if (url.isNullOrEmpty()) {
            setContainerAvatarResource(placeholder)
        } else {
            imageView.load(
                ImageModel.URL(url),
                placeholder = Placeholder.FromResource(placeholder),
                transformation = Transformation.RoundedCorners(containerCornerRadius())
            )
        }
    }

    fun setContainerAvatarUrl(url: String?) = setContainerAvatar(url)

    /** Shows the drawable [resId] as a container avatar. */
    fun setContainerAvatarResource(@DrawableRes resId: Int) {
        imageView.load(ImageModel.Resource(resId), transformation = Transformation.RoundedCorners(containerCornerRadius()))
    }

    /**
     * The radius in dp is scaled by density and truncated: at density 2.75 it is 4 × 2.75 = 11px,
     * and at 1.5 it is 6px.
     */
    private fun containerCornerRadius(): Int = (CONTAINER_CORNER_RADIUS_DP * resources.displayMetrics.density).toInt()

    fun setPresence(presence: Presence) {
        val icon = when (presence) {
            Presence.NONE -> null
            Presence.ONLINE -> R.drawable.ic_presence_online
            Presence.BUSY -> R.drawable.ic_presence_busy
            Presence.FOCUS -> R.drawable.ic_presence_focus
            Presence.OFFLINE -> R.drawable.ic_presence_offline
        }
        // NONE hides the icon; any other presence sets its drawable and shows it.
        if (icon == null) {
            presenceView.visibility = View.GONE
        } else {
            presenceView.setImageResource(icon)
            presenceView.visibility = View.VISIBLE
        }
    }

    /** A status hides the presence indicator while it is shown. */
    fun setStatus(status: Status) {
        statusView.setStatus(status)
        // Alpha is used instead of visibility, so the presence keeps the visibility chosen by
        // setPresence and reappears once the status returns to NONE.
        presenceView.alpha = if (status == Status.NONE) 1f else 0f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's specs are ignored, and the view is always exactly the avatar diameter plus
        // the border on each side, in both directions.
        val diameter = size.resolvedSize(context) + 2 * borderWidth
        val spec = MeasureSpec.makeMeasureSpec(diameter, MeasureSpec.EXACTLY)
        super.onMeasure(spec, spec)
    }

    private companion object {
        const val CONTAINER_CORNER_RADIUS_DP = 4
    }
}
