/*
 * Wraps a list whose items are Expirable in an ExpirableList of them.
 */
package com.atlassian.jira.infrastructure.data.cache

import com.atlassian.android.common.model.utils.Expirable
import com.atlassian.android.common.model.utils.ExpirableList

fun <T : Expirable> List<T>.toExpirableList(): ExpirableList<T> = ExpirableList(this)
