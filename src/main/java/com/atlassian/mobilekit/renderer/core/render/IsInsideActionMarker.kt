package com.atlassian.mobilekit.renderer.core.render

/**
 * Metadata an action item hands to its children: they are rendered inside an action.
 */
class IsInsideActionMarker
