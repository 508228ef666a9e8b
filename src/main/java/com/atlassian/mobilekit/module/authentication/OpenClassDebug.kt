package com.atlassian.mobilekit.module.authentication

/**
 * Marks a class that tests may subclass; it has no effect on the class itself.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class OpenClassDebug
