package com.atlassian.mobilekit.module.datakit

/**
 * What [Key] and [ExpirableKey] share: the identifier of a value and its runtime type.
 */
abstract class AbsKey<T>(open val identifier: String, open val type: Class<T>)
