/*
 * Supplies the log tag used when the transformation scales a bitmap down.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.image

internal val TAG = ImageConstraintTransformation::class.java.simpleName
