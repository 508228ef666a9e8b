/*
 * User identifier whose id and id type come from two private lateinit fields, with equality, hash
 * and text all built from both.
 */
package com.atlassian.mobilekit.module.core.analytics.model

import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier

class CustomNonPIIAccountId: UserIdentifier {
    private lateinit var nonPIIIdentifier: String
    private lateinit var userIdType: String

    override fun getId(): String {
        return nonPIIIdentifier
    }

    override fun getUserIdType(): String {
        return userIdType
    }

    /**
     * Two instances are equal only when both the identifier and the id type match; reading either
     * field before it is set throws UninitializedPropertyAccessException.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomNonPIIAccountId) return false

        if (nonPIIIdentifier != other.nonPIIIdentifier) return false
        if (userIdType != other.userIdType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = nonPIIIdentifier.hashCode()
        result = 31 * result + userIdType.hashCode()
        return result
    }

    override fun toString(): String {
        return "CustomNonPIIAccountId(nonPIIIdentifier=$nonPIIIdentifier, userIdType=$userIdType)"
    }
}
