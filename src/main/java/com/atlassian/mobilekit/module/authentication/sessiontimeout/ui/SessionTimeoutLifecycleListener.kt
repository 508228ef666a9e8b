package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

/**
 * Shows the session timeout screen when the app's process comes to the front; it registers itself
 * with the lifecycle it is given when created.
 */
interface SessionTimeoutLifecycleListener
