package com.atlassian.mobilekit.hybrid.core

/**
 * Handed by the host to the hybrid WebView client for the requests of the WebView.
 */
interface WebRequestInterceptor
