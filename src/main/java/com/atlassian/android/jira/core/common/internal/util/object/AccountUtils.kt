/*
 * Replaces each file-path separator in the account's unique id with "S", so the id cannot split
 * into path segments.
 */
package com.atlassian.android.jira.core.common.internal.util.`object`

import com.atlassian.android.common.account.model.Account
import java.io.File

private const val SEPARATOR_CHAR_REPLACEMENT = "S"

fun Account.sanitisedUniqueId(): String =
    uniqueId.replace(File.separatorChar.toString(), SEPARATOR_CHAR_REPLACEMENT)
