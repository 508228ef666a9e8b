/*
 * A Dagger factory for LocalAuthSettings, which the module builds from a DevicePolicyApi. The
 * factory holds the module and a provider for that API. get() resolves the provider and passes the
 * value to the static localAuthSettings$authlocal_android_release, which calls the module and
 * checks the result for null. The DevicePolicyApi provider is asked again on every get().
 */
package com.atlassian.mobilekit.module.authentication.localauth.di;

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi;
import com.atlassian.mobilekit.module.authentication.localauth.storage.LocalAuthSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalAuthDaggerModule_LocalAuthSettings$authlocal_android_releaseFactory implements
        Factory<LocalAuthSettings> {
    private final LocalAuthDaggerModule module;

    private final Provider<DevicePolicyApi> devicePolicyApiProvider;

    public LocalAuthDaggerModule_LocalAuthSettings$authlocal_android_releaseFactory(
            LocalAuthDaggerModule module, Provider<DevicePolicyApi> devicePolicyApiProvider) {
        this.module = module;
        this.devicePolicyApiProvider = devicePolicyApiProvider;
    }

    @Override
    public LocalAuthSettings get() {
        return localAuthSettings$authlocal_android_release(module,
                devicePolicyApiProvider.get());
    }

    public static LocalAuthDaggerModule_LocalAuthSettings$authlocal_android_releaseFactory create(
            LocalAuthDaggerModule module, Provider<DevicePolicyApi> devicePolicyApiProvider) {
        return new LocalAuthDaggerModule_LocalAuthSettings$authlocal_android_releaseFactory(module, devicePolicyApiProvider);
    }

    public static LocalAuthSettings localAuthSettings$authlocal_android_release(
            LocalAuthDaggerModule instance, DevicePolicyApi devicePolicyApi) {
        // A null settings object from the module raises NullPointerException here. Code that
        // already holds a DevicePolicyApi can call this method without building a factory.
        return Preconditions.checkNotNullFromProvides(instance.localAuthSettings$authlocal_android_release(devicePolicyApi));
    }
}
