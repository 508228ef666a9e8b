package com.atlassian.mobilekit.module.core

import android.graphics.Bitmap
import java.io.File

/**
 * Images go in as Bitmaps but come back as Files, and getImage may return null.
 */
interface ImageStore {
    /**
     * Stores an image with the given identifier.
     */
    fun storeImage(identifier: String, image: Bitmap): Boolean

    /**
     * Fetches an image with the given identifier.
     */
    fun getImage(identifier: String): File?

    /**
     * Deletes an image with the given identifier.
     */
    fun delete(identifier: String): Boolean

}
