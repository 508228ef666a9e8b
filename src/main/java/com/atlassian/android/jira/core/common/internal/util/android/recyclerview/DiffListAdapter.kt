/*
 * Builds an AsyncDifferConfig from a DiffUtil item callback so that background diffing runs on the
 * shared pool from DiffListExecutor. The extension form only forwards its receiver to the plain
 * function.
 */
package com.atlassian.android.jira.core.common.internal.util.android.recyclerview

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil

fun <T> wrapDiffUtilItemCallback(diffCallback: DiffUtil.ItemCallback<T>): AsyncDifferConfig<T> {
    return AsyncDifferConfig.Builder(diffCallback)
        .setBackgroundThreadExecutor(DiffListExecutor.createExecutor())
        .build()
}

@JvmName("wrapDiffUtilItemCallbackExtension")
fun <T> DiffUtil.ItemCallback<T>.wrapDiffUtilItemCallback(): AsyncDifferConfig<T> = wrapDiffUtilItemCallback(this)
