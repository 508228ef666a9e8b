/*
 * Shared analytics helpers: inclusive status-code ranges that bucket taskFail codes, and the
 * default attributes that the screen, dwell and click events carry.
 */
@file:JvmName("InviteTrackerKt")

package com.atlassian.mobilekit.module.invite.analytics

import com.atlassian.mobilekit.module.invite.InviteState

internal val STATUS_CODE_CATEGORY_1XX = 100..199
internal val STATUS_CODE_CATEGORY_2XX = 200..299
internal val STATUS_CODE_CATEGORY_3XX = 300..399
internal val STATUS_CODE_CATEGORY_4XX = 400..499
internal val STATUS_CODE_CATEGORY_5XX = 500..599

internal fun getDefaultAnalyticAttributes(state: InviteState) =
  mapOf(
    "countEmail" to (if (state.email != null) 1 else 0),
    "countPhoneContacts" to state.contacts.size,
    "accessPhoneContacts" to state.hasReadContactsPermission
  )
