/*
 * Builds the default help configuration: a heading text plus two items. One item opens a fixed
 * troubleshooting page, and the other hands off to the launcher the caller supplies for contacting
 * support.
 */
package com.atlassian.mobilekit.module.authentication

data class HelpItem(val textProvider: TextProvider, val helpLauncher: HelpLauncher) {
    companion object {
        /**
         * The texts are lambdas, so each string is looked up with getString only when it is shown.
         */
        fun defaultHelp(contactSupportLauncher: HelpLauncher): HelpConfig = HelpConfig(
            text = { it.getString(R.string.auth_help_text) },
            helpItems = listOf(
                HelpItem(
                    textProvider = { it.getString(R.string.auth_login_help) },
                    helpLauncher = UrlHelpLauncher("https://support.example/account/docs/troubleshoot-login-issues/"),
                ),
                HelpItem(
                    textProvider = { it.getString(R.string.auth_contact_support) },
                    helpLauncher = contactSupportLauncher,
                )
            )
        )
    }
}
