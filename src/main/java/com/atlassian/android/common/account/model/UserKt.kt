/*
 * Flags API or SYSTEM account types, ignoring case; a null accountType gives false.
 */
@file:JvmName("UserKt")

package com.atlassian.android.common.account.model

fun User.isAutomationUser() = accountType.equals("API", ignoreCase = true) || accountType.equals("SYSTEM", ignoreCase = true)
