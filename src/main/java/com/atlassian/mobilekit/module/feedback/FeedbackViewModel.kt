package com.atlassian.mobilekit.module.feedback

import android.util.Patterns

/**
 * Null or empty returns false before the matcher runs; the whole string must match.
 */
internal fun CharSequence?.isValidEmail() =
    !isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()
