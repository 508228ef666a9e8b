/*
 * Enumerates four social providers available as OAuth login options.
 */
package com.atlassian.mobilekit.module.authentication.tokens

enum class OAuthSocialOption {
    MICROSOFT, GOOGLE, APPLE, SLACK
}
