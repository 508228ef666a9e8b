package com.atlassian.mobilekit.module.authentication.deleteaccount.repo

import androidx.annotation.Keep

/**
 * The two calls of the delete account flow. [type] names the call in logs and is the id of the
 * alerts that a failed call shows.
 */
@Keep
enum class DeleteAccountServiceType(val type: String) {
    CAN_CLOSE("CAN_CLOSE"),
    DELETE("DELETE"),
}
