/*
 * Holds one step-up error's ID, required acr value, and applicable targets.
 */
package com.atlassian.mobilekit.eus.stepuperror

import androidx.annotation.Keep

@Keep
data class EUSError(
    val errorId: String,
    val acr: String,
    val applicableTo: List<String>
)
