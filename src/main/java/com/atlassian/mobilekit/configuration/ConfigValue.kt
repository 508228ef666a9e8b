/*
 * Wraps configuration values so callers can read each one either as a raw value or as a Boolean.
 * The source may be a fixed object, a lambda that runs again on every read, or an experiments
 * client queried on each read. Boolean reads of non-Boolean data fall back to false rather than
 * failing.
 */
package com.atlassian.mobilekit.configuration

import com.atlassian.mobilekit.experiments.ExperimentKey
import com.atlassian.mobilekit.experiments.ExperimentsClient

sealed class ConfigValue {
    abstract val booleanValue: Boolean
    abstract val value: Any

    class StaticValue(private val staticValue: Any) : ConfigValue() {
        /**
         * A non-Boolean value, such as a string, reads as false here, while value still returns
         * the string.
         */
        override val booleanValue: Boolean
            get() = staticValue as? Boolean ?: false

        override val value: Any
            get() = staticValue
    }

    class LazyValue(private val valueProvider: () -> Any) : ConfigValue() {
        /**
         * The provider runs again on every access, so results are never cached.
         */
        override val booleanValue: Boolean
            get() = valueProvider() as? Boolean ?: false

        override val value: Any
            get() = valueProvider()
    }

    abstract class BaseExperimentValue(val experimentKey: ExperimentKey) : ConfigValue()

    open class ExperimentValue(
        private val experimentsClient: ExperimentsClient,
        experimentKey: ExperimentKey,
        private val experimentResultKey: String = experimentKey.identifier,
        private val experimentResultDefaultValue: Any = false,
        private val logExposure: Boolean = false,
    ) : BaseExperimentValue(experimentKey) {

        override val value: Any
            get() = booleanValue

        /**
         * The client is queried on every read. A non-Boolean default becomes false here, so a
         * default of 3 gives false for booleanValue but 3 for intValue.
         */
        override val booleanValue: Boolean
            get() = experimentsClient.getExperiment(experimentKey, logExposure).getBoolean(experimentResultKey, experimentResultDefaultValue as? Boolean ?: false)
        open val intValue: Int
            get() = experimentsClient.getExperiment(experimentKey, logExposure).getInt(experimentResultKey, experimentResultDefaultValue as? Int ?: 0)
    }

    /**
     * This is a variation on ExperimentValue, which caches the value once it has been read.
     */
    class ExperimentCacheValue(
        experimentsClient: ExperimentsClient,
        experimentKey: ExperimentKey,
        experimentResultKey: String = experimentKey.identifier,
        experimentResultDefaultValue: Any = false,
        logExposure: Boolean = false,
    ) : ExperimentValue(
        experimentsClient,
        experimentKey,
        experimentResultKey,
        experimentResultDefaultValue,
        logExposure,
    ) {
        override val value: Any
            get() = booleanValue
        /**
         * Each lazy delegate calls the parent getter only on first access, so the client is
         * queried once per instance for each kind of read.
         */
        private val booleanVal by lazy { super.booleanValue }
        override val booleanValue: Boolean
            get() = booleanVal
        private val intVal by lazy { super.intValue }
        override val intValue: Int
            get() = intVal
    }

    class FeatureGateValue(
        private val experimentsClient: ExperimentsClient,
        experimentKey: ExperimentKey,
        private val logExposure: Boolean = false,
    ) : BaseExperimentValue(experimentKey) {
        override val value: Any
            get() = booleanValue

        /**
         * This is a gate check, not an experiment parameter lookup, so no result key or default
         * applies.
         */
        override val booleanValue: Boolean
            get() = experimentsClient.checkFeatureGate(experimentKey, logExposure)
    }
}
