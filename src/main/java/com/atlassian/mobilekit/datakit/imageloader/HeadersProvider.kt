/*
 * Member-less interface that an ImageModel.URL can carry alongside its url.
 */
package com.atlassian.mobilekit.datakit.imageloader

interface HeadersProvider
