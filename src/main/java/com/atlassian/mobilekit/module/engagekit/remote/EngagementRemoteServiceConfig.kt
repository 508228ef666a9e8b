/*
 * Immutable settings for reaching the remote service: host URL, site id, product name and schema
 * number. equals and hashCode cover all four fields, so configs with the same values compare equal
 * and hash alike.
 */
package com.atlassian.mobilekit.module.engagekit.remote

import java.net.URL

public class EngagementRemoteServiceConfig(
    public val host: URL,
    public val siteId: String,
    public val product: String,
    public val schema: Int
) {

    override fun equals(other:Any?): Boolean {
        // A reference check short-circuits comparing a config with itself.
        if(this === other) return true
        if(other !is EngagementRemoteServiceConfig) return false

        if (host != other.host
            || siteId != other.siteId
            || product != other.product
            || schema != other.schema) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in with a multiplier of 31 in declaration order, the same fields
        // equals compares.
        var result = host.hashCode()
        result = 31 * result + siteId.hashCode()
        result = 31 * result + product.hashCode()
        result = 31 * result + schema.hashCode()
        return result
    }

    override fun toString(): String {
        return "EngagementRemoteServiceConfig(host=$host, siteId=$siteId, product=$product, schema=$schema)"
    }
}
