/*
 * Repository that forwards each call unchanged to the injected AppUpdateDataSource, adding no
 * caching, mapping or error handling of its own.
 */
package com.atlassian.android.jira.core.features.appupdate.data

import com.google.android.play.core.appupdate.AppUpdateInfo
import javax.inject.Inject

class AppUpdateRepositoryImpl @Inject constructor(
    private val dataSource: AppUpdateDataSource
) : AppUpdateRepository {

    override suspend fun appUpdateInfo(): AppUpdateInfo? = dataSource.appUpdateInfo()

    override suspend fun write(flexibleUpdate: FlexibleUpdate) = dataSource.write(flexibleUpdate)

    override suspend fun read(): FlexibleUpdate? = dataSource.read()
}
