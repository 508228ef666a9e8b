/*
 * Maps each auth context field to the header name that carries it.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.auth

enum class FakeHeaders(val headerName: String) {
    ITEM_ID("Auth-Context-Item"),
    ITEM_IDS("Auth-Context-Items"),
    COLLECTION_NAME("Auth-Context-Collection"),
    AUTH_TYPE("Auth-Context-Type")
}
