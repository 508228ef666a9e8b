/*
 * Supplies the next-gen cover image source for next-gen boards and UnsupportedCoverImages for all
 * others.
 */
package com.atlassian.android.jira.core.features.board.media

import com.atlassian.android.jira.core.features.project.data.BoardInfo
import javax.inject.Inject
import javax.inject.Provider

class CoverImagesFactory @Inject constructor(
    private val description: BoardInfo,
    private val provider: Provider<NextGenCoverImages>
) {

    /**
     * Each call on a next-gen board asks the provider for its instance.
     */
    fun create(): CoverImages =
        if (description.isNextGen) provider.get() else UnsupportedCoverImages
}
