/*
 * User identifier for an account: getId returns the identifier and the id type is always
 * atlassian_account, while email is not returned by either method.
 */
package com.atlassian.mobilekit.module.core.analytics.model

import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier

data class AtlassianAccountId(private val identifier: String, private val email: String): UserIdentifier {
    override fun getId(): String {
        return identifier
    }

    override fun getUserIdType(): String {
        return "atlassian_account"
    }
}
