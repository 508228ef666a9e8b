/*
 * Holds the configuration key for batch media metadata loading.
 */
package com.atlassian.editor.media

import com.atlassian.mobilekit.configuration.ConfigKey

internal object MediaConfigKey {
    val useBatchMediaMetadataLoading = ConfigKey("useBatchMediaMetadataLoading")
}
