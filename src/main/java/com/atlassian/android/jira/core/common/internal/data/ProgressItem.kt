/*
 * Parcelable counts of items in the done, in-progress, to-do and unmapped states.
 */
package com.atlassian.android.jira.core.common.internal.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProgressItem(val done: Int,
                        val inProgress: Int,
                        val toDo: Int,
                        val unmapped: Int) : Parcelable
