package com.atlassian.android.jira.core.features.notification.v3.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Html

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.JiraApp
import android.widget.TextView
import com.atlassian.android.jira.core.app.databinding.ViewNotificationsV3ItemBinding
import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.dimenInPxFor
import com.atlassian.android.jira.core.common.internal.util.android.stringFor
import com.atlassian.android.jira.core.common.internal.util.android.themeAttributeColorFor
import com.atlassian.android.jira.core.common.internal.util.image.loadCircularAvatar
import com.atlassian.android.jira.core.common.internal.util.`object`.DateUtils
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.servicelocator.DiContextWrapper
import javax.inject.Inject
import kotlin.properties.Delegates

/**
 * The row's issue key sits in the bullet text beside the time, and its action (clear, or the count
 * of updates) in the action chip.
 */
private val ViewNotificationsV3ItemBinding.keyTv: TextView get() = bulletTv
private val ViewNotificationsV3ItemBinding.actionTv: TextView get() = actionMoreTv

/**
 * The row's views are made in a context that carries the editor's component, from which its reactions view takes
 * the reactions it shows.
 */
@SuppressLint("ViewConstructor")
class NotificationItemView(
    context: Context,
    account: Account
) : ConstraintLayout(DiContextWrapper.wrap(context, JiraApp.from(context).authenticatedComponentFor(account)
        .notificationListComponentBuilder().build().jiraEditorComponentFactory().get().create())),
    NotificationListItem<NotificationLineItem.NotificationItem> {

    @Inject
    lateinit var dateTimeProvider: DateTimeProvider

    var onClickListener: ((NotificationLineItem.NotificationItem) -> Unit)? = null

    var onActionClickedListener: ((NotificationLineItem.NotificationItem) -> Unit)? = null

    // The item is bound before it is stored.
    override var lineItem: NotificationLineItem.NotificationItem? = null
        set(value) {
            field = value?.also { bind(it) }
        }

    private companion object {
        private val STATE_NOTIFICATION_UNREAD = intArrayOf(R.attr.notification_unread)
    }

    private val horizontalPadding by dimenInPxFor(R.dimen.notifications_v3_horizontal_padding)

    private val seeMoreColor by themeAttributeColorFor(R.attr.secondaryContentColor)

    private val avatarSize by dimenInPxFor(R.dimen.notifications_v3_avatar)

    private val avatarSizeSmall by dimenInPxFor(R.dimen.notifications_v3_avatar_small)

    private val updatesColor by themeAttributeColorFor(R.attr.colorNotificationUpdates)

    private val seeMore by stringFor(R.string.notifications_v3_notification_action_see_older_updates)

    private var isUnread: Boolean by Delegates.observable(false) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            refreshDrawableState()
        }
    }

    private val binding = ViewNotificationsV3ItemBinding.inflate(layoutInflater, this)

    init {
        JiraApp.from(context).authenticatedComponentFor(account).notificationListComponentBuilder().build().inject(this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        with(binding) {
            descriptionTv.setUserHandle(account.accountId)
        }
        setPadding(horizontalPadding, 0, horizontalPadding, 0)
        binding.descriptionTv.setOnClickListener { performClick() }
        setBackgroundResource(R.drawable.jira_bg_notification_item)

        // Convert the description synchronously.
        binding.descriptionTv.setToConvertAsynchronously(false)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        return if (isUnread) {
            val state = super.onCreateDrawableState(extraSpace + 1)
            mergeDrawableStates(
                state,
                STATE_NOTIFICATION_UNREAD
            )
            state
        } else super.onCreateDrawableState(extraSpace)
    }

    private fun bind(lineItem: NotificationLineItem.NotificationItem) = with(binding) {
        titleTv.text = Html.fromHtml(lineItem.notification.title)
        titleTv.isVisible = !lineItem.notification.title.isNullOrEmpty()

        lineItem.notification.subtitle?.let { subtitleTv.text = Html.fromHtml(it) }
        subtitleTv.isVisible = !lineItem.notification.subtitle.isNullOrEmpty()

        descriptionTv.setText(lineItem.notification.description)
        descriptionTv.isVisible = !lineItem.notification.description.isNullOrEmpty()

        keyTv.text = lineItem.notification.issueKey ?: lineItem.notification.group ?: ""

        timeTv.text = DateUtils.getFormattedTimeSinceAbbreviated(context, dateTimeProvider.now(), lineItem.notification.timestamp)
        timeTv.visibility = VISIBLE
        keyTv.visibility = VISIBLE

        iconIv.layoutParams.width = if (lineItem.child) avatarSizeSmall else avatarSize
        iconIv.layoutParams.height = if (lineItem.child) avatarSizeSmall else avatarSize

        actionTv.setOnClickListener {
            onActionClickedListener?.invoke(lineItem)
        }

        setOnClickListener {
            onClickListener?.invoke(lineItem)
        }

        isUnread = !lineItem.notification.isRead || lineItem.notification.unread != 0

        when (lineItem.notification.type) {
            "comment", "commentMention" -> {
                titleTv.setTypeface(null, Typeface.BOLD)

                setUserAvatar(lineItem)

                actionTv.isGone = true
                keyTv.isGone = true
            }
            "ISSUE" -> {
                titleTv.setTypeface(null, Typeface.BOLD)

                setUserAvatar(lineItem)

                timeTv.visibility = if (lineItem.expanded) VISIBLE else GONE

                actionTv.isVisible = !lineItem.expanded && lineItem.notification.values.isNotEmpty()

                if (lineItem.notification.unread > 1) {
                    actionTv.text = resources.getQuantityString(
                        R.plurals.notifications_v3_notification_action_updates,
                        lineItem.notification.unread - 1, lineItem.notification.unread - 1
                    )
                    actionTv.setTextColor(updatesColor)
                } else if (actionTv.isVisible) {
                    actionTv.text = seeMore
                    actionTv.setTextColor(seeMoreColor)
                }
            }
            else -> {
                titleTv.setTypeface(null, Typeface.NORMAL)

                setUserAvatar(lineItem)

                actionTv.isGone = true
                keyTv.isGone = true
            }
        }
    }

    private fun setUserAvatar(lineItem: NotificationLineItem.NotificationItem) {
        val avatarIcon = lineItem.notification.icon ?: lineItem.notification.values.map { it.icon }.firstOrNull()
        if (avatarIcon != null) {
            binding.iconIv.loadCircularAvatar(ImageModel.URL(avatarIcon))
        } else {
            binding.iconIv.setImageResource(R.drawable.jira_ic_user_avatar_default)
        }
    }
}
