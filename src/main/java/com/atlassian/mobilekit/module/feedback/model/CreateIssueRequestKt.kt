/*
 * String helpers that strip line breaks and shorten text.
 */
@file:JvmName("CreateIssueRequestKt")

package com.atlassian.mobilekit.module.feedback.model

internal fun String.removeNewLineChars() =
    this.replace("\n", "").replace("\r", "")

/**
 * With maxLength 5, "feedback" becomes "feed…", five characters; strings of length 5 or less
 * return unchanged.
 */
internal fun String.ellipsis(maxLength: Int): String {
    val takenString = this.take(maxLength - 1)
    return if (this.length > maxLength) "$takenString\u2026" else this
}
