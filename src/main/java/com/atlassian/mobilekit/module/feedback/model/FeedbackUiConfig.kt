/*
 * Bundles string resource ids for the feedback screen's toolbar title, success dialog and input
 * hint, each defaulting to a string resource of this module.
 */
package com.atlassian.mobilekit.module.feedback.model

import com.atlassian.mobilekit.module.feedback.R

data class FeedbackUiConfig(
    val toolbarTitleTextResourceId: Int = R.string.mk_fb_send_feedback,
    val successDialogTitleTextResourceId: Int = R.string.mk_fb_success_feedback_dialog_title,
    val successDialogDescriptionTextResourceId: Int = R.string.mk_fb_success_feedback_dialog_description,
    val hintTextResourceId: Int = R.string.mk_fb_feedback_hint,
)
