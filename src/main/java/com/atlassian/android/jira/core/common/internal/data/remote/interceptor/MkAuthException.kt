package com.atlassian.android.jira.core.common.internal.data.remote.interceptor

import java.io.IOException

/**
 * Wrapper of an unknown [Throwable] raised while refreshing the auth token.
 *
 * See [MkAuthInterceptor.getFreshAuthToken] for more details.
 */
class MkAuthException(message: String, val original: Throwable) : IOException(message, original)
