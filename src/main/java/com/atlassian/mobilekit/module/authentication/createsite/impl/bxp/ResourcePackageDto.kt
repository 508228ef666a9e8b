/*
 * Serializable request payload pairing one action with a list of resource ARI strings.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl.bxp

import kotlinx.serialization.Serializable

@Serializable
internal data class ResourcePackageDto(
    val action: ActionDto,
    val resourceAris: List<String>
)
