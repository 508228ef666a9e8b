package com.atlassian.mobilekit.module.authentication.devsettings

/**
 * If the preference collection is still pending, set the default to false
 */
internal object DevSettingsPresenterRememberEnvironmentSelection : () -> Boolean {
    /**
     * Sticky environment is treated as off while the preference is still loading.
     */
    override fun invoke(): Boolean = false
}
