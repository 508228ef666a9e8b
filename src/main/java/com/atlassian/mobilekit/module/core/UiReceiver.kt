package com.atlassian.mobilekit.module.core

/**
 * A [Receiver] that must be called on the UI thread.
 */
interface UiReceiver<T> : Receiver<T>
