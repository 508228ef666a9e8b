package com.atlassian.mobilekit.module.authentication.utils

/**
 * Compares two email addresses and returns the result.
 *
 *  By default the addresses are compared ignoring case.
 *  Otherwise they are compared as in RFC5321: the username with the given case-sensitivity
 *  and the domain ignoring case.
 *      @see EmailAddressComparator.atlassianEmailCompare
 */
internal class EmailAddressComparator {

    /**
     * A null againstEmail never matches.
     */
    fun validate(
        emailAddress: String,
        againstEmail: String?,
        ignoreCase: Boolean = true   // compares the whole address ignoring case
    ): Boolean {
        againstEmail?.let {
            // With ignoreCase = false only the username is case-sensitive, because the domain is
            // always compared ignoring case.
            return if (ignoreCase) {
                atlassianEmailCompare(emailAddress, it)
            } else {
                rfc5321EmailCompare(emailAddress, it, ignoreCase)
            }
        } ?: return false
    }

    private fun atlassianEmailCompare(emailAddress: String, againstEmail: String): Boolean {
        return emailAddress.equals(againstEmail, ignoreCase = true)
    }

    private fun rfc5321EmailCompare(
        emailAddress: String,
        againstEmail: String,
        ignoreCase: Boolean
    ): Boolean {
        // Both addresses must contain '@'. Without one, lastIndexOf returns -1 and substring
        // throws.
        val (username, domain) = emailAddress.getUsernameAndDomain()   // RFC5321 specifies compare domain without case
        val (cloudIdUsername, cloudIdDomain) = againstEmail.getUsernameAndDomain()

        // "username" should be compared based on best case guess for the ignoreCase
        val usernameMatches = username.equals(cloudIdUsername, ignoreCase)

        // domain is compared ignoring case
        val domainMatches = domain.equals(cloudIdDomain, ignoreCase = true)

        return usernameMatches && domainMatches
    }

    private fun String.getUsernameAndDomain(): Pair<String, String> {
        val lastAtIndex = lastIndexOf('@')
        val username = substring(0, lastAtIndex)
        val domain = substring(lastAtIndex + 1)

        return Pair(username, domain)
    }
}
