package com.atlassian.mobilekit.module.core.analytics.interfaces

/**
 * Builds the GASv3 events of one screen: each method gives the context of one event type, with an
 * optional container and object.
 */
interface AtlassianScreenTracking {
    fun operational(): AtlassianContextTracking
    fun operationalWithContainer(containerType: String?, containerId: String): AtlassianContextTracking
    fun operationalWithObject(objectType: String, objectId: String): AtlassianContextTracking
    fun operational(containerType: String?, containerId: String, objectType: String, objectId: String): AtlassianContextTracking

    fun ui(): AtlassianContextTracking
    fun uiWithContainer(containerType: String?, containerId: String): AtlassianContextTracking
    fun uiWithObject(objectType: String, objectId: String): AtlassianContextTracking
    fun ui(containerType: String?, containerId: String, objectType: String, objectId: String): AtlassianContextTracking

    fun track(): AtlassianContextTracking
    fun trackWithContainer(containerType: String?, containerId: String): AtlassianContextTracking
    fun trackWithObject(objectType: String, objectId: String): AtlassianContextTracking
    fun track(containerType: String?, containerId: String, objectType: String, objectId: String): AtlassianContextTracking

    /**
     * Sends the screen event itself.
     */
    fun log()
    fun log(attributes: Map<String, Any>)
    fun log(attributes: Map<String, Any> = emptyMap(), tags: List<String>)
}
