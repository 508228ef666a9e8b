/*
 * String helpers that add extra lines to a feedback description: the provider's additional
 * description and a localized submitted-by line naming an email.
 */
package com.atlassian.mobilekit.module.feedback

import android.content.Context

/**
 * Appends the extra text after a blank line, so `"Crash"` with `"v1"` becomes `"Crash\n\nv1"`. An
 * empty additional description leaves the text unchanged.
 */
fun String.appendAdditionalDescription(feedbackDataProvider: FeedbackDataProvider): String {
    var description = this
    if (!feedbackDataProvider.additionalDescription.isEmpty()) {
        description = StringBuilder(description)
            .append("\n")
            .append("\n")
            .append(feedbackDataProvider.additionalDescription)
            .toString()
    }

    return description
}

/**
 * Adds one newline, then the localized submitted-by line with the email placed into its format
 * argument.
 */
fun String.addSubmittedByCopy(context: Context, email: String): String {
    return StringBuilder(this)
        .append("\n")
        .append(context.getString(R.string.mk_fb_submitted_by_description, email))
        .toString()
}
