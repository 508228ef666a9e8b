/*
 * The disk caching modes a caller can pick for a load.
 */
package com.atlassian.mobilekit.datakit.imageloader

enum class DiskStrategy {
    None,
    All,
    Data,
    Resource,
    Auto
}
