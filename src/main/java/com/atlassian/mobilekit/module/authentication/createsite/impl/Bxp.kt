package com.atlassian.mobilekit.module.authentication.createsite.impl

import javax.inject.Qualifier

/** Marks what the site provisioning through the signup service is given, e.g. its analytics. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Bxp
