@file:JvmName("AuthenticatedRoomDatabaseKt")

package com.atlassian.android.jira.core.common.internal.data.local.sql

/**
 * ROOM changes have to be aligned with SQLDelight changes.
 * This variable should be increased every time you modify Room DB and the change to your code has been applied to SQLDelight schema.
 */
const val AUTHENTICATED_ROOM_DATABASE_VERSION: Int = 108
