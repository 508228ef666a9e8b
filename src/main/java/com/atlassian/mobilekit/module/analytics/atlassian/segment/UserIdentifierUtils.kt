package com.atlassian.mobilekit.module.analytics.atlassian.segment

import com.atlassian.mobilekit.module.core.analytics.interfaces.UserIdentifier

internal object UserIdentifierUtils {
    /**
     * Two identifiers name the same user when both are null, or when their id and id type match.
     */
    fun isSameUser(first: UserIdentifier?, second: UserIdentifier?): Boolean {
        if (first == null || second == null) return first == second
        return first.id == second.id && first.userIdType == second.userIdType
    }
}
