/*
 * Hands out hybrid editor web view holders by key, reusing a cleaned holder from the base pool
 * when one exists and creating a new one otherwise.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.content.Context
import com.atlassian.mobilekit.editor.hybrid.HybridEditorWebViewHolder
import com.atlassian.mobilekit.fabric.common.SingletonHolder
import com.atlassian.mobilekit.hybrid.core.pool.HybridViewPool
import kotlin.concurrent.withLock

class HybridEditorWebViewPool(
    private val context: Context,
) : HybridViewPool<HybridEditorWebViewHolder>() {

    fun get(key: String): HybridEditorWebViewHolder {
        // The lookup and the fallback creation run together under the base lock, as one step.
        return lock.withLock {
            cleanedWebViewHoldersPool.acquire(key) ?: HybridEditorWebViewHolder(context)
        }
    }

    /**
     * The singleton is built from the application context, so the pool does not keep the context
     * that first requested it.
     */
    internal companion object : SingletonHolder<HybridEditorWebViewPool, Context>({ HybridEditorWebViewPool(it.applicationContext) })
}
