package com.atlassian.mobilekit.adf.schema.common

/**
 * Values tracked for ordered and bullet lists when joining lists.
 *
 * @param orderedList value for ordered lists.
 * @param bulletList value for bullet lists.
 */
data class ListsJoined(
    var orderedList: Int,
    var bulletList: Int,
)
