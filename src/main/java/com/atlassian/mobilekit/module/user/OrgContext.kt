/*
 * Holds an account's local and remote ids plus an org id as a user context, with equality, hashing
 * and a readable string all based on those three values.
 */
package com.atlassian.mobilekit.module.user

class OrgContext (val accountLocalId: String, val accountRemoteId: String, val orgId: String) : UserContext() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrgContext) return false

        if (accountLocalId != other.accountLocalId) return false
        if (accountRemoteId != other.accountRemoteId) return false
        if (orgId != other.orgId) return false

        return true
    }

    /**
     * Folds the three field hashes with the multiplier 31, so contexts equal under equals also get
     * the same hash.
     */
    override fun hashCode(): Int {
        var result = accountLocalId.hashCode()
        result = 31 * result + accountRemoteId.hashCode()
        result = 31 * result + orgId.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrgContext(accountLocalId=$accountLocalId, accountRemoteId=$accountRemoteId, orgId=$orgId)"
    }
}
