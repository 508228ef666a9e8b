/*
 * Registers each view model class with Dagger so it lands in a multibound map from the class given
 * in @ViewModelKey to a provider of ViewModel. ViewModelProviderFactory receives that map and
 * looks view models up in it by class. Each method only upcasts a concrete type, which Dagger must
 * be able to build from its own binding, such as an injectable constructor.
 */
package com.atlassian.mobilekit.module.authentication.viewmodel

import androidx.lifecycle.ViewModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel.DeleteAccountViewModel
import com.atlassian.mobilekit.module.authentication.siteswitcher.SiteSwitcherComponentViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Binds the view model implementations into a map keyed by their class.
 *
 * @suppress
 */
@Module()
internal interface ViewModelModule {

    /**
     * The parameter name is not used by Dagger; only the parameter type and the key matter.
     */
    @Binds
    @IntoMap
    @ViewModelKey(OAuthLoginViewModel::class)
    fun bindsOAuthLoginViewModel(loginViewModelImpl: OAuthLoginViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    fun bindsLoginViewModel(loginViewModelImpl: LoginViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DeleteAccountViewModel::class)
    fun bindsDeleteAccountViewModel(deleteAccountViewModelImpl: DeleteAccountViewModel): ViewModel

    /**
     * Each key must be unique across the map, since Dagger rejects duplicate map keys at compile
     * time.
     */
    @Binds
    @IntoMap
    @ViewModelKey(JoinableSitesViewModel::class)
    fun bindsJoinableSitesViewModel(joinableSitesViewModelImpl: JoinableSitesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SiteSwitcherComponentViewModel::class)
    fun bindsSiteSwitcherComponentViewModel(siteSwitcherComponentViewModelImpl: SiteSwitcherComponentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProcessInviteViewModel::class)
    fun bindsProcessInviteViewModel(signUpViewModelImpl: ProcessInviteViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SignUpViewModel::class)
    fun bindsSignUpViewModel(signUpViewModelImpl: SignUpViewModel): ViewModel

    /**
     * Needs its own key even though it extends SignUpViewModel, because the factory matches the
     * exact requested class and never falls back to a superclass entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ProcessVerifyEmailViewModel::class)
    fun bindsProcessVerifyEmailViewModel(processVerifyEmailViewModelImpl: ProcessVerifyEmailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProcessPasswordResetViewModel::class)
    fun bindsProcessPasswordResetViewModel(processPasswordResetViewModelImpl: ProcessPasswordResetViewModel): ViewModel
}
