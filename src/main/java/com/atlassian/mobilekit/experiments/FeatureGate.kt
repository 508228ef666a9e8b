/*
 * Marker interface with no members, returned by the client's getFeatureGate.
 */
package com.atlassian.mobilekit.experiments

interface FeatureGate
