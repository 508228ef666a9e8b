/*
 * Callback that takes one value of type T through receive.
 */
package com.atlassian.mobilekit.module.core

interface Receiver<T> {
    fun receive(data: T)
}
