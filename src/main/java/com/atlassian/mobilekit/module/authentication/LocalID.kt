package com.atlassian.mobilekit.module.authentication

/** The local id of a stored account, as the accounts map is keyed. */
typealias LocalID = String
