/*
 * A Dagger factory that calls LibAuthModule.provideDeviceInformation on every get(). It holds only
 * the module, with no other inputs and no cached value.
 */
package com.atlassian.mobilekit.module.authentication.di;

import com.atlassian.mobilekit.module.authentication.utils.DeviceInformation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibAuthModule_ProvideDeviceInformationFactory implements Factory<DeviceInformation> {
    private final LibAuthModule module;

    public LibAuthModule_ProvideDeviceInformationFactory(LibAuthModule module) {
        this.module = module;
    }

    @Override
    public DeviceInformation get() {
        return provideDeviceInformation(module);
    }

    public static LibAuthModule_ProvideDeviceInformationFactory create(LibAuthModule module) {
        return new LibAuthModule_ProvideDeviceInformationFactory(module);
    }

    public static DeviceInformation provideDeviceInformation(LibAuthModule instance) {
        // A null from the module method is turned into a NullPointerException here instead of
        // being passed on.
        return Preconditions.checkNotNullFromProvides(instance.provideDeviceInformation());
    }
}
