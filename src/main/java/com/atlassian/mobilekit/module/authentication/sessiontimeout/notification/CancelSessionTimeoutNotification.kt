package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification

interface CancelSessionTimeoutNotification {
    operator fun invoke(forAccount: AtlassianClientId)
}
