package com.atlassian.mobilekit.module.authentication.tokens

import com.atlassian.mobilekit.idcore.authentication.JwtUtils
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import org.json.JSONException
import org.json.JSONObject

private const val TAG_OAUTH = "AuthTokenOAuth"
/**
 * Namespaced claim names looked up in the decoded id token payload.
 */
private const val EMAIL_VERIFIED = "https://id.atlassian.com/verified"
private const val ACCOUNT_ID = "https://id.atlassian.com/accountId"
private const val EMAIL_JSON_STRING = "email"

/**
 * Determines whether the user associated with this OAuth token has verified their email.
 *
 * The result is always returned as a [Result]. JWT validation failures are logged,
 * as are JSON parsing issues, including a missing `EMAIL_VERIFIED` key in the jwt payload; both end in a failure result.
 *
 * @return [Result] containing `true` if the user’s email address has been verified, or `false` otherwise
 */
internal context(logs: AuthTokenOAuthExtensionsContext)
/**
 * The inner runCatching only logs a claim failure with the token's jti, then rethrows. The outer
 * one turns that rethrow into a failure Result. A claim that is missing or cannot be read as a
 * boolean therefore gives a failure, never false.
 */
val AuthTokenOAuth.isEmailVerified: Result<Boolean>
    get() {
        val idTokenJwt = kotlin.runCatching { JSONObject(JwtUtils(idToken).decodedPayload) }.onFailure {
            logs.logError(it, "JWT validation failed")
        }

        return idTokenJwt.run {
            when {
                isSuccess -> runCatching {
                    val jwt = idTokenJwt.getOrThrow()
                    runCatching {
                        jwt.getBoolean(EMAIL_VERIFIED)
                    }.onFailure {
                        // jti is used only to correlate the log entry; when absent it is logged as
                        // an empty string.
                        val jtiString = jwt.getJtiOrNull()
                        logs.logError(it, "JSON validation failed", mapOf("jti" to (jtiString ?: "")))
                    }.getOrThrow()
                }
                else -> Result.failure(idTokenJwt.exceptionOrNull()!!)
            }
        }
    }

/**
 * Retrieves the Atlassian account ID from the `idToken` of this OAuth token.
 *
 * The result is always returned as a [Result]. JWT validation failures are logged,
 * as are JSON parsing issues, including a missing `ACCOUNT_ID` key in the jwt payload; both end in a failure result.
 *
 * @return [Result] containing the account ID as a [String] when the `idToken` is valid and contains the account ID claim,
 * or a [Result.failure] when validation fails or the account ID claim is missing/unparseable.
 */
internal context(logs: AuthTokenOAuthExtensionsContext)
val AuthTokenOAuth.accountId: Result<String?>
    get() {
        val idTokenJwt = kotlin.runCatching { JSONObject(JwtUtils(idToken).decodedPayload) }.onFailure {
            logs.logError(it, "JWT validation failed while parsing accountId")
        }

        return idTokenJwt.run {
            when {
                isSuccess -> runCatching {
                    val jwt = idTokenJwt.getOrThrow()
                    runCatching {
                        jwt.getString(ACCOUNT_ID)
                    }.onFailure {
                        val jtiString = jwt.getJtiOrNull()
                        logs.logError(it, "JSON validation failed while parsing accountId.", mapOf("jti" to (jtiString ?: "")))
                    }.getOrThrow()
                }
                else -> Result.failure(idTokenJwt.exceptionOrNull()!!)
            }
        }
    }

/**
 * Extracts the user's email address from the JWT ID token carried by this [AuthTokenOAuth] instance.
 *
 * The result is always returned as a [Result]. JWT validation failures are logged,
 * as are JSON parsing issues, including a missing `EMAIL_JSON_STRING` key in the jwt payload; both end in a failure result.
 *
 * @return [Result] containing the email claim as a [String]
 */
internal context(logs: AuthTokenOAuthExtensionsContext)
val AuthTokenOAuth.idTokenEmail: Result<String>
    get() {
        val idTokenJwt = kotlin.runCatching { JSONObject(JwtUtils(idToken).decodedPayload) }.onFailure {
            logs.logError(it, "JWT validation failed")
        }

        return idTokenJwt.run {
            when {
                isSuccess -> runCatching {
                    val jwt = idTokenJwt.getOrThrow()
                    runCatching {
                        jwt.getString(EMAIL_JSON_STRING)
                    }.onFailure {
                        val jtiString = jwt.getJtiOrNull()
                        logs.logError(it, "JSON validation failed.", mapOf("jti" to (jtiString ?: "")))
                    }.getOrThrow()
                }

                else -> Result.failure(idTokenJwt.exceptionOrNull()!!)
            }
        }
    }

/**
 * Runs block with logging backed by tracker, supplying the context the extension properties above
 * require.
 */
internal fun <R> AuthTokenOAuthExtensions(tracker: AuthAnalytics, block: context(AuthTokenOAuthExtensionsContext) () -> R): R {
    return block(AuthTokenOAuthExtensionsContextImpl(tracker))
}

/**
 * Returns null instead of throwing, so a missing jti cannot break the error-logging path.
 */
private fun JSONObject.getJtiOrNull(): String? {
    return try {
        this.getString("jti")
    } catch (e: JSONException) {
        null
    }
}
