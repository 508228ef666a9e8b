/*
 * Pairs a container Content with an object Content.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote

data class Grouping(val container: Content, val obj: Content)
