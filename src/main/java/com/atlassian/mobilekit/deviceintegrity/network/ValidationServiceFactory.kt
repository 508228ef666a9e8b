/*
 * Creates a ValidationService over a new ValidationApi, with body logging off unless requested.
 */
package com.atlassian.mobilekit.deviceintegrity.network

class ValidationServiceFactory internal constructor(private val retrofitCreator: DeviceIntegrityRetrofitCreator) {
  internal fun createService(logging: Boolean = false): ValidationService {
    return ValidationService(api = retrofitCreator.create(logging))
  }
}
