package com.atlassian.mobilekit.module.authentication.rest.bean

import kotlinx.serialization.Serializable

/** A new site [cloudName] with its [products], made for the user it names. */
@Serializable
data class COFSSiteCreationRequest(
    val cloudName: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val timezone: String?,
    val products: List<Product>,
    val provisioningSource: String,
) {
    @Serializable
    data class Product(val key: String, val edition: String)
}

/** A site creation that started: the site's id and where its progress is read. */
@Serializable
data class COFSSiteCreationResponse(
    val cloudId: String,
    val progressUri: String,
)

/** The progress of a site creation. */
@Serializable
data class COFSSiteCreationTrackingResponse(
    val completed: Boolean,
    val successful: Boolean,
    val cloudId: String = "",
)
