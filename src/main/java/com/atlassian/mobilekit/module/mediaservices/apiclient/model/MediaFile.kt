package com.atlassian.mobilekit.module.mediaservices.apiclient.model

class MediaFile(id: String) : MediaItem(id)
