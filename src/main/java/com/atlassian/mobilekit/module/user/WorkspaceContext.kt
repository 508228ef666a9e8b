/*
 * Holds an account's local and remote ids, an org id and a workspace ARI as a user context, with
 * value equality, hashing and a readable string over all four fields.
 */
package com.atlassian.mobilekit.module.user

class WorkspaceContext(val accountLocalId: String, val accountRemoteId: String,  val orgId: String, val workspaceARI: String) :
    UserContext() {

    /**
     * Two contexts are equal only if all four strings match; an OrgContext with the same first
     * three values is never equal, because the type check fails.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WorkspaceContext) return false
        if (accountLocalId != other.accountLocalId) return false
        if (accountRemoteId != other.accountRemoteId) return false
        if (orgId != other.orgId) return false
        if (workspaceARI != other.workspaceARI) return false
        return true
    }

    /**
     * Extends the OrgContext-style hash with workspaceARI as a fourth 31-weighted term.
     */
    override fun hashCode(): Int {
        var result = accountLocalId.hashCode()
        result = 31 * result + accountRemoteId.hashCode()
        result = 31 * result + orgId.hashCode()
        result = 31 * result + workspaceARI.hashCode()
        return result
    }

    override fun toString(): String {
        return "WorkspaceContext(accountLocalId=$accountLocalId, accountRemoteId=$accountRemoteId, orgId=$orgId, workspaceARI=$workspaceARI)"
    }
}
