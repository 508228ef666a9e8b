/*
 * Wraps the Statsig SDK's FeatureGate as the library's own FeatureGate type.
 */
package com.atlassian.mobilekit.experiments.impl.core

import com.statsig.androidsdk.FeatureGate

internal class StatsigFeatureGate(private val featureGate: FeatureGate) :
    com.atlassian.mobilekit.experiments.FeatureGate
