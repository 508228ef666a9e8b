/*
 * Holds a stored value's creation time and its soft and hard expiry.
 */
package com.atlassian.android.jira.core.common.internal.data.expiration

data class DbExpirationMeta(val creationTime: Long, val softExpiry: Long, val hardExpiry: Long)
