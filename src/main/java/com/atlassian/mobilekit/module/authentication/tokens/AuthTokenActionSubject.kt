package com.atlassian.mobilekit.module.authentication.tokens

/**
 * The subjectName string, not the enum constant name, is what gets logged as the event subject.
 */
enum class AuthTokenActionSubject(val subjectName: String) {
    NONE_SUBJECT("none"),
    BUTTON("button"),
    ERROR("error"),
    BROWSER("browser"),
    DEVICE("device"),
    LOGIN_ACCOUNT("loginAccount"),
    OAUTHTOKENS("oauthTokens"),
    PROGRESS("progress"),
    MOBILE_AUTH_TOKEN_LIB("mobileAuthTokenLib"),
}
