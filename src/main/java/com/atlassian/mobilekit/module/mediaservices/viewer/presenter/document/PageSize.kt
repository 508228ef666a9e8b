/*
 * Width and height of one page, as floats.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.document

data class PageSize(
    val width: Float,
    val height: Float
)
