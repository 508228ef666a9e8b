package com.atlassian.jira.feature.push.notification.impl.registration.domain

import android.os.Build
import com.atlassian.jira.feature.push.notification.impl.registration.data.local.LocalPushDeviceNameDataSource
import com.atlassian.jira.feature.push.notification.registration.domain.GetPushDeviceNameUseCase
import javax.inject.Inject

/**
 * The name the user gave this device, or the device's model while none is given.
 */
class GetPushDeviceNameUseCaseImpl @Inject constructor(
    private val localPushDeviceNameDataSource: LocalPushDeviceNameDataSource
) : GetPushDeviceNameUseCase {

    override fun execute(): String = localPushDeviceNameDataSource.getDeviceName() ?: Build.MODEL
}
