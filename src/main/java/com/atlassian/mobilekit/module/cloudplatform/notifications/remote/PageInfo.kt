/*
 * Two optional ids; private, so only equals, toString and copy expose them.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote

data class PageInfo(
    private val firstId: String? = null,
    private val lastId: String? = null
)
