/*
 * Dagger bindings for the releases data layer: the Retrofit REST API, the versions DAO and the
 * mapping of each interface to its implementation. The class and its methods are open so they can
 * be overridden.
 */
package com.atlassian.android.jira.core.features.releases.data

import com.atlassian.android.jira.core.common.internal.data.local.sql.AuthenticatedRoomDatabase
import com.atlassian.android.jira.core.features.releases.data.local.LocalReleasesDataSource
import com.atlassian.android.jira.core.features.releases.data.local.LocalReleasesDataSourceImpl
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
open class ReleasesDataModule {

    @Provides
    open fun provideRemoteReleasesApi(retrofit: Retrofit): ReleasesRestApi {
        // Retrofit generates the implementation of the ReleasesRestApi interface.
        return retrofit.create(ReleasesRestApi::class.java)
    }

    @Provides
    open fun provideVersionsDao(db: AuthenticatedRoomDatabase): VersionsDao {
        // The DAO comes from the authenticated Room database.
        return db.versionDao
    }

    @Provides
    open fun provideLocalReleasesDataSource(dataSource: LocalReleasesDataSourceImpl): LocalReleasesDataSource {
        // Binds each interface to its injected implementation, and the two methods below do the
        // same.
        return dataSource
    }

    @Provides
    open fun provideReleasesRepository(repository: ReleasesRepositoryImpl): ReleasesRepository {
        return repository
    }

    @Provides
    open fun provideRemoteReleaseDataSource(dataSource: RemoteReleasesDataSourceImpl): RemoteReleasesDataSource {
        return dataSource
    }

}
