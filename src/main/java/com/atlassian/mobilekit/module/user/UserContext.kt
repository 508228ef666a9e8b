package com.atlassian.mobilekit.module.user

/**
 * Whom the app is acting for: nobody, an org account or a workspace account.
 */
sealed class UserContext

object None : UserContext()
