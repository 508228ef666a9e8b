/*
 * Dagger bindings for board media. The remote store comes from Retrofit, the cover image and app
 * bar setting objects come from their factories, and the repository and the local and remote data
 * sources are bound from interface to implementation. None of these methods carries a scope
 * annotation.
 */
package com.atlassian.android.jira.core.features.board.media

import com.atlassian.android.jira.core.features.board.data.BoardMediaRepository
import com.atlassian.android.jira.core.features.board.data.DefaultBoardMediaRepository
import com.atlassian.android.jira.core.features.board.data.local.LocalBoardMediaDataSource
import com.atlassian.android.jira.core.features.board.data.local.LocalBoardMediaDataSourceImpl
import com.atlassian.android.jira.core.features.board.data.remote.RemoteBoardMediaDataSource
import com.atlassian.android.jira.core.features.board.data.remote.RemoteBoardMediaDataSourceImpl
import com.atlassian.android.jira.core.features.board.data.remote.RemoteBoardMediaStore
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
@Suppress("UNUSED")
internal object BoardMediaModule {
    @Provides
    fun provideRemoteBoardMediaStore(retrofit: Retrofit): RemoteBoardMediaStore =
        retrofit.create(RemoteBoardMediaStore::class.java)

    @Provides
    @JvmName("provideCoverImage\$board_prodRelease")
    internal fun provideCoverImage(
        factory: CoverImagesFactory
    ): CoverImages = factory.create()

    @Provides
    @JvmName("provideAppBarCoverImage\$board_prodRelease")
    internal fun provideAppBarCoverImage(
        factory: BoardMediaSettingFactory
    ): BoardMediaSetting = factory.create()

    @Provides
    fun provideBoardMediaRepository(repository: DefaultBoardMediaRepository): BoardMediaRepository {
        return repository
    }

    @Provides
    fun provideLocalBoardMediaDataSource(source: LocalBoardMediaDataSourceImpl): LocalBoardMediaDataSource {
        return source
    }

    @Provides
    fun provideRemoteBoardMediaDataSource(source: RemoteBoardMediaDataSourceImpl): RemoteBoardMediaDataSource {
        return source
    }
}
