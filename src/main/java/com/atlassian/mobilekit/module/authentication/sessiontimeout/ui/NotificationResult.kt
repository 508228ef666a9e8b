/*
 * Parcelable holder for an optional local account id, so it can travel inside an Intent or Bundle.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationResult(
    val newAccountId: LocalAccountId?,
) : Parcelable
