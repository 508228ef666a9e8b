/*
 * Draws a custom-message row in the notifications list: title, subtitle, hint, icon and a click
 * action. Giving lineItem a value fills the views through bind. The background lays the unread
 * color under the theme's selectable background.
 */
package com.atlassian.android.jira.core.features.notification.v3.presentation

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewNotificationsV3CustomMessageItemBinding
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.inflate
import com.atlassian.android.jira.core.common.internal.util.android.dimenInPxFor
import com.atlassian.android.jira.core.common.internal.util.android.getAttribute
import com.atlassian.android.jira.core.common.internal.util.android.themeAttributeColorFor

class NotificationCustomMessageItemView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    NotificationListItem<NotificationLineItem.CustomMessageItem> {

    /**
     * These are lazy delegates, read when init first uses them.
     */
    private val horizontalPadding by dimenInPxFor(R.dimen.notifications_v3_horizontal_padding)
    private val backgroundColor by themeAttributeColorFor(R.attr.colorNotificationUnread)
    private val selectedItemBackground by getAttribute(R.attr.selectableItemBackground)

    override var lineItem: NotificationLineItem.CustomMessageItem? = null
        set(value) {
            value?.let { bind(it) }
            field = value
        }

    private val binding = ViewNotificationsV3CustomMessageItemBinding.inflate(layoutInflater, this)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        inflate(R.layout.view_notifications_v3_custom_message_item)
        setPadding(horizontalPadding, 0, horizontalPadding, 0)

        // The selectable background is the top layer, so its press feedback is drawn over the
        // unread color.
        background = LayerDrawable(
            arrayOf(
                ColorDrawable(backgroundColor),
                ResourcesCompat.getDrawable(resources, selectedItemBackground, context.theme)
            )
        )
    }

    fun bind(customMessageItem: NotificationLineItem.CustomMessageItem) {
        binding.titleTv.setText(customMessageItem.title)
        binding.subtitleTv.setText(customMessageItem.subtitle)
        binding.actionTv.setText(customMessageItem.hint)
        binding.iconIv.setImageResource(customMessageItem.icon)
        // Each bind replaces the click listener, so a reused row calls only the current item's
        // action.
        setOnClickListener { customMessageItem.onClick.invoke() }
    }
}
