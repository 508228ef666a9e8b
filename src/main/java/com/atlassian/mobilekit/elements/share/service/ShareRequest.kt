/*
 * Holds one share's content fields, recipients, message and origin id, kept apart from the HTTP
 * service's nested request type.
 */
package com.atlassian.mobilekit.elements.share.service

import com.atlassian.mobilekit.elements.share.Recipient

data class ShareRequest(
    val link: String,
    val ari: String,
    val type: String,
    val title: String,
    val recipients: List<Recipient>,
    val message: String,
    val originId: String
)
