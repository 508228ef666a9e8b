/*
 * Contract for reporting step-up outcomes per account local id and exposing them as a shared event
 * flow.
 */
package com.atlassian.mobilekit.eus.ui

import com.atlassian.mobilekit.module.eus.StepUpStatus
import kotlinx.coroutines.flow.SharedFlow

interface StepUpStatusTrackerApi {
    fun stepUpCompleted(accountLocalId: String)
    fun stepUpCancelled(accountLocalId: String)
    fun getStepUpStatusEventFlow(): SharedFlow<StepUpStatus>
}
