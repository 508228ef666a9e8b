package com.atlassian.mobilekit.eus.repo

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents the data required to correctly hydrate the state of the StepUp flow (identified by [request]).
 *
 * @property request [StepUpFlowRepoRequest] that identifies the current StepUp flow
 * @property status [StepUpFlowStatus] the current status of the StepUp flow
 */
data class StepUpFlowRepoData(
    val request: StepUpFlowRepoRequest,
    val status: StepUpFlowStatus
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The request is flattened inline with no class name, so CREATOR must rebuild it with
        // StepUpFlowRepoRequest.CREATOR.
        request.writeToParcel(dest, flags)
        // Status goes through writeParcelable so its concrete subtype is recorded.
        dest.writeParcelable(status, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StepUpFlowRepoData> =
            object : Parcelable.Creator<StepUpFlowRepoData> {
                // Reads request first, then status, mirroring writeToParcel.
                override fun createFromParcel(source: Parcel): StepUpFlowRepoData =
                    StepUpFlowRepoData(
                        StepUpFlowRepoRequest.CREATOR.createFromParcel(source),
                        source.readParcelable(StepUpFlowRepoData::class.java.classLoader)!!
                    )

                override fun newArray(size: Int): Array<StepUpFlowRepoData?> = arrayOfNulls(size)
            }
    }
}
