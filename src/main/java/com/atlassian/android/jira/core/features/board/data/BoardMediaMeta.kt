/*
 * Groups media results keyed by Long id with the media flag and board permissions.
 */
package com.atlassian.android.jira.core.features.board.data

import java.util.EnumSet

data class BoardMediaMeta(val boardMediaMeta: Map<Long, BoardCardMediaResult>,
                          val isMediaEnabled: Boolean,
                          val boardPermissions: EnumSet<BoardPermission>)
