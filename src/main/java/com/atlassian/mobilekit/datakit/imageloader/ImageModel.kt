package com.atlassian.mobilekit.datakit.imageloader

import android.net.Uri

/**
 * Models an image
 */
sealed class ImageModel {
    data class Resource(val resource: Int) : ImageModel()
    data class URI(val uri: Uri) : ImageModel()
    /**
     * Public construction always supplies file. The no-arg constructor leaves it uninitialized.
     */
    class File protected constructor() : ImageModel() {
        lateinit var file: java.io.File
            private set

        constructor(file: java.io.File) : this() {
            this.file = file
        }

        /**
         * Equality and hashing use only file, so two models of the same file are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is File) return false
            return file == other.file
        }

        override fun hashCode(): Int = file.hashCode()

        override fun toString(): String = "File(file=$file)"
    }
    /**
     * @param url - url of the resource
     * @param headers - headers to be associated with the url resource
     */
    data class URL(val url: String, val headers: HeadersProvider? = null) : ImageModel()
}
