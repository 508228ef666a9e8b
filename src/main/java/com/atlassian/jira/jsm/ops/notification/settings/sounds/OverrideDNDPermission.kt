package com.atlassian.jira.jsm.ops.notification.settings.sounds

/**
 * The permission that lets operations alerts sound while the device is in do-not-disturb, as the
 * main screen takes it.
 */
interface OverrideDNDPermission
