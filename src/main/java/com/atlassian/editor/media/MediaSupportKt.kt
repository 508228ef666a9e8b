/*
 * Reads the batch media metadata loading flag and treats a missing entry or a null boolean value
 * as false.
 */
@file:JvmName("MediaSupportKt")

package com.atlassian.editor.media

import com.atlassian.mobilekit.configuration.NativeEditorConfiguration

fun NativeEditorConfiguration.useBatchMediaMetadataLoading(): Boolean =
    this.config[MediaConfigKey.useBatchMediaMetadataLoading]?.booleanValue ?: false
