package com.atlassian.jira.jsm.ops.alert.detail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An alert found by the alert picker's search.
 */
@Parcelize
data class AlertSearchResultItem(
    val id: String,
    val tinyId: String,
    val message: String,
) : Parcelable
