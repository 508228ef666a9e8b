/*
 * Adapters that unwrap ExpirableResult streams to plain data, turn a result into a DataSource, or
 * sort it as stale or found for DataKit.
 */
package com.atlassian.android.jira.core.common.internal.data

import com.atlassian.android.common.model.utils.Expirable
import org.joda.time.DateTime
import rx.Observable
import rx.Single
import com.atlassian.mobilekit.module.datakit.Expirable as DataKitExpirable

internal fun <T: Expirable> Observable<ExpirableResult<T>>.asData(): Observable<T> = map { it.data }

internal fun <T: Expirable> Single<ExpirableResult<T>>.asData(): Single<T> = map { it.data }

internal fun <T: Expirable> ExpirableResult<T>.asDataSource(): DataSource<T> = DataSource(data, resultType, timestamp)

/**
 * Checked against the current time, so an expired result becomes Stale and any other result
 * becomes Found.
 */
internal fun <T: Expirable> ExpirableResult<T>.asStaleOrFound(): DataKitExpirable<ExpirableResult<T>>
    = if(expiredAt(DateTime.now())) DataKitExpirable.Stale(this) else DataKitExpirable.Found(this)
