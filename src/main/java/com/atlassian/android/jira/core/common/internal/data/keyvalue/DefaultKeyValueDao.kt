package com.atlassian.android.jira.core.common.internal.data.keyvalue

import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Key

/**
 * Separate prefixes keep entries apart when they share an identifier: "x" is stored as "data_x",
 * "expirabledata_x" and "expirablemeta_x".
 */
private val Key<*>.identifierWithDataPrefix: String
    get() = "data_$identifier"

private val ExpirableKey<*>.identifierWithDataPrefix: String
    get() = "expirabledata_$identifier"

internal val ExpirableKey<*>.identifierWithExpirationPrefix: String
    get() = "expirablemeta_$identifier"
