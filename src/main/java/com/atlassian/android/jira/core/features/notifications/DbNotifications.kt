/*
 * Holds one stored notification row as a value with one property per column, plus a nested holder
 * for the column adapter that converts the category to and from its stored String form.
 */
package com.atlassian.android.jira.core.features.notifications

import app.cash.sqldelight.ColumnAdapter
import com.atlassian.jira.feature.push.notification.NotificationCategory

/**
 * Nullable properties are columns that may hold no value; equality compares every property.
 */
public data class DbNotifications(
  public val id: String,
  public val type: String,
  public val objectId: String,
  public val objectType: String?,
  public val objectAriString: String?,
  public val issueKey: String?,
  public val issueId: String?,
  public val title: String,
  public val subtitle: String?,
  public val description: String?,
  public val icon: String?,
  public val url: String?,
  public val groupId: String?,
  public val unread: Long,
  public val isRead: Boolean,
  public val timestamp: String,
  public val eventType: String,
  public val user: String?,
  public val canAnyActionBeTaken: Boolean,
  public val groupSize: Long,
  public val workspaceAri: String?,
  public val category: NotificationCategory,
  public val notificationIconUrl: String?,
) {
  /**
   * categoryAdapter encodes each category to a String for storage and decodes it back when rows
   * are read.
   */
  public class Adapter(
    public val categoryAdapter: ColumnAdapter<NotificationCategory, String>,
  )
}
