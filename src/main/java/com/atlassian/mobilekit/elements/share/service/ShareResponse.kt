/*
 * Result of a share submission, carrying the identifier of the request.
 */
package com.atlassian.mobilekit.elements.share.service

data class ShareResponse(val requestId: String)
