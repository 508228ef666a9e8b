package com.atlassian.mobilekit.devicepolicycore.datasource

import androidx.annotation.RestrictTo

/**
 * Holds the default values used for app restrictions
 * when no valid restriction value is provided.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class AppRestrictionsValueWrapper {
    /**
     * Stays null, so a missing or blank login account yields no restriction.
     */
    val loginAccountRestrictionDefaultValue: String? = null
}
