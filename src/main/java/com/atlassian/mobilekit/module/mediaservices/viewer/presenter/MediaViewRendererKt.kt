/*
 * Log tag for renderError, taken from MediaViewRenderer's simple class name.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter

internal val TAG: String = MediaViewRenderer::class.java.simpleName
