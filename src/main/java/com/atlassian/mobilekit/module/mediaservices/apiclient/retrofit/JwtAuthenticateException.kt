package com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit

import java.io.IOException

/**
 * The host app gave no credentials for a request, so it was not sent.
 */
class JwtAuthenticateException : IOException("No credentials for the media request")
