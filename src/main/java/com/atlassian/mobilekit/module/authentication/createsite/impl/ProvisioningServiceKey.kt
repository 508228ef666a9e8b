package com.atlassian.mobilekit.module.authentication.createsite.impl

import dagger.MapKey

/** Keys the bindings that exist once per provisioning service by the service's id. */
@MapKey
@Retention(AnnotationRetention.RUNTIME)
annotation class ProvisioningServiceKey(val service: String)
