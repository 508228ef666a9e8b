package com.atlassian.mobilekit.idcore.annotations

/**
 * Marks API that is meant for the identity libraries only.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class IdentityInternalApi
