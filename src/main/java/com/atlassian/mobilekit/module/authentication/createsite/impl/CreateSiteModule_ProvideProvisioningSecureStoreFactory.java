/*
 * Supplies the SecureStore binding by resolving a ProvisioningSecureStore from implProvider and
 * passing it through CreateSiteModule.provideProvisioningSecureStore, whose result becomes the
 * value. get() repeats that resolution on each call, and the static method lets callers run the
 * same step without a factory instance.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl;

import com.atlassian.mobilekit.module.datakit.SecureStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateSiteModule_ProvideProvisioningSecureStoreFactory implements Factory<SecureStore> {
    private final Provider<ProvisioningSecureStore> implProvider;
    private final CreateSiteModule module;

    public CreateSiteModule_ProvideProvisioningSecureStoreFactory(CreateSiteModule createSiteModule, Provider<ProvisioningSecureStore> provider) {
        this.module = createSiteModule;
        this.implProvider = provider;
    }

    @Override
    public SecureStore get() {
        return provideProvisioningSecureStore(this.module, this.implProvider.get());
    }

    public static CreateSiteModule_ProvideProvisioningSecureStoreFactory create(CreateSiteModule createSiteModule, Provider<ProvisioningSecureStore> provider) {
        return new CreateSiteModule_ProvideProvisioningSecureStoreFactory(createSiteModule, provider);
    }

    public static SecureStore provideProvisioningSecureStore(CreateSiteModule createSiteModule, ProvisioningSecureStore provisioningSecureStore) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so no null SecureStore leaves this factory.
        return Preconditions.checkNotNullFromProvides(createSiteModule.provideProvisioningSecureStore(provisioningSecureStore));
    }
}
