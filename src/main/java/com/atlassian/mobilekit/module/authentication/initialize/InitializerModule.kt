package com.atlassian.mobilekit.module.authentication.initialize

import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet
import java.util.ServiceLoader

/**
 * Adds to the sign-in initializers those the host app registers as [Initialize] services.
 */
@Module
open class InitializerModule {

    @Provides
    @ElementsIntoSet
    open fun provideDefaultInitializers(): Set<Initialize> =
        ServiceLoader.load(Initialize::class.java).toSet()
}
