package com.atlassian.mobilekit.module.datakit

/**
 * A value could not be turned into bytes or back into the type its key asks for.
 */
class MappingFailedException(expected: Class<*>, actual: Class<*>? = null, cause: Throwable? = null) :
    DatakitException(
        if (actual != null) "Expected ${expected.name} but found ${actual.name}" else "Mapping failed for ${expected.name}",
        cause
    )
