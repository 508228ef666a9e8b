/*
 * Declares the Dagger component that injects members into the local-auth classes, with every
 * binding coming from LocalAuthDaggerModule. That module has constructor arguments, so Dagger
 * cannot create it itself, and a module instance must be supplied when the component is built.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di

import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModule
import com.atlassian.mobilekit.module.authentication.localauth.repository.LocalAuthRepo
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthCallback
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthMessenger
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalBiometricPromptInfo
import com.atlassian.mobilekit.module.authentication.localauth.ui.LocalAuthActivity
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthViewModel
import dagger.Component

@Component(
    modules = [LocalAuthDaggerModule::class]
)
internal interface LocalAuthComponent {
    fun inject(localAuthRepo: LocalAuthRepo)
    fun inject(localBiometricPromptInfo: LocalBiometricPromptInfo)
    fun inject(localAuthCallback: LocalAuthCallback)
    fun inject(localAuthActivity: LocalAuthActivity)
    fun inject(localAuthMessenger: LocalAuthMessenger)
    fun inject(localAuthModule: LocalAuthModule)
    fun inject(localAuthViewModel: LocalAuthViewModel)
}
