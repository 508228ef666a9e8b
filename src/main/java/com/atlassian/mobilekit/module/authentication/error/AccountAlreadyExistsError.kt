package com.atlassian.mobilekit.module.authentication.error

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount

/**
 * A sign-in reached an account that is already signed in on the device; [account] is that account,
 * brought up to date.
 */
class AccountAlreadyExistsError(message: String, val account: AuthAccount?) : Exception(message)
