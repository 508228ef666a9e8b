/*
 * A Dagger factory that returns the BiometricPromptProvider made by
 * LocalAuthDaggerModule.providesBiometricPrompt$authlocal_android_release. It calls the module on
 * every get(), with no extra inputs and no cached instance.
 */
package com.atlassian.mobilekit.module.authentication.localauth.di;

import com.atlassian.mobilekit.module.authentication.localauth.system.BiometricPromptProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalAuthDaggerModule_ProvidesBiometricPrompt$authlocal_android_releaseFactory
        implements Factory<BiometricPromptProvider> {
    private final LocalAuthDaggerModule module;

    public LocalAuthDaggerModule_ProvidesBiometricPrompt$authlocal_android_releaseFactory(
            LocalAuthDaggerModule module) {
        this.module = module;
    }

    @Override
    public BiometricPromptProvider get() {
        return providesBiometricPrompt$authlocal_android_release(module);
    }

    public static LocalAuthDaggerModule_ProvidesBiometricPrompt$authlocal_android_releaseFactory create(
            LocalAuthDaggerModule module) {
        return new LocalAuthDaggerModule_ProvidesBiometricPrompt$authlocal_android_releaseFactory(
                module);
    }

    public static BiometricPromptProvider providesBiometricPrompt$authlocal_android_release(
            LocalAuthDaggerModule instance) {
        // checkNotNullFromProvides turns a null from the module into a NullPointerException, so
        // the injected class can rely on getting a non-null provider.
        return Preconditions.checkNotNullFromProvides(
                instance.providesBiometricPrompt$authlocal_android_release());
    }
}
