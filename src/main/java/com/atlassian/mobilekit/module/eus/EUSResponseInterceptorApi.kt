package com.atlassian.mobilekit.module.eus

import okhttp3.Interceptor

/**
 * Analyze the response from any service to check if an Eus action is required or not.
 */
interface EUSResponseInterceptorApi : Interceptor
