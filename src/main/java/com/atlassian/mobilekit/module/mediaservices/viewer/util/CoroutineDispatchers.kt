package com.atlassian.mobilekit.module.mediaservices.viewer.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * A wrapper for coroutine dispatchers (Default, Main and IO). Each dispatcher can be overridden by
 * passing it in the constructor.
 */
class CoroutineDispatchers(
    val default: CoroutineDispatcher = Dispatchers.Default,
    val main: CoroutineDispatcher = Dispatchers.Main,
    val io: CoroutineDispatcher = Dispatchers.IO
)
