package com.atlassian.jira.jsm.ops.notification.settings.quiethours

/**
 * The quiet hours of the operations notification settings, as the settings screen opens them.
 */
class QuietHoursDetails
