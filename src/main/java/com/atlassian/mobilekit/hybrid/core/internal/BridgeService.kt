package com.atlassian.mobilekit.hybrid.core.internal

/**
 * Base of the services that call the page's functions through the connector.
 */
open class BridgeService(val connector: WebViewConnector)
