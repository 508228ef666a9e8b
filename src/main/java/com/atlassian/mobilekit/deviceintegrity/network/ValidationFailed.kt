package com.atlassian.mobilekit.deviceintegrity.network

/**
 * HTTP failures set errorCode; thrown exceptions set errorStr instead, never both.
 */
internal data class ValidationFailed(
  val type: ValidationFailureType,
  val errorStr: String? = null,
  val errorCode: Int? = null,
  /**
   * Whether the validation failure is retriable or not. This doesn't mean that the request is not going to fail
   * but only that trying again *may* succeed.
   */
  val errorRetriable: Boolean = false
) : ValidationResult()
