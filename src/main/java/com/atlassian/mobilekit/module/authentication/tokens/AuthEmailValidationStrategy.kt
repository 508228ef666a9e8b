package com.atlassian.mobilekit.module.authentication.tokens

/**
 * Whether a sign-in must verify the email first ([HARD]) or may verify it later ([SOFT]);
 * [strategy] is the value sent with the sign-in request and its events.
 */
enum class AuthEmailValidationStrategy(val strategy: Int) {
    HARD(AuthTokenAnalytics.EMAIL_VERIFICATION_STRATEGY_HARD),
    SOFT(AuthTokenAnalytics.EMAIL_VERIFICATION_STRATEGY_SOFT),
}
