package com.atlassian.mobilekit.module.mediaservices.apiclient.binary

import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator

/**
 * Cache keys of a file's binaries: its original, and each named artifact of it.
 */
internal fun toOriginalBinaryKey(fileLocator: FileLocator): Key<Unit> =
    Key("${fileLocator.id.value}__original", Unit::class.java)

internal fun toBinaryKey(fileLocator: FileLocator, artifactName: String): Key<Unit> =
    Key("${fileLocator.id.value}__$artifactName", Unit::class.java)
