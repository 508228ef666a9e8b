package com.atlassian.mobilekit.module.authentication.sessiontimeout

import javax.inject.Qualifier

/**
 * Marks the store that the session timeout feature keeps its alarms and notification ids in.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MobileSessionTimeout
