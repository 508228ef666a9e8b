/*
 * Pairs a display name with an Artifact as a MediaViewable option.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer

import com.atlassian.mobilekit.module.mediaservices.apiclient.item.Artifact

data class NamedArtifact(
    val name: String,
    val artifact: Artifact
) : MediaViewable
