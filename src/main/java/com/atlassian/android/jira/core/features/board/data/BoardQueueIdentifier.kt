/*
 * Parcelable pair of queue category and identifier; @Parcelize generates the Parcel code.
 */
package com.atlassian.android.jira.core.features.board.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BoardQueueIdentifier(val queueCategory: QueueCategory, val queueIdentifier: QueueIdentifier) : Parcelable
