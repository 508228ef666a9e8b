package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification

interface CancelSessionExpiredNotification {
    operator fun invoke(forAccount: AtlassianClientId)
}
