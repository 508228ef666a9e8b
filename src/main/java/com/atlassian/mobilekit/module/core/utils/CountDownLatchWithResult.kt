package com.atlassian.mobilekit.module.core.utils

import java.util.concurrent.CountDownLatch

/**
 * A latch that also carries the value the counting-down thread produced; read it after await.
 */
class CountDownLatchWithResult<T>(count: Int) : CountDownLatch(count) {
    @Volatile
    private var value: T? = null

    val result: T?
        get() = value

    fun setResult(value: T) {
        this.value = value
    }
}
