/*
 * Copies an Expiration's soft and hard limits into a database record stamped with a creation time.
 */
package com.atlassian.android.jira.core.common.internal.data.expiration

import com.atlassian.mobilekit.module.datakit.Expiration

fun Expiration.toDb(creationTime: Long): DbExpirationMeta {
    return DbExpirationMeta(
        creationTime,
        soft,
        hard
    )
}
