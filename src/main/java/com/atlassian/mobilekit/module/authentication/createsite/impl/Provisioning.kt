package com.atlassian.mobilekit.module.authentication.createsite.impl

import javax.inject.Qualifier

/** Marks the secure store that keeps the sites being provisioned. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Provisioning
