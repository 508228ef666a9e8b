package com.atlassian.android.jira.core.common.internal.util.error

import retrofit2.HttpException
import retrofit2.Response

/**
 * A call that the server answered with an error status, so that no response body came back.
 */
class NullResponseHttpException(response: Response<*>) : HttpException(response)
