package com.atlassian.jira.jsm.ops.notification.settings.sounds

/**
 * The prompt that asks the user to let operations alerts sound in do-not-disturb mode.
 */
interface OverrideDNDPermission
