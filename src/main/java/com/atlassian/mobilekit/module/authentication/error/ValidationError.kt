package com.atlassian.mobilekit.module.authentication.error

import com.atlassian.mobilekit.module.authentication.error.SafelyParcelledThrowable.readSafeThrowable
import com.atlassian.mobilekit.module.authentication.error.SafelyParcelledThrowable.writeSafeThrowable
import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.idcore.annotations.IdentityInternalApi
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory

/**
 * See [TokenError]
 *
 * Defines an error that are returned when trying to interact with a token or account
 *
 * @param errorType         type of the error. See [Type].
 * @param error             cause of this error
 * @param nullableHtml      html page for this error
 * @param errorCode         HTTP response code
 * @param traceIds          containing the "Atl-Traceid" and "X-Trace-Id" headers
 * @param errorCategory     category of the error
 *
 */
class ValidationError
/**
 * When no traceIds is passed, they are read from the response of an HttpError cause; any other
 * cause gives NoTraceIds. errorCategory has no default and must always be given.
 */
@IdentityInternalApi constructor(
    val errorType: Type,
    error: Throwable?,
    private val nullableHtml: String?,
    val errorCode: Int? = null,
    val traceIds: TraceIds =
        if (error is HttpError) TraceIds(error.response()) else TraceIds.NoTraceIds,
    val errorCategory: ErrorCategory
) : RuntimeException(error), Parcelable {

    // Never null to callers: a null html reads as "".
    val html: String
        get() = nullableHtml ?: ""

    @Deprecated("Use @IdentityInternalApi constructor")
    constructor(resultType: Type) : this(resultType, "")

    @Deprecated("Use @IdentityInternalApi constructor")
    constructor(errorType: Type, html: String?) :
        this(errorType, null, html ?: "", null)

    @Deprecated("Use @IdentityInternalApi constructor")
    constructor(errorType: Type, html: String?, errorCode: Int) :
        this(errorType, null, html ?: "", errorCode)

    @Deprecated("Use @IdentityInternalApi constructor")
    constructor(errorType: Type, error: Throwable?) :
        this(errorType, error, "", null)

    @Deprecated("Use @IdentityInternalApi constructor")
    constructor(resultType: Type, error: Throwable, errorCode: Int) :
        this(resultType, error, "", errorCode)

    @Deprecated("Use @IdentityInternalApi constructor")
    constructor(resultType: Type, errorCode: Int) :
        this(resultType, null, "", errorCode)

    // Callers of the deprecated constructors always get ErrorCategory.Internal.
    @Deprecated("Use @IdentityInternalApi constructor")
    constructor(
        errorType: Type,
        error: Throwable?,
        nullableHtml: String?,
        errorCode: Int? = null,
        traceIds: TraceIds = TraceIds.NoTraceIds
    ) : this(errorType, error, nullableHtml, errorCode, traceIds, ErrorCategory.Internal)

    enum class Type {
        // Authorization errors:
        /** I/O exception when connecting to the server */
        IO_ERROR,

        /** Timeout exception during authorization process */
        TIMEOUT,

        /** There is a networking issue on the device */
        NO_CONNECTIVITY,

        /** Unknown error scenario */
        UNKNOWN_ERROR,

        /** Too many consecutive requests */
        TOO_MANY_REQUESTS,

        /** Wrong credentials used */
        WRONG_CREDENTIALS,

        /** Bad request */
        BAD_REQUEST,

        /** Account has no site(s) */
        NO_SITES,

        /** Persistence failed */
        PERSISTENCE_FAILED,

        /** Invalid oauth tokens */
        INVALID_OAUTH_TOKENS,

        // Accept Invitation errors:
        /** The invitation has expired. */
        INVITATION_EXPIRED,

        /** The invitation is invalid or no longer available. */
        INVALID_INVITATION,

        /** Cannot accept the invitation because the invited email address does not match the email of the currently logged
         * in user.
         */
        INVITE_EMAIL_MISMATCH,

        /** The preferred site is not available in the invited account given. */
        PREFERRED_SITE_NOT_AVAILABLE_IN_INVITED_ACCOUNT,

        /** The preferred site is not available in the given invited account that already exists. */
        PREFERRED_SITE_NOT_AVAILABLE_IN_EXISTING_INVITED_ACCOUNT,

        // Verify Email errors:
        /** The URL provided was invalid or expired */
        INVALID_VERIFY_EMAIL,

        // Verify Email errors:
        /** The logged in account and account being verified do not match */
        VERIFY_EMAIL_MISMATCH,

        // Accept Invite / Password Login errors:
        /** Failed to persist some or all account information. */
        PARTIAL_ACCOUNT_PERSISTENCE_FAILED,

        /** Failed to retrieve, generate or obtain an XSRF token. */
        XSRF_TOKEN_GENERATION_FAILURE,

        /** Failed to report to analytics the registration event. */
        SITE_TRACKING_FAILED,

        /** Failed to create site. */
        SITE_CREATION_FAILED,

        /** Join site */
        JOINABLE_SITES_BAD_REQUEST,

        /**
         * There was an error while we attempted to initialize api-module or fire an analytics event after the
         * registration process is finished.
         */
        JOIN_SITE_TRACKING_FAILED,

        /**
         * There was an error while we attempted to join site provided by user.
         */
        JOIN_SITE_FAILED,

        /**
         * PreCondition Failed exception occurs when the joined user is no longer on the license specified by the invitation.
         */
        JOIN_SITE_PRECONDITION_FAILED,

        /**
         * No account matches the email given for site creation.
         */
        SITE_CREATION_NO_MATCHING_ACCOUNT,

        /**
         * The link given for site creation is invalid.
         */
        SITE_CREATION_INVALID_LINK,

        /**
         * It is thrown when the site given by site link is not created.
         */
        SITE_CREATION_NEW_SITE_NOT_CREATED,
        SITE_CREATION_FAILED_LOAD_SITES_AND_PROFILE,

        JOIN_SITE_VERIFICATION_REQUIRED,

        /**
         * It is thrown when the site license associated with the oauth token do not allow
         * user closing account, user will only be able to browse account from product.
         */
        CAN_CLOSE_FORBIDDEN,

        DELETE_ACCOUNT_FORBIDDEN,

        PASSWORD_RESET_INVALID,

        /**
         * It is thrown when the site license exceeded
         */
        JOIN_SITE_LICENSES_EXCEEDED,
        /** The verify email link has expired. */
        VERIFY_EMAIL_EXPIRED,
        /** A sign-up was in progress when a verify email link arrived. */
        SIGNUP_DETECTED_DURING_VERIFY_EMAIL_PROCESSING,
        /** A login was in progress when an invitation arrived. */
        LOGIN_DETECTED_DURING_INVITATION_PROCESSING,
        /** An email verification was in progress when an invitation arrived. */
        VERIFY_EMAIL_DETECTED_DURING_INVITATION_PROCESSING,
        /** A sign-up was in progress when an invitation arrived. */
        SIGNUP_DETECTED_DURING_INVITATION_PROCESSING,
    }

    // Reads the fields in the same order as writeToParcel writes them
    private constructor(parcel: Parcel) : this(
        errorType = parcel.readSerializable() as Type? ?: throw IllegalArgumentException(REQUIRED_VALUE_WAS_NULL),
        error = parcel.readSafeThrowable(),
        nullableHtml = parcel.readString() ?: "",
        errorCode = parcel.readByte().toInt().let { hasErrorCodeAsInt ->
            if (hasErrorCodeAsInt == HAS_ERROR_CODE_AS_INT) {
                // The int is present only when the flag byte says so; reading it otherwise would
                // shift every later field.
                parcel.readInt()
            } else {
                // A null errorCode was written as a single flag byte with no int after it.
                null
            }
        },
        traceIds = parcel.readSerializable() as? TraceIds ?: throw IllegalArgumentException(REQUIRED_VALUE_WAS_NULL),
        errorCategory = parcel.readParcelable(ErrorCategory::class.java.classLoader)
            ?: throw IllegalArgumentException(REQUIRED_VALUE_WAS_NULL)
    )

    // Field order here must match the Parcel constructor exactly. Adding, removing or reordering a
    // write without the matching read breaks unparcelling.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(errorType)
        // cause is the throwable given to RuntimeException, so this writes the constructor's error
        // argument.
        dest.writeSafeThrowable(cause)
        // html is never null, so a null nullableHtml comes back from the Parcel as "", not null.
        dest.writeString(html)
        // A flag byte comes before the int so null can be told apart from any int value, including
        // 0. Example: null writes only 0; 404 writes 1 then 404.
        if (errorCode == null) {
            dest.writeByte(HAS_NO_ERROR_CODE_AS_INT.toByte())
        } else {
            dest.writeByte(HAS_ERROR_CODE_AS_INT.toByte())
            dest.writeInt(errorCode)
        }
        // Always written, as NoTraceIds rather than null, because the reader throws on null.
        dest.writeSerializable(traceIds)
        dest.writeParcelable(errorCategory, 0)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * Message thrown when a required field unparcels as null or as the wrong type.
         */
        private const val REQUIRED_VALUE_WAS_NULL = "Required value was null."
        private const val HAS_ERROR_CODE_AS_INT = 1
        private const val HAS_NO_ERROR_CODE_AS_INT = 0

        @JvmField
        val CREATOR: Parcelable.Creator<ValidationError> = object : Parcelable.Creator<ValidationError> {
            override fun createFromParcel(parcel: Parcel) = ValidationError(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ValidationError?>(size)
        }

        @Deprecated("This function should now be considered Internal to Identity, not part of the Public API")
        fun mapTokenErrorToValidationError(tokenError: TokenError): ValidationError {
            // Keeps the old public signature and attributes the error to Dependency.Internal.
            return mapTokenErrorToValidationError(tokenError, Dependency.Internal)
        }

        internal fun mapTokenErrorToValidationError(
            tokenError: TokenError,
            dependency: Dependency,
        ): ValidationError {
            return ValidationError(
                errorType = when (tokenError.errorType) {
                    TokenError.Type.WRONG_CREDENTIALS -> Type.WRONG_CREDENTIALS
                    TokenError.Type.IO_ERROR -> Type.IO_ERROR
                    TokenError.Type.BAD_REQUEST -> Type.BAD_REQUEST
                    TokenError.Type.NO_CONNECTIVITY -> Type.NO_CONNECTIVITY
                    TokenError.Type.TIMEOUT -> Type.TIMEOUT
                    else -> Type.UNKNOWN_ERROR
                },
                error = tokenError.error,
                nullableHtml = tokenError.html ?: "",
                errorCode = tokenError.errorCode,
                errorCategory = when (tokenError.errorType) {
                    // BAD_REQUEST and WRONG_CREDENTIALS count as Contract errors of the given
                    // dependency, and IO_ERROR as a failure of that dependency. NO_CONNECTIVITY
                    // and TIMEOUT are always charged to the network, whatever dependency is
                    // passed. Everything else is Internal.
                    TokenError.Type.BAD_REQUEST,
                    TokenError.Type.WRONG_CREDENTIALS -> ErrorCategory.Contract(dependency = dependency)
                    TokenError.Type.IO_ERROR -> ErrorCategory.Dependency(dependency = dependency)
                    TokenError.Type.NO_CONNECTIVITY,
                    TokenError.Type.TIMEOUT -> ErrorCategory.Dependency(dependency = Dependency.Network)
                    else -> ErrorCategory.Internal
                }
            )
        }
    }
}
