package com.atlassian.mobilekit.module.authentication.account.ui.view.model

/**
 * An item that a list of the sign-in screens shows.
 */
interface ViewModel
