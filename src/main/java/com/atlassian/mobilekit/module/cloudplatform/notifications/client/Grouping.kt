/*
 * Data holder pairing a container Content with an object Content, compared by value.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.client

data class Grouping(
    val container: Content,
    val obj: Content,
)
