/*
 * A no-op CoverImages: fetch does nothing and the state never holds a map.
 */
package com.atlassian.android.jira.core.features.board.media

import androidx.lifecycle.LiveData

object UnsupportedCoverImages : CoverImages {

  override val state = object : LiveData<Map<Long, CoverImage>>() {}

  override fun fetch(refresh: Boolean) = Unit
}
