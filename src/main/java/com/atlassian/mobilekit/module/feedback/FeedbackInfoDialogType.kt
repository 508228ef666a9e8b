/*
 * Lists the kinds of informational dialog with their title and description string resources.
 * `EmptyFeedbackError`, `OfflineError` and `GeneralError` use fixed strings. `SuccessFeedbackInfo`
 * takes both ids from the `FeedbackUiConfig` it is built with, so its wording depends on that
 * config.
 */
package com.atlassian.mobilekit.module.feedback

import androidx.annotation.StringRes
import com.atlassian.mobilekit.module.feedback.model.FeedbackUiConfig

sealed class FeedbackInfoDialogType(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int
) {
    object EmptyFeedbackError :
        FeedbackInfoDialogType(R.string.mk_fb_empty_feedback_error_dialog_title, R.string.mk_fb_empty_feedback_error_dialog_description)

    object OfflineError :
        FeedbackInfoDialogType(R.string.mk_fb_offline_error_dialog_title, R.string.mk_fb_offline_error_dialog_description)

    object GeneralError :
        FeedbackInfoDialogType(R.string.mk_fb_general_error_dialog_title, R.string.mk_fb_general_error_dialog_description)

    class SuccessFeedbackInfo(feedbackUiConfig: FeedbackUiConfig) :
        FeedbackInfoDialogType(
            feedbackUiConfig.successDialogTitleTextResourceId,
            feedbackUiConfig.successDialogDescriptionTextResourceId
        )
}
