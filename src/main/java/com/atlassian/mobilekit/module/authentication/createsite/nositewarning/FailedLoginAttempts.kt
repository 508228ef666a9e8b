package com.atlassian.mobilekit.module.authentication.createsite.nositewarning

import androidx.annotation.Keep

/** The remote ids of the accounts whose login found no site, as kept in preferences. */
@Keep
data class FailedLoginAttempts(val remoteIds: List<String>)
