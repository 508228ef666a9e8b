package com.atlassian.mobilekit.module.atlaskit.components.internal

/**
 * Marks component API meant for the in-house libraries only; users opt in to it explicitly.
 */
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class InternalAitApi
