package com.atlassian.mobilekit.module.authentication.account.ui.view.model

/**
 * A title row of a list.
 */
data class Title(val text: String) : ViewModel
