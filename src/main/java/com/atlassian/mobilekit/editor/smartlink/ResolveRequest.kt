package com.atlassian.mobilekit.editor.smartlink

/**
 * Body of a resolve call: the url of the resource to resolve.
 */
data class ResolveRequest(val resourceUrl: String)
