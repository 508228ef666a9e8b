package com.atlassian.android.jira.core.common.internal.data.pii

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.Glide

internal class DefaultImageCacheCleaner(private val context: Context) : ImageCacheCleaner {

    /**
     * Glide.get is deferred until the first clear.
     */
    private val glide: Glide by lazy { Glide.get(context) }

    /**
     * Must be called off the main thread; memory clearing is posted and may finish after this
     * returns.
     */
    override fun clear() {
        // Glide requires clearMemory to run on the main thread
        Handler(Looper.getMainLooper()).post {
            glide.clearMemory()
        }
        // Glide requires clearDiskCache to run on a background thread
        glide.clearDiskCache()
    }
}
