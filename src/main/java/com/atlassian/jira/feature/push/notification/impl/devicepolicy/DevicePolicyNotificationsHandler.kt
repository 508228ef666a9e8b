package com.atlassian.jira.feature.push.notification.impl.devicepolicy

import com.atlassian.android.jira.core.peripheral.push.common.MessageHandler
import com.atlassian.android.jira.core.peripheral.push.common.PushMessage
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi
import rx.Single

/**
 * Hands push messages to the device policy library, which takes those that announce a policy
 * change and declines the rest.
 */
internal class DevicePolicyNotificationsHandler(
    private val devicePolicyCoreModuleApi: DevicePolicyCoreModuleApi
) : MessageHandler<PushMessage> {

    /**
     * Offered before the Jira event handler, so a policy message is taken here and never reported
     * as a Jira push without a notification.
     */
    override val priority: Int = MessageHandler.DEFAULT_PRIORITY + 1

    override fun offer(message: PushMessage): Single<Boolean> =
        Single.fromCallable { devicePolicyCoreModuleApi.handleRemoteNotification(message.data) }
}
