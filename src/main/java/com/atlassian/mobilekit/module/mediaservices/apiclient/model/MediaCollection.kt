/*
 * A collection by name; two collections with the same name are equal.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.model

import java.io.Serializable

data class MediaCollection(val name: String) : Serializable
