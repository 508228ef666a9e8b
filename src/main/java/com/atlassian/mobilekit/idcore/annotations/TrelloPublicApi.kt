package com.atlassian.mobilekit.idcore.annotations

/**
 * Marks API that stays public for one app that calls the identity libraries directly.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class TrelloPublicApi
