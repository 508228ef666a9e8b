/*
 * Checks an AuthConfig against fixed rules and either returns it unchanged or throws
 * IllegalStateException listing every problem found. validate runs the top-level field checks,
 * then hands the domain list to checkAllDomains. That method runs per-entry checks, and each check
 * appends messages to one shared StringBuilder and returns whether it found anything. Messages are
 * appended as they are found, so the final text follows check order, with each failing domain
 * entry's messages grouped under a header. BuildMode only affects the HTTP rule for external
 * domains.
 */
package com.atlassian.mobilekit.module.authentication.config

import com.atlassian.mobilekit.module.authentication.BuildMode
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import java.net.URI
import java.net.URISyntaxException
import java.util.regex.Pattern

/**
 * Helper that encapsulates validation of AuthConfig input parameters.
 *
 */
internal class AuthConfigValidator(private val authConfig: AuthConfig) {

    /**
     * Throws [IllegalStateException] if the [AuthConfig] has some configuration parameter that prevents its usage
     * @throws IllegalStateException with a proper message on what is invalid.
     */
    fun validate(buildMode: BuildMode): AuthConfig {

        // Shared sink for every check. An empty builder at the end is the only signal that the
        // config passed, so every failing check must append something.
        val err = StringBuilder()

        if (authConfig.productName.isEmpty()) {
            err.append("productName should not be empty.").append(LINE_SEPARATOR)
        }

        // A null provisioningSoftwareName passes; only a present but empty value is reported.
        // provisioningSource and provisioningProductIds below follow the same rule.
        if (authConfig.provisioningSoftwareName?.isEmpty() == true) {
            err.append("provisioningSoftwareName should not be an empty String.").append(LINE_SEPARATOR)
        }

        if (authConfig.productIds.isEmpty()) {
            err.append("productIds list should not be empty.").append(LINE_SEPARATOR)
        }

        checkOAuthRedirectUrl(authConfig.oauthRedirectUrl, err)
        checkOAuthScopes(authConfig.oauthScopes, err)

        if (authConfig.provisioningSource?.isEmpty() == true) {
            err.append("provisioningSource, if present, should not be empty.").append(LINE_SEPARATOR)
        }
        if (authConfig.provisioningProductIds?.isEmpty() == true) {
            err.append("provisioningProductIds, if present, should not be empty.").append(LINE_SEPARATOR)
        }

        if (authConfig.clientId.isEmpty()) {
            err.append("ClientId should not be empty.").append(LINE_SEPARATOR)
        }
        if (authConfig.clientVersion.isEmpty()) {
            err.append("ClientVersion should not be empty.").append(LINE_SEPARATOR)
        }

        checkOAuthInstantAppRedirectUrl(authConfig.oauthInstantAppRedirectUrl, err)
        checkAllDomains(authConfig.domains, buildMode, err)

        // Throwing after all checks, rather than at the first failure, lets one exception report
        // every problem, separated by newlines.
        if (err.isNotEmpty()) {
            throw IllegalStateException(err.toString())
        } else {
            return authConfig
        }
    }

    /**
     * An empty URL yields only the emptiness message. Otherwise the whitespace, delimiter and URI
     * checks all run independently, so a URL containing a space typically gets both the whitespace
     * and the URI message, since URI rejects spaces.
     */
    private fun checkOAuthRedirectUrl(oauthRedirectUrl: String, err: StringBuilder) {
        if (oauthRedirectUrl.isEmpty()) {
            err.append("oauthRedirectUrl should not be empty.").append(LINE_SEPARATOR)
        } else {
            if (oauthRedirectUrl.hasWhiteSpace()) {
                err.append("oauthRedirectUrl should not have whitespace").append(LINE_SEPARATOR)
            }
            // DELIMITER is matched as a plain substring through contains, not as a regex.
            if (oauthRedirectUrl.contains(DELIMITER)) {
                err.append("oauthRedirectUrl should not have delimiter").append(DELIMITER).append(LINE_SEPARATOR)
            }
            try {
                // The URI is constructed only for its URISyntaxException; the parsed value is
                // discarded.
                URI(oauthRedirectUrl)
            } catch (e: URISyntaxException) {
                err.append("oauthRedirectUrl should be a valid URI.").append(LINE_SEPARATOR)
            }
        }
    }

    private fun checkOAuthScopes(list: Set<String>, err: StringBuilder) {
        if (list.isEmpty()) {
            err.append("oauthScopes should not be empty.").append(LINE_SEPARATOR)
        } else {
            // Extra scopes are allowed as long as all four are present. For example, openid,
            // profile and email alone fail, while those three plus offline_access and any custom
            // scope pass.
            val requiredScopes = setOf("openid", "profile", "email", "offline_access")
            if (!list.containsAll(requiredScopes)) {
                err.append("oauthScopes missing some or all mandatory scopes.").append(LINE_SEPARATOR)
            }
        }
    }

    private fun checkOAuthInstantAppRedirectUrl(oauthInstantAppRedirectUrl: String?, err: StringBuilder) {
        // Null or empty means the field is unset and skips all checks. isNullOrEmpty also lets the
        // compiler treat the value as non-null inside the block.
        if (!oauthInstantAppRedirectUrl.isNullOrEmpty()) {
            if (oauthInstantAppRedirectUrl.hasWhiteSpace()) {
                err.append("oauthInstantAppRedirectUrl should not have whitespace").append(LINE_SEPARATOR)
            }
            try {
                URI(oauthInstantAppRedirectUrl)
            } catch (e: URISyntaxException) {
                err.append("oauthInstantAppRedirectUrl should be a valid URI.").append(LINE_SEPARATOR)
            }

            if (!oauthInstantAppRedirectUrl.startsWith("market://details?id=") || !oauthInstantAppRedirectUrl.endsWith("&launch=true")) {
                err.append("oauthInstantAppRedirectUrl must be of format market://details?id=<PackageName>&launch=true").append(LINE_SEPARATOR)
            }
        }
    }

    /**
     * An empty list reports one message and skips both the per-entry checks and the external-count
     * rule. Otherwise every entry is checked in order, and the external-count rule is applied once
     * after the loop, outside any entry's header block.
     */
    private fun checkAllDomains(list: List<DomainEntry>, buildMode: BuildMode, err: StringBuilder) {
        if (list.isEmpty()) {
            err.append("domains list should not be empty.").append(LINE_SEPARATOR)
        } else {
            // Collected during the loop so that, once all entries are checked, exactly one
            // external entry can be required.
            val externalEntries = mutableListOf<DomainEntry>()
            list.forEachIndexed { idx, item ->
                if (item.external) {
                    externalEntries.add(item)
                }
                // Remembers where this entry's messages start, so the header can be inserted in
                // front of them once some check has failed.
                val msgPos = err.length
                var anyErr = false
                // The non-short-circuit or makes every check run and append its messages even
                // after an earlier one has failed.
                anyErr = anyErr or checkName(item.name, err)
                anyErr = anyErr or checkDomainSuffix(item.domainSuffix, err)
                anyErr = anyErr or checkFixedSubdomain(item.subdomain, err)
                anyErr = anyErr or checkLoginSuffix(item.loginSuffix, err)
                anyErr = anyErr or checkLoginWithMicrosoftSuffix(item.loginWithMicrosoftSuffix, err)
                anyErr = anyErr or checkRestSuffix(item.restSuffix, err)
                anyErr = anyErr or checkApiPrivateHost(item.apiPrivateHost, err)
                anyErr = anyErr or checkCustomCookies(item.cookieNames, err)
                anyErr = anyErr or checkHttpUsage(item, buildMode, err)
                // The infix or binds tighter than ||, so the CNAS host and suffix checks both run
                // every time. The CNAS rest end point is checked only when both of those returned
                // false.
                anyErr = anyErr or (checkCNASHost(item.cnasHost, err) or checkCNASSuffix(item.external, item.cnasSuffix, err) || checkCNASRestEndPoint(item.cnasRestEndPoint, err))
                anyErr = anyErr or checkSignUpSuffix(item.signUpSuffix, err)
                anyErr = anyErr or checkProvisioningDomain(item.provisioningDomain, err)
                // The OAuth REST end point is only checked when the OAuth host is valid.
                anyErr = anyErr or (checkOAuthHost(item.oauthHost, err) || checkOAuthRestEndPoint(item.oAuthRestEndPoint, err))
                anyErr = anyErr or checkOAuthAudience(item.audience, err)
                anyErr = anyErr or checkOAuthClientId(item.oauthClientId, err)
                if (anyErr) {
                    // Inserting at msgPos puts the header above this entry's messages. For the
                    // second entry with domain .test, the block starts with ===== Error in
                    // DomainEntry [2] with domain .test, because the index is shown one-based.
                    err.insert(msgPos, "\n===== Error in DomainEntry [${idx + 1}] with domain ${item.domainSuffix}\n")
                    err.append("\n")
                }
            }

            // Zero external entries and several external entries are both errors; three external
            // entries give Only 1 external domain is allowed. Found 3.
            if (externalEntries.isEmpty()) {
                err.append("No external domains found").append("\n")
            } else if (externalEntries.size > 1) {
                err.append("Only 1 external domain is allowed. Found ").append(externalEntries.size).append("\n")
            }
        }
    }

    /**
     * Each per-entry check returns true when it appended at least one message, and checkAllDomains
     * relies on that to decide whether to add the entry header.
     */
    private fun checkName(name: String, err: StringBuilder): Boolean {
        var errFound = false
        if (name.isEmpty()) {
            err.append("name should not be empty.").append(LINE_SEPARATOR)
            errFound = true
        }
        return errFound
    }

    private fun checkHttpUsage(domainEntry: DomainEntry, buildMode: BuildMode, err: StringBuilder): Boolean {
        var errFound = false
        // Only PRODUCTION mode enforces this rule, and only for external entries; non-external
        // entries may use HTTP in any mode.
        if (BuildMode.PRODUCTION == buildMode) {
            if (domainEntry.external && domainEntry.useHttp) {
                err.append("For security reasons, no domains using HTTP are allowed in Release builds").append(LINE_SEPARATOR)
                errFound = true
            }
        }
        return errFound
    }

    private fun checkDomainSuffix(domainSuffix: String, err: StringBuilder): Boolean {
        var errFound = false
        // An empty suffix returns at once, skipping the prefix, length and port checks.
        if (domainSuffix.isEmpty()) {
            err.append("domain should not be empty.").append(LINE_SEPARATOR)
            return true
        } else if (!(domainSuffix.startsWith(".") || domainSuffix.startsWith(":"))) {
            err.append("domain should start with . or :").append(LINE_SEPARATOR)
            errFound = true
        }
        if (domainSuffix.hasWhiteSpace()) {
            err.append("domain should not have whitespace.").append(LINE_SEPARATOR)
            errFound = true
        }
        if (domainSuffix.contains(DELIMITER)) {
            err.append("domain should not have delimiter ").append(DELIMITER).append(LINE_SEPARATOR)
            errFound = true
        }
        // A lone . or : passes the prefix check but fails here, and for a lone : no port parse is
        // attempted.
        if (domainSuffix.length <= 1) {
            err.append("Invalid domain length.").append(LINE_SEPARATOR)
            errFound = true
        } else {
            if (domainSuffix.startsWith(":")) {
                try {
                    // Everything after the colon must parse as an Int. :8080 passes, and :abc
                    // throws NumberFormatException and gets the generic port message. :70000 and
                    // :-1 parse but fall outside 0 to 65535.
                    val port = domainSuffix.substring(1).toInt()
                    if (port < 0 || port > 65535) {
                        err.append("domain should have valid port number between 0-65535").append(LINE_SEPARATOR)
                        errFound = true
                    }
                } catch (e: NumberFormatException) {
                    err.append("domain should have valid port number").append(LINE_SEPARATOR)
                    errFound = true
                }
            }
        }
        return errFound
    }

    private fun checkFixedSubdomain(fixedSubdomain: String, err: StringBuilder): Boolean {
        var errFound = false
        // An empty value is reported here; the whitespace check that follows runs whether or not
        // the value is empty.
        if (fixedSubdomain.isEmpty()) {
            err.append("fixedSubdomain, if present, should not be empty.").append(LINE_SEPARATOR)
            errFound = true
        }
        if (fixedSubdomain.hasWhiteSpace()) {
            err.append("fixedSubdomain, if present, should not have whitespace.").append(LINE_SEPARATOR)
            errFound = true
        }
        return errFound
    }

    private fun checkApiPrivateHost(apiPrivateHost: String, err: StringBuilder): Boolean {
        var errFound = false
        if (apiPrivateHost.isEmpty()) {
            err.append("API Private host should not be empty.").append(LINE_SEPARATOR)
            errFound = true
        } else {
            if (apiPrivateHost.hasWhiteSpace()) {
                err.append("API Private host should not have whitespace").append(LINE_SEPARATOR)
                errFound = true
            }
            if (apiPrivateHost.contains(DELIMITER)) {
                err.append("API Private host should not have delimiter").append(DELIMITER).append(LINE_SEPARATOR)
                errFound = true
            }
            val host = "https://$apiPrivateHost"
            try {
                URI(host)
            } catch (e: URISyntaxException) {
                err.append("API private host should be a valid URI.").append(LINE_SEPARATOR)
                errFound = true
            }
        }
        return errFound
    }

    /**
     * Unlike the API private host, the CNAS host gets no URI parse, only the emptiness, whitespace
     * and delimiter checks.
     */
    private fun checkCNASHost(cnasHost: String, err: StringBuilder): Boolean {
        var errFound = false
        if (cnasHost.isEmpty()) {
            err.append("API CNAS host should not be empty.").append(LINE_SEPARATOR)
            errFound = true
        } else {
            if (cnasHost.hasWhiteSpace()) {
                err.append("API CNAS host should not have whitespace").append(LINE_SEPARATOR)
                errFound = true
            }
            if (cnasHost.contains(DELIMITER)) {
                err.append("API CNAS host should not have delimiter").append(DELIMITER).append(LINE_SEPARATOR)
                errFound = true
            }
        }
        return errFound
    }

    private fun checkCNASSuffix(external: Boolean, cnasSuffix: String, err: StringBuilder): Boolean {
        var errFound = false
        // Every rule here is gated on external, so a non-external entry passes whatever its CNAS
        // suffix holds.
        if (external && cnasSuffix.isEmpty()) {
            err.append("API CNAS suffix should not be empty.").append(LINE_SEPARATOR)
            errFound = true
        }
        if (external && cnasSuffix.hasWhiteSpace()) {
            err.append("API CNAS suffix should not have whitespace").append(LINE_SEPARATOR)
            errFound = true
        }
        if (external && cnasSuffix.contains(DELIMITER)) {
            err.append("API CNAS suffix should not have delimiter").append(DELIMITER).append(LINE_SEPARATOR)
            errFound = true
        }
        return errFound
    }

    private fun checkCNASRestEndPoint(cnasRestEndPoint: String, err: StringBuilder): Boolean {
        var errFound = false
        if (cnasRestEndPoint.isEmpty()) {
            err.append("CNAS Rest End Point should not be empty.").append(LINE_SEPARATOR)
            errFound = true
        } else {
            if (cnasRestEndPoint.hasWhiteSpace()) {
                err.append("CNAS Rest End Point should not have whitespace").append(LINE_SEPARATOR)
                errFound = true
            }
            if (cnasRestEndPoint.contains(DELIMITER)) {
                err.append("CNAS Rest End Point should not have delimiter").append(DELIMITER).append(LINE_SEPARATOR)
                errFound = true
            }
            val host = "https://$cnasRestEndPoint"
            try {
                URI(host)
            } catch (e: URISyntaxException) {
                err.append("API CNAS host should be a valid URI.").append(LINE_SEPARATOR)
                errFound = true
            }
        }
        return errFound
    }

    private fun checkOAuthHost(oauthHost: String, err: StringBuilder): Boolean {
        var errFound = false
        // No URI parse is done on the OAuth host; only emptiness, whitespace and the delimiter are
        // checked.
        if (oauthHost.isEmpty()) {
            err.append("OAuth Host cannot be null or empty")
            errFound = true
        } else {
            if (oauthHost.hasWhiteSpace()) {
                err.append("OAuth Host should not have whitespace").append(LINE_SEPARATOR)
                errFound = true
            }
            if (oauthHost.contains(DELIMITER)) {
                err.append("OAuth Host should not have delimiter ").append(DELIMITER).append(LINE_SEPARATOR)
                errFound = true
            }
        }
        return errFound
    }

    private fun checkOAuthRestEndPoint(oauthRestEndPoint: String, err: StringBuilder): Boolean {
        var errFound = false
        if (oauthRestEndPoint.isEmpty()) {
            err.append("OAuth Rest End Point should not be empty.").append(LINE_SEPARATOR)
            errFound = true
        } else {
            if (oauthRestEndPoint.hasWhiteSpace()) {
                err.append("OAuth Rest End Point should not have whitespace").append(LINE_SEPARATOR)
                errFound = true
            }
            if (oauthRestEndPoint.contains(DELIMITER)) {
                err.append("OAuth Rest End Point should not have delimiter").append(DELIMITER).append(LINE_SEPARATOR)
                errFound = true
            }
            try {
                URI(oauthRestEndPoint)
            } catch (e: URISyntaxException) {
                err.append("OAuth host should be a valid URI.").append(LINE_SEPARATOR)
                errFound = true
            }
        }
        return errFound
    }

    private fun checkOAuthAudience(oauthAudience: String, err: StringBuilder): Boolean {
        var errFound = false
        // Checked the same way as the OAuth host: emptiness first, then whitespace and the
        // delimiter only for a non-empty value.
        if (oauthAudience.isEmpty()) {
            err.append("OAuth Audience cannot be null or empty")
            errFound = true
        } else {
            if (oauthAudience.hasWhiteSpace()) {
                err.append("OAuth Audience should not have whitespace").append(LINE_SEPARATOR)
                errFound = true
            }
            if (oauthAudience.contains(DELIMITER)) {
                err.append("OAuth Audience should not have delimiter ").append(DELIMITER).append(LINE_SEPARATOR)
                errFound = true
            }
        }

        return errFound
    }

    private fun checkProvisioningDomain(provisioningDomain: String, err: StringBuilder): Boolean {
        var errFound = false
        // Only emptiness is checked, so any non-empty text passes. The OAuth client id below is
        // treated the same way.
        if (provisioningDomain.isEmpty()) {
            err.append("Provisioning Domain cannot be null or empty ")
            errFound = true
        }
        return errFound
    }

    private fun checkOAuthClientId(oauthClientId: String, err: StringBuilder): Boolean {
        var errFound = false
        if (oauthClientId.isEmpty()) {
            err.append("oauthClientId should not be empty.").append(LINE_SEPARATOR)
            errFound = true
        }
        return errFound
    }

    private fun checkLoginSuffix(loginSuffix: String, err: StringBuilder): Boolean {
        // An empty suffix is reported and returns before the shared suffix rules, so it yields one
        // message rather than also failing the leading / rule. The Microsoft login and sign-up
        // suffixes below follow the same pattern.
        if (loginSuffix.isEmpty()) {
            err.append("loginSuffix should not be empty.").append(LINE_SEPARATOR)
            return true
        }
        return checkSuffixRules(loginSuffix, "loginSuffix", err)
    }

    private fun checkLoginWithMicrosoftSuffix(loginWithMicrosoftSuffix: String, err: StringBuilder): Boolean {
        if (loginWithMicrosoftSuffix.isEmpty()) {
            err.append("loginWithMicrosoftSuffix should not be empty.").append(LINE_SEPARATOR)
            return true
        }
        return checkSuffixRules(loginWithMicrosoftSuffix, "loginWithMicrosoftSuffix", err)
    }

    private fun checkSignUpSuffix(signUpSuffix: String, err: StringBuilder): Boolean {
        if (signUpSuffix.isEmpty()) {
            err.append("signUp suffix should not be empty").append(LINE_SEPARATOR)
            return true
        }
        return checkSuffixRules(signUpSuffix, "signUpSuffix", err)
    }

    private fun checkRestSuffix(restSuffix: String?, err: StringBuilder): Boolean {
        var errFound = false
        // Unlike the other suffixes, an empty restSuffix is accepted and skips the suffix rules.
        // Only null is an error, and any non-empty value must satisfy checkSuffixRules.
        if (restSuffix == null) {
            err.append("restSuffix can not be null.").append(LINE_SEPARATOR)
            errFound = true
        } else if (restSuffix != "") {
            errFound = checkSuffixRules(restSuffix, "restSuffix", err)
        }
        return errFound
    }

    private fun checkSuffixRules(suffix: String, id: String, err: StringBuilder): Boolean {
        var errFound = false
        // The id names the field in each message; id restSuffix with value api/v2 appends
        // restSuffix should start with /. Both rules are checked independently.
        if (!suffix.startsWith("/")) {
            err.append(id).append(" should start with /").append(LINE_SEPARATOR)
            errFound = true
        }
        if (suffix.hasWhiteSpace()) {
            err.append(id).append(" should not have whitespace.").append(LINE_SEPARATOR)
            errFound = true
        }
        return errFound
    }

    private fun checkCustomCookies(cookieNames: List<String>, err: StringBuilder): Boolean {
        // An empty cookie list is an error. Otherwise each cookie name containing whitespace
        // appends its own message, so two such names produce two identical lines.
        if (cookieNames.isEmpty()) {
            err.append("customCookieNames if present, must not be empty.").append(LINE_SEPARATOR)
            return true
        } else {
            var errFound = false
            cookieNames.forEach { cookie ->
                if (cookie.hasWhiteSpace()) {
                    err.append("customCookieNames must not have whitespace.").append(LINE_SEPARATOR)
                    errFound = true
                }
            }
            return errFound
        }
    }

    companion object {
        /**
         * Used only as a literal substring through String.contains, so no regex escaping is
         * involved.
         */
        private const val DELIMITER = "$"
        private const val LINE_SEPARATOR = "\n"

        /**
         * Compiled once and shared by every check. \s matches a single whitespace character.
         */
        private val whitespacePattern = Pattern.compile("\\s")

        /**
         * find reports a match anywhere in the string, so one space, tab or newline at any
         * position counts as whitespace.
         */
        private fun String.hasWhiteSpace() = whitespacePattern.matcher(this).find()
    }
}
