/*
 * Holds the log tag that load uses, taken from MetadataLoader's simple class name.
 */
@file:JvmName("MetadataLoaderKt")

package com.atlassian.mobilekit.module.mediaservices.viewer.fetch.preview

internal val TAG = MetadataLoader::class.java.simpleName
