package com.atlassian.media.codegen

/**
 * What a client adds to each request to the media service to be let in: headers, query
 * parameters, and the query parameters that sign a URL handed to another client.
 */
interface ClientAuthorization {
    val authorizationHeaders: Map<String, List<String>>
    val authorizationQueryParameters: Map<String, List<String>>
    val urlSigningQueryParameters: Map<String, List<String>>?
}
