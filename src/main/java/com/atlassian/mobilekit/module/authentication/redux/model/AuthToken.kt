/*
 * Wraps one of two token kinds, OAuth or session, behind the AuthTokenApi interface. It forwards
 * map and header queries to the wrapped token and maps its kind to an account type. When parcelled
 * it writes a marker naming the variant class ahead of the inner token, and the CREATOR reads that
 * marker to choose which token type to rebuild. Equality and hashing depend only on the wrapped
 * value.
 */
package com.atlassian.mobilekit.module.authentication.redux.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenApi
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenSession

/**
 * Wraps either an OAuth token or a session token.
 */
public class AuthToken(private val token: AuthTokenEnum) : AuthTokenApi {

    public constructor(oauthToken: AuthTokenOAuth) : this(AuthTokenEnum.TypeOAuth(oauthToken))
    public constructor(sessionToken: AuthTokenSession) : this(AuthTokenEnum.TypeSession(sessionToken))

    /**
     * Both toMap and authenticationHeaders forward to whichever token is wrapped, so their results
     * follow that token's own rules.
     */
    override fun toMap(): Map<String, String> =
        when (token) {
            is AuthTokenEnum.TypeSession -> token.sessionToken.toMap()
            is AuthTokenEnum.TypeOAuth -> token.oauthToken.toMap()
        }

    override val authenticationHeaders: Map<String, String>
        get() = when (token) {
            is AuthTokenEnum.TypeSession -> token.sessionToken.authenticationHeaders
            is AuthTokenEnum.TypeOAuth -> token.oauthToken.authenticationHeaders
        }

    /**
     * Dispatches to the validateToken overload that matches the wrapped token's type.
     */
    @Suppress("unused")
    internal fun validateToken(): Boolean {
        return when (token) {
            is AuthTokenEnum.TypeSession -> validateToken(token.sessionToken)
            is AuthTokenEnum.TypeOAuth -> validateToken(token.oauthToken)
        }
    }

    internal fun getValue(): AuthTokenEnum = token

    // Gets the [AuthAccountType] of this token.
    internal fun getAuthAccountType(): AuthAccountType =
        when (token) {
            is AuthTokenEnum.TypeSession -> AuthAccountType.AA
            is AuthTokenEnum.TypeOAuth -> AuthAccountType.OAUTH
        }

    @Suppress("SimpleRedundantLet")
    override fun describeContents(): Int = 0.let {
        return it
    }

    /**
     * The marker is the JVM name of the variant class, so renaming or moving TypeSession changes
     * what createFromParcel must match.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // We write the subclass name, so this parcelable knows how to read itself
        parcel.writeString(token.javaClass.name)
        when (token) {
            is AuthTokenEnum.TypeSession -> {
                parcel.writeParcelable(token.sessionToken, flags)
            }

            is AuthTokenEnum.TypeOAuth -> {
                parcel.writeParcelable(token.oauthToken, flags)
            }
        }
    }

    /**
     * Two AuthTokens are equal when their wrapped variants are equal, by whatever equality the
     * variant defines.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AuthToken

        if (token != other.token) return false

        return true
    }

    override fun hashCode(): Int {
        return token.hashCode()
    }

    public companion object CREATOR : Parcelable.Creator<AuthToken> {
        public const val TAG: String = "AuthToken"

        /**
         * Any marker other than the session class name, including an unknown one, is read as an
         * OAuth token. A null marker fails the !!.
         */
        override fun createFromParcel(parcel: Parcel): AuthToken {
            // The subclass name written first tells which token type follows
            return parcel.readString()!!.let { parceledTokenClass ->
                if (AuthTokenEnum.TypeSession::class.java.name == parceledTokenClass) {
                    // From Android 13 the typed readParcelable is used, and older releases fall
                    // back to the deprecated untyped overload. A null result fails the cast to the
                    // non-null type.
                    val sessionToken = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        parcel.readParcelable(
                            AuthTokenSession::class.java.classLoader,
                            AuthTokenSession::class.java,
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        parcel.readParcelable<AuthTokenSession>(AuthTokenSession::class.java.classLoader)
                    }
                        as AuthTokenSession

                    AuthToken(sessionToken)
                } else {
                    // Same version split as the session branch, here for the OAuth token.
                    val oauthToken = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        parcel.readParcelable(
                            AuthTokenOAuth::class.java.classLoader,
                            AuthTokenOAuth::class.java,
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        parcel.readParcelable<AuthTokenOAuth>(AuthTokenOAuth::class.java.classLoader)
                    }
                        as AuthTokenOAuth

                    AuthToken(oauthToken)
                }
            }
        }

        override fun newArray(size: Int): Array<AuthToken?> {
            return arrayOfNulls(size)
        }
    }
}
