package com.atlassian.mobilekit.deviceintegrity.network

/**
 * Why a validation call failed.
 */
internal enum class ValidationFailureType {
  NO_CONNECTIVITY,
  TIMEOUT,
  IO_ERROR,
  WRONG_CREDENTIALS,
  BAD_REQUEST,
  UNKNOWN_ERROR
}
