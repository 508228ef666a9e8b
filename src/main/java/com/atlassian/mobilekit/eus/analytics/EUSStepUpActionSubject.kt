package com.atlassian.mobilekit.eus.analytics

/**
 *  Represents the different subject names used in an event. Example: when an event originates from a button action.
 */
enum class EUSStepUpActionSubject(val subjectName: String) {
    // represents a button being clicked
    BUTTON("button"),
    // represents an event
    EVENT("event"),
    // represents an event posted by mobile EUS
    MOBILE_EUS_LIB("mobileEUSLib"),
    // represents when an event is a UI component
    UI("ui")
}
