package com.atlassian.editor.media

/**
 * A [MediaAnnotationSupportBridge] represents an interface for bridging with some annotation support.
 */
interface MediaAnnotationSupportBridge
