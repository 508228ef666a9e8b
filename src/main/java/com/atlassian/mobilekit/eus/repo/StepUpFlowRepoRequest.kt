/*
 * Identifies a step-up flow by request id and account. It parcels them by writing the id string
 * followed by the account's own fields inline, not as a nested parcelable. Reading mirrors this:
 * the id is read first, then the account's creator is called directly on the same parcel. Equality
 * and hashing use both values.
 */
package com.atlassian.mobilekit.eus.repo

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.eus.ui.StepUpAccount
import com.atlassian.mobilekit.idcore.repository.RepoRequest

/**
 * Captures the required data to identify the StepUp flow.
 *
 * @property requestId used to identify the flow
 * @property stepUpAccount the [StepUpAccount] for which this flow serve
 */
class StepUpFlowRepoRequest(
    override val requestId: String,
    val stepUpAccount: StepUpAccount
) : Parcelable, RepoRequest {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(requestId)
        // The account is written without its class name, so the reader must already know its type
        // and call StepUpAccount.CREATOR directly rather than readParcelable.
        stepUpAccount.writeToParcel(dest, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StepUpFlowRepoRequest) return false

        if (requestId != other.requestId) return false
        if (stepUpAccount != other.stepUpAccount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = requestId.hashCode()
        result = 31 * result + stepUpAccount.hashCode()
        return result
    }

    override fun toString(): String {
        return "StepUpFlowRepoRequest(requestId=$requestId, stepUpAccount=$stepUpAccount)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StepUpFlowRepoRequest> =
            object : Parcelable.Creator<StepUpFlowRepoRequest> {
                // Order matters here: the id string must be read before the account creator
                // consumes its fields, and a null id fails the assertion.
                override fun createFromParcel(source: Parcel): StepUpFlowRepoRequest =
                    StepUpFlowRepoRequest(source.readString()!!, StepUpAccount.CREATOR.createFromParcel(source))

                override fun newArray(size: Int): Array<StepUpFlowRepoRequest?> = arrayOfNulls(size)
            }
    }
}
