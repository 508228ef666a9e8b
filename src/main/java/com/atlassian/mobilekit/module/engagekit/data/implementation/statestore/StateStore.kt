/*
 * Observable state of type T that changes by applying transformation functions.
 */
package com.atlassian.mobilekit.module.engagekit.data.implementation.statestore

import rx.Observable

interface StateStore<T> {

    val observable: Observable<T>

    fun modify(f: (T) -> T)
}
