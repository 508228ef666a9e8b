/*
 * Preference keys on the authenticated prefs companion: two Boolean notification filter flags, the
 * activity sort order and a Long timestamp for it. Boolean and Long keys pass the boxed Java class
 * (javaObjectType), not the primitive one, and each property read builds a new Key.
 */
package com.atlassian.android.jira.core.common.internal.util.android

import com.atlassian.jira.feature.issue.view.screen.data.ActivitySortOrder
import com.atlassian.jira.infrastructure.data.cache.AuthenticatedSharedPrefs
import com.atlassian.mobilekit.module.datakit.Key

fun AuthenticatedSharedPrefs.Companion.unreadNotificationFilter(): Key<Boolean> =
    Key("only_unread_notification_filter", Boolean::class.javaObjectType)

fun AuthenticatedSharedPrefs.Companion.directNotificationFilter(): Key<Boolean> =
    Key("only_direct_notification_filter", Boolean::class.javaObjectType)

val AuthenticatedSharedPrefs.Companion.activitySortOrder: Key<ActivitySortOrder>
    get() = Key("activity_sort_order", ActivitySortOrder::class.java)

val AuthenticatedSharedPrefs.Companion.activitySortOrderTimestamp: Key<Long>
    get() = Key("activity_sort_order_timestamp", Long::class.javaObjectType)
