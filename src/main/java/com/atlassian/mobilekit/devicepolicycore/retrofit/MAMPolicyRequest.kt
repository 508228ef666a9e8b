/*
 * Holds an app ARI and product IDs; @Keep stops code shrinking from removing or renaming it.
 */
package com.atlassian.mobilekit.devicepolicycore.retrofit

import androidx.annotation.Keep

@Keep
data class MAMPolicyRequest(val appAri: String, val productIds: List<String>)
