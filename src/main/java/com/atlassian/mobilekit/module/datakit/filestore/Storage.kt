/*
 * The two storage locations used when picking the datakit cache directory.
 */
package com.atlassian.mobilekit.module.datakit.filestore

public enum class Storage {
    INTERNAL,
    EXTERNAL
}
