/*
 * Cache signature whose key is the given identifier, unchanged.
 */
package com.atlassian.mobilekit.datakit.imageloader

open class StringSignature(private val identifier: String) : ImageSignature {
    override val key: Any
        get() = identifier
}
