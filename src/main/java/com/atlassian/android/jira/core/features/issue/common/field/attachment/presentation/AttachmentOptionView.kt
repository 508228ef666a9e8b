/*
 * Draws a clickable attachment choice as an icon beside or above a title, inflated through a
 * binding into this linear layout. The init block reads the icon, title and title size from XML
 * attributes and pushes them into the bound views. The margins between icon and title follow the
 * orientation and are reapplied whenever setOrientation is called.
 */
package com.atlassian.android.jira.core.features.issue.common.field.attachment.presentation

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewAttachmentOptionBinding
import com.atlassian.android.jira.core.common.internal.util.android.dimenInPxFor
import com.atlassian.android.jira.core.common.internal.util.android.getAttribute
import com.atlassian.android.jira.core.common.internal.util.getLayoutInflater
import com.atlassian.mobilekit.androidextensions.obtainStyledAttributes

/**
 * Attachment option view showing an icon and a title.
 */
class AttachmentOptionView @JvmOverloads constructor(context: Context, attrSet: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayoutCompat(context, attrSet, defStyle) {

    private val defaultTextSize by dimenInPxFor(R.dimen.attachment_option_default_text_size)

    private val itemSpacing by dimenInPxFor(R.dimen.key_line_xsmall)

    // Nullable: the superclass constructor calls setOrientation before this is assigned.
    private val binding: ViewAttachmentOptionBinding? = ViewAttachmentOptionBinding.inflate(getLayoutInflater(), this)

    init {
        val styleAttrs = R.styleable.AttachmentOptionView
        var icon: Drawable? = null
        var title: CharSequence? = null
        // Used when the XML gives no media_title_size, since it is passed as the fallback below.
        var titleSize: Int = defaultTextSize

        obtainStyledAttributes(attrSet, styleAttrs, defStyle) {
            icon = it.getDrawable(R.styleable.AttachmentOptionView_media_icon)
            title = it.getText(R.styleable.AttachmentOptionView_media_title)
            titleSize = it.getDimensionPixelSize(R.styleable.AttachmentOptionView_media_title_size, titleSize)
        }

        setBackgroundResource(getAttribute(R.attr.selectableItemBackground).value)
        setTitle(title)
        setIcon(icon)
        setTitleTextSize(titleSize)
        // Applied here as well, because the setOrientation call made during superclass
        // construction ran while binding was still null and so changed nothing.
        updateItemMargins(orientation)
    }

    override fun setOrientation(orientation: Int) {
        super.setOrientation(orientation)
        updateItemMargins(orientation)
    }

    fun setTitle(@StringRes title: Int) {
        setTitle(resources.getString(title))
    }

    fun setTitle(title: CharSequence?) {
        requireNotNull(binding?.mediaTitle).text = title
    }

    fun setIcon(@DrawableRes icon: Int) {
        setIcon(ContextCompat.getDrawable(context, icon))
    }

    fun setIcon(icon: Drawable?) {
        requireNotNull(binding?.mediaIcon).setImageDrawable(icon)
    }

    private fun setTitleTextSize(size: Int) {
        // Uses pixel units because the size comes from getDimensionPixelSize or a pixel dimension,
        // so it must not be scaled again.
        requireNotNull(binding?.mediaTitle).setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
    }

    private fun updateItemMargins(orientation: Int) {
        val iconParams = binding?.mediaIcon?.layoutParams as? LayoutParams
        val titleParams = binding?.mediaTitle?.layoutParams as? LayoutParams

        // Skipped while binding is null, or if either child's params are not LinearLayoutCompat
        // params.
        if (iconParams != null && titleParams != null) {
            when (orientation) {
                // Each child gets itemSpacing on the side facing the other, so the gap is twice
                // itemSpacing: with 8px spacing, there are 16px between icon and title.
                HORIZONTAL -> {
                    iconParams.setMargins(0, 0, itemSpacing, 0)
                    titleParams.setMargins(itemSpacing, 0, 0, 0)
                }
                VERTICAL -> {
                    iconParams.setMargins(0, 0, 0, itemSpacing)
                    titleParams.setMargins(0, itemSpacing, 0, 0)
                }
            }
        }
    }
}
