package com.atlassian.mobilekit.module.directory

import com.atlassian.mobilekit.module.directory.gql.Entity
import com.atlassian.mobilekit.module.directory.gql.GraphQlPagedRequest
import com.atlassian.mobilekit.module.directory.gql.NameValue
import com.atlassian.mobilekit.module.directory.gql.PlainValue
import com.atlassian.mobilekit.module.directory.gql.StringValue

/**
 * One user's profile, on a site.
 */
class ProfileRequest(userId: String, site: String) : Entity(
    "user",
    NameValue("userId", StringValue(userId)),
    NameValue("cloudId", StringValue(site))
)

/**
 * One user's presence, on a site and, when given, in a product.
 */
class PresenceRequest(userId: String, site: String, productId: String?) : Entity(
    "presence",
    *listOfNotNull(
        NameValue("userId", StringValue(userId)),
        NameValue("cloudId", StringValue(site)),
        productId?.let { NameValue("product", StringValue(it)) }
    ).toTypedArray()
) {
    init {
        addField("state", "message")
    }
}

/**
 * A page of the users matching a query on a site, with optional filters.
 */
class UserSearchRequest(
    cloudId: String,
    query: String,
    first: Int,
    offset: Int,
    filters: Map<String, PlainValue> = emptyMap(),
) : GraphQlPagedRequest(
    "users",
    first,
    offset,
    *listOfNotNull(
        NameValue("cloudId", StringValue(cloudId)),
        NameValue("query", StringValue(query)),
        filters.takeIf { it.isNotEmpty() }?.let { filter(it) }
    ).toTypedArray()
)
