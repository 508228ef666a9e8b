/*
 * Lists the status styles a lozenge can take, each plain style with a Bold counterpart.
 */
package com.atlassian.mobilekit.atlaskit.compose.components

enum class LozengeType{
    Success,
    SuccessBold,
    Error,
    ErrorBold,
    InProgress,
    InProgressBold,
    New,
    NewBold,
    Moved,
    MovedBold,
    Default,
    DefaultBold,
}
