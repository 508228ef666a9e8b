/*
 * Reads errorMessage from a Retrofit HTTP error body parsed as CreateMajorIncidentErrorBody, and
 * returns an empty string in every other case.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation

import com.atlassian.android.jira.core.features.issue.common.di.fromJson
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.google.gson.JsonSyntaxException

import retrofit2.HttpException

/**
 * Returns empty when the throwable is not an HttpException or the response, body or message is
 * null. If parsing throws JsonSyntaxException, it is logged and the result is empty; any other
 * exception propagates.
 */
fun Throwable.toCreateMajorIncidentErrorMessage(): String {
    try {
        return if (this is HttpException) {
            response()?.errorBody()?.string()?.fromJson(CreateMajorIncidentErrorBody::class.java)
                ?.errorMessage ?: ""
        } else {
            ""
        }
    } catch (ex: JsonSyntaxException) {
        Sawyer.safe.e("toCreateMajorIncidentErrorMessage()", ex, ex.message)
    }
    return ""
}
