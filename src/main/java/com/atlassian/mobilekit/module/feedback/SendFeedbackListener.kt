/*
 * Callback that receives the FeedbackResult of a finished feedback send.
 */
package com.atlassian.mobilekit.module.feedback

import com.atlassian.mobilekit.module.feedback.model.FeedbackResult

interface SendFeedbackListener {
    fun onSendCompleted(result: FeedbackResult)
}
