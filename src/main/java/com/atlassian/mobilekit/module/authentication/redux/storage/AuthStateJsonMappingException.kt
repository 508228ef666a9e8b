package com.atlassian.mobilekit.module.authentication.redux.storage

import com.atlassian.mobilekit.module.datakit.DatakitException

/** The stored sign-in state could not be read back from its JSON. */
open class AuthStateJsonMappingException(message: String, cause: Throwable?) : DatakitException(message, cause)
