package com.atlassian.mobilekit.module.feedback.network

/**
 * Body of the JSD create call: the request's fields.
 */
internal data class CreateRequest(val fields: List<RequestField>)
