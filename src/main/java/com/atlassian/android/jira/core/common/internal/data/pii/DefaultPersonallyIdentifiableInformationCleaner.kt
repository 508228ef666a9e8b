/*
 * Wipes one account's local personal data in sequence: the database wipe first, then the
 * notifications client's expired cache, and the image caches last. An exception from any step
 * propagates and skips the later steps.
 */
package com.atlassian.android.jira.core.common.internal.data.pii

import com.atlassian.android.jira.core.common.internal.data.local.sql.DelightDbWipeDataUseCase
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.NotificationsClient

internal class DefaultPersonallyIdentifiableInformationCleaner(
    private val imageCacheCleaner: ImageCacheCleaner,
    private val delightDbWipeDataUseCase: DelightDbWipeDataUseCase,
    private val notificationClient: NotificationsClient
) : PersonallyIdentifiableInformationCleaner {
    override suspend fun clear() {
        delightDbWipeDataUseCase.execute()
        notificationClient.clearExpiredCache()
        imageCacheCleaner.clear()
    }
}
