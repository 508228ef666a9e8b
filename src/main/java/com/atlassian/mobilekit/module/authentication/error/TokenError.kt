/*
 * Defines the exception for a failed token request, and it can cross process boundaries as a
 * Parcelable. The secondary constructors all chain down to the six-argument primary one.
 * Deprecated ones fill in Internal as the category, and the five-argument one works out trace ids
 * from an HttpError cause. writeToParcel writes six fields in a fixed order, and the Parcel
 * constructor reads them back in that same order through the CREATOR helpers, which throw
 * IllegalArgumentException when a required field comes back null. Equality is based on field
 * values rather than identity, so an instance rebuilt from a parcel can still equal the original.
 */
package com.atlassian.mobilekit.module.authentication.error

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.error.SafelyParcelledThrowable.readSafeThrowable
import com.atlassian.mobilekit.module.authentication.error.SafelyParcelledThrowable.writeSafeThrowable

/**
 * This exception represents an error of a token request.
 *
 * @param errorType The type of the error
 * @param error The underlying exception, if any.
 * @param html Html content related to the error, if any
 * @param errorCode Http status code, if any.
 * @param errorCategory The category of the error
 * @param tokenTraceIds Trace ids of the failed request
 */
class TokenError(
    val errorType: Type,
    val error: Throwable?,
    val html: String?,
    val errorCode: Int?,
    val errorCategory: ErrorCategory,
    val tokenTraceIds: TraceIds
) : RuntimeException(error), Parcelable {

    /**
     * Chains to the five-argument constructor with ErrorCategory.Internal, so the trace ids are
     * still taken from an HttpError cause.
     */
    @Deprecated("Final arg should be explicit category, or derived from error")
    constructor(errorType: Type, error: Throwable?, html: String?, errorCode: Int?) : this(
        errorType, error, html, errorCode, ErrorCategory.Internal
    )

    constructor(errorType: Type, error: Throwable?, html: String?, errorCategory: ErrorCategory) : this(
        errorType, error, html, null, errorCategory
    )

    /**
     * When error is an HttpError, its retrofit response supplies the TraceIds. Any other cause, or
     * null, gives TraceIds.NoTraceIds.
     */
    constructor(
        errorType: Type,
        error: Throwable?,
        html: String?,
        errorCode: Int?,
        errorCategory: ErrorCategory
    ) : this(
        errorType,
        error,
        html,
        errorCode,
        errorCategory,
        (error as? HttpError)?.let { TraceIds(it.response()) } ?: TraceIds.NoTraceIds
    )

    /**
     * Chains through (Type, String?) with an empty html, then to the deprecated four-argument
     * form, which ends with a null error, a null code and category Internal.
     */
    @Deprecated("Use another constructor")
    constructor(resultType: Type) : this(resultType, "")

    @Deprecated("Use another constructor")
    constructor(errorType: Type, html: String?) : this(errorType, null, html, null)

    @Deprecated("Use another constructor")
    constructor(errorType: Type, html: String?, errorCode: Int?) : this(errorType, null, html, errorCode)

    @Deprecated("Use another constructor")
    constructor(resultType: Type, error: Throwable, errorCode: Int) : this(resultType, error, "", errorCode)

    @Deprecated("Use another constructor")
    constructor(resultType: Type, errorCode: Int) : this(resultType, null, "", errorCode)

    /**
     * Each read call must match the order of the writes in writeToParcel, or later fields are read
     * from the wrong bytes.
     */
    @Suppress("DEPRECATION")
    constructor(parcel: Parcel) : this(
        parcel.readErrorType(),
        parcel.readSafeThrowable(),
        parcel.readString(),
        parcel.readErrorCode(),
        parcel.readErrorCategory(),
        parcel.readTokenTraceIds()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(errorType)
        parcel.writeSafeThrowable(error)
        parcel.writeString(html)
        // writeValue is used so that a null errorCode survives the trip. readErrorCode gets the
        // value back with as? Int.
        parcel.writeValue(errorCode)
        parcel.writeParcelable(errorCategory, 0)
        parcel.writeSerializable(tokenTraceIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class is compared, so an instance of any subclass is never equal to a
        // TokenError.
        if (TokenError::class.java != other?.javaClass) return false

        other as TokenError 

        if (errorType != other.errorType) return false
        // The cause is compared by its class, message and the class of its own cause, not by
        // identity, so a cause rebuilt from a parcel can still match. errorCategory and
        // tokenTraceIds are not compared.
        if (error?.javaClass != other.error?.javaClass) return false
        if (error?.message != other.error?.message) return false
        if (error?.cause?.javaClass != other.error?.cause?.javaClass) return false
        if (html != other.html) return false
        if (errorCode != other.errorCode) return false

        return true
    }

    /**
     * Hashes a subset of the fields that equals compares, so equal instances give equal hashes.
     * For example, with errorCode 401 the last step adds 401 to 31 times the running result.
     */
    override fun hashCode(): Int {
        var result = errorType.hashCode()
        result = 31 * result + (error?.javaClass?.hashCode() ?: 0)
        result = 31 * result + (error?.message?.hashCode() ?: 0)
        result = 31 * result + (html?.hashCode() ?: 0)
        result = 31 * result + (errorCode ?: 0)
        return result
    }

    enum class Type {
        IO_ERROR,
        TIMEOUT,
        NO_CONNECTIVITY,
        UNKNOWN_ERROR,
        WRONG_CREDENTIALS,
        BAD_REQUEST,
        NO_BROWSER_FOUND_PERSONAL_PROFILE,
        NO_BROWSER_FOUND_WORK_PROFILE,
        EMAIL_MISMATCH,
        STEP_UP_EMAIL_MISMATCH,
        UNSUPPORTED_BROWSER,
        INVALID_TOKEN_ERROR,
        APP_TRUST_BAD_REQUEST,
        APP_TRUST_VALIDATION_FAILED,
        APP_TRUST_PLAY_SERVICE_UNAVAILABLE,
        APP_TRUST_PLAY_STORE_UNAVAILABLE,
        APP_TRUST_PLAY_STORE_OUTDATED,
    }

    /**
     * Android looks up the static CREATOR field to rebuild instances, and a companion object named
     * CREATOR provides it.
     */
    companion object CREATOR : Parcelable.Creator<TokenError> {
        override fun createFromParcel(parcel: Parcel): TokenError {
            return TokenError(parcel)
        }

        override fun newArray(size: Int): Array<TokenError?> {
            return arrayOfNulls(size)
        }

        /**
         * A null errorType is rejected because the primary constructor requires a non-null Type.
         */
        private fun Parcel.readErrorType() = ParcelCompat.readSerializable(
            this,
            Type::class.java.classLoader,
            Type::class.java
        ) ?: throw IllegalArgumentException("errorType null from parcel")

        /**
         * Returns null when null was written, or when the stored value is not an Int.
         */
        private fun Parcel.readErrorCode() = readValue(Int::class.java.classLoader) as? Int

        private fun Parcel.readErrorCategory() =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                readParcelable(ErrorCategory::class.java.classLoader, ErrorCategory::class.java)
            } else {
                @Suppress("DEPRECATION")
                readParcelable<ErrorCategory>(ErrorCategory::class.java.classLoader)
            } ?: throw IllegalArgumentException("errorCategory null from parcel")

        private fun Parcel.readTokenTraceIds() = ParcelCompat.readSerializable(
            this,
            TraceIds::class.java.classLoader,
            TraceIds::class.java
        ) ?: throw IllegalArgumentException("tokenTraceIds null from parcel")
    }
}
