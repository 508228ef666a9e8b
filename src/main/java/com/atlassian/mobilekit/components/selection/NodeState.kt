package com.atlassian.mobilekit.components.selection

/**
 * Base interface for node states
 */
interface NodeState
