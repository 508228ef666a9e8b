package com.atlassian.android.jira.core.features.board.data.local

import com.atlassian.android.jira.core.features.board.data.LocalMediaState
import com.atlassian.mobilekit.module.datakit.ExpirableKey
import com.atlassian.mobilekit.module.datakit.Expiration
import com.atlassian.mobilekit.module.datakit.Key
import java.util.concurrent.TimeUnit

/**
 * Keeps these keys apart from other stores. Changing the prefix leaves entries written under the
 * old one unreachable.
 */
private const val STORE_PREFIX = "board_media"

private fun localMediaStateKey(boardId: Long): Key<Boolean> = Key<Boolean>("${STORE_PREFIX}_local_media_state_$boardId")

/**
 * One entry per board, e.g. board 42 uses key board_media_board_media_key_42.
 */
fun boardMediaKey(boardId: Long): ExpirableKey<DbBoardMediaMeta> =
    ExpirableKey<DbBoardMediaMeta>("${STORE_PREFIX}_board_media_key_$boardId")

private fun toLocalMediaState(isEnabled: Boolean) =
    if (isEnabled) LocalMediaState.ENABLED else LocalMediaState.DISABLED

/**
 * Upper bound is 5 minutes (300,000 ms).
 */
val boardMediaExpiration = Expiration(
    minimumValidityMillis = TimeUnit.MILLISECONDS.toMillis(10),
    maximumValidityMillis = TimeUnit.MINUTES.toMillis(5)
)
