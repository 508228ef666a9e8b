/*
 * Holds one page of comments with the total count and receipt time, and can report itself expired.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.comment.data

import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.Comment
import com.atlassian.android.common.model.utils.Expirable

import org.joda.time.DateTime
import org.joda.time.Duration

data class CommentResult(
    val totalComments: Int,
    val returnedComments: List<Comment>,
    val receivedDate: DateTime = DateTime.now()
) : Expirable {

    /**
     * Strict comparison: an age exactly equal to DEFAULT_EXPIRY, or a negative age, is not
     * expired.
     */
    override fun expiredAt(dateTime: DateTime): Boolean {
        return Duration(receivedDate, dateTime).millis > Expirable.DEFAULT_EXPIRY
    }
}
