/*
 * Turns an API call into a ValidationResult instead of a thrown exception. A 2xx reply gives
 * ValidationSuccess. A 403 gives ValidationDenied with advice parsed from the JSON error body. Any
 * other status, or any exception, gives ValidationFailed with a failure type and a retriable flag
 * chosen by one of two overloaded mappers, one by status code and one by exception class.
 */
package com.atlassian.mobilekit.deviceintegrity.network

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import okhttp3.ResponseBody
import org.json.JSONObject

class ValidationService internal constructor(
  private val api: ValidationApi
) {

  internal suspend fun validate(request: ValidationRequest): ValidationResult {
    val result: ValidationResult? = try {
      val response = api.validate(request)
      when {
        response.isSuccessful -> ValidationSuccess
        // The error body is read inside the try. If reading it throws an IOException, the result
        // becomes a retriable IO_ERROR ValidationFailed instead of a denial.
        response.code() == 403 -> ValidationDenied(extractAdvice(response.errorBody()))
        else -> {
          // For example, 503 maps to IO_ERROR and is retriable, while 404 maps to UNKNOWN_ERROR
          // and is not.
          val code = response.code()
          val pair = mapToValidationFailureType(code)
          ValidationFailed(
            type = pair.first,
            errorCode = code,
            errorRetriable = pair.second
          )
        }
      }
    } catch (e: CancellationException) {
      // This catch must come before the generic one so that coroutine cancellation propagates
      // instead of becoming a failure result.
      throw e
    } catch (e: Exception) {
      // Some exceptions have no message, so the class name is used instead.
      val errorStr = e.message ?: e.javaClass.name
      val pair = mapToValidationFailureType(e)
      ValidationFailed(
        type = pair.first,
        errorStr = errorStr,
        errorRetriable = pair.second
      )
    }
    return result ?: ValidationFailed(ValidationFailureType.UNKNOWN_ERROR, "unknownError")
  }

  // Reading the body may throw an IOException, which is left to the caller
  private fun extractAdvice(errorBody: ResponseBody?): List<String> {
    val advice = mutableListOf<String>()
    errorBody?.string()?.let {
      try {
        // If errorDetail or advice is missing, the list is empty. Malformed JSON is logged, and
        // any items added before the error are kept.
        val errorDetail = JSONObject(it).optJSONObject("errorDetail")
        errorDetail?.optJSONArray("advice")?.let { jsonArray ->
          for (i in 0 until jsonArray.length()) {
            advice.add(jsonArray.getString(i))
          }
        }
      } catch (e: Exception) {
        Sawyer.safe.e("ValidationService", e, "Error extracting advice")
      }
    }
    return advice
  }

  private fun mapToValidationFailureType(e: Exception): Pair<ValidationFailureType, Boolean> {
    return when (e) {
      is UnknownHostException -> ValidationFailureType.NO_CONNECTIVITY to true
      is SocketTimeoutException -> ValidationFailureType.TIMEOUT to true
      is IOException -> ValidationFailureType.IO_ERROR to true
      else -> ValidationFailureType.UNKNOWN_ERROR to false
    }
  }

  private fun mapToValidationFailureType(code: Int): Pair<ValidationFailureType, Boolean> {
    return when {
      code == 401 -> ValidationFailureType.WRONG_CREDENTIALS to false
      code == 400 -> ValidationFailureType.BAD_REQUEST to false
      // 403 and 2xx never reach here because validate handles them first.
      code >= 500 -> ValidationFailureType.IO_ERROR to true
      else -> ValidationFailureType.UNKNOWN_ERROR to false
    }
  }

  companion object
}
