package com.atlassian.mobilekit.module.mediaservices.dagger

import javax.inject.Scope

/**
 * One instance for the life of a screen.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
