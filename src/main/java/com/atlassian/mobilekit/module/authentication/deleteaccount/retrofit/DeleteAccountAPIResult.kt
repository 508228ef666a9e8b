package com.atlassian.mobilekit.module.authentication.deleteaccount.retrofit

import com.atlassian.mobilekit.module.authentication.error.ValidationError

/** The answer of a can-close or delete call. */
sealed class DeleteAccountAPIResult {

    /** The account can be closed and nothing is to be told first. */
    data object EmptyErrorsWarnings : DeleteAccountAPIResult()

    /** [errors] stop the deletion; [warnings] are told before it. */
    data class CanCloseSuccess(
        val errors: ArrayList<CanCloseReason>,
        val warnings: ArrayList<CanCloseReason>,
    ) : DeleteAccountAPIResult()

    data object DeleteAccountSuccess : DeleteAccountAPIResult()

    data class Error(val error: ValidationError) : DeleteAccountAPIResult()
}
