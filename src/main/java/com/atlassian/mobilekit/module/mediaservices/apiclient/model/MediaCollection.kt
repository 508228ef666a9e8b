package com.atlassian.mobilekit.module.mediaservices.apiclient.model

data class MediaCollection(val name: String)
