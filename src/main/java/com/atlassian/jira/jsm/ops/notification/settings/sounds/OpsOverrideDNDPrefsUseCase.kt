package com.atlassian.jira.jsm.ops.notification.settings.sounds

/**
 * Whether operations alerts may sound while the device is in do-not-disturb mode.
 */
interface OpsOverrideDNDPrefsUseCase
