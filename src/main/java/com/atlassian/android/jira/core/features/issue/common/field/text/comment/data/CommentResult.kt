package com.atlassian.android.jira.core.features.issue.common.field.text.comment.data

import com.atlassian.jira.feature.issue.activity.comment.domain.Comment
import com.atlassian.jira.infrastructure.data.cache.Expirable

import org.joda.time.DateTime
import org.joda.time.Duration

data class CommentResult(
    val totalComments: Int,
    val returnedComments: List<Comment>,
    val receivedDate: DateTime = DateTime.now()
) : Expirable {

    override fun expiredAt(dateTime: DateTime): Boolean {
        // A result counts as expired only when strictly more than DEFAULT_EXPIRY milliseconds have
        // passed since receivedDate. receivedDate defaults to when the result was created.
        return Duration(receivedDate, dateTime).millis > Expirable.DEFAULT_EXPIRY
    }
}
