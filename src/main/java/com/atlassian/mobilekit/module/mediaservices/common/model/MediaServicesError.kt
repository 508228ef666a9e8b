package com.atlassian.mobilekit.module.mediaservices.common.model

/**
 * Why an upload or a request to the media service failed. The uploader sets the HTTP status code
 * and the exception behind the failure on the value it reports.
 */
enum class MediaServicesError {
    NETWORK_ERROR,
    API_ERROR,
    AUTHENTICATION_ERROR,
    JWT_REQUEST_FAILED,
    CLIENT_ERROR,
    USER_CANCELLED,
    FILE_REJECTED,
    UNKNOWN;

    var errorCode: Int? = null
    var exception: Exception? = null
}
