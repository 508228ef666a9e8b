package com.atlassian.mobilekit.datakit.imageloader

/**
 * Tells cached copies of one image apart: a new key loads the image again.
 */
interface ImageSignature {
    val key: Any
}
