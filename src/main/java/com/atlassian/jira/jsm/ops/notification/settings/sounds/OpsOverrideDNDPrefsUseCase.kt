package com.atlassian.jira.jsm.ops.notification.settings.sounds

/**
 * The user's choice of operations alerts sounding through do-not-disturb, as the main screen
 * takes it.
 */
interface OpsOverrideDNDPrefsUseCase
