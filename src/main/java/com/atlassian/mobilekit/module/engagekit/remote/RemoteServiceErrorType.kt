/*
 * Lists the reasons a remote message can be rejected: component count or type, invalid actions or
 * triggers, or no primary action.
 */
package com.atlassian.mobilekit.module.engagekit.remote

enum class RemoteServiceErrorType {
    MULTIPLE_COMPONENTS_UNSUPPORTED,
    UNSUPPORTED_COMPONENT_TYPE_FOUND,
    INVALID_ACTION_TYPE_FOUND,
    NO_VALID_TRIGGERS,
    INVALID_TRIGGER_FOUND,
    PRIMARY_ACTION_NOT_FOUND
}
