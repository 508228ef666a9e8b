/*
 * Declares a member-less annotation kept at runtime, usable as a marker on declarations.
 */
package com.atlassian.mobilekit.module.authentication.v2

@Retention(AnnotationRetention.RUNTIME)
annotation class RefreshTokenScheduler
