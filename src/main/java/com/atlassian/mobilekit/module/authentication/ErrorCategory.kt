package com.atlassian.mobilekit.module.authentication

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a failure is put down to: the code itself ([Internal]), a [Dependency] that failed, or a
 * [Contract] that a dependency broke (it answered, but not as agreed).
 */
sealed class ErrorCategory : Parcelable {

    @Parcelize
    data object Internal : ErrorCategory()

    @Parcelize
    data class Dependency(
        val dependency: com.atlassian.mobilekit.module.authentication.Dependency,
    ) : ErrorCategory()

    @Parcelize
    data class Contract(
        val dependency: com.atlassian.mobilekit.module.authentication.Dependency,
    ) : ErrorCategory()
}
