package com.atlassian.android.jira.core.features.about

//    {
//        "libraries": [{ "libraryName": "<NAME>", "licenseUrl": "<LICENSE_URL>" }]
//    }
data class Libraries(
    val libraries: List<Library>
)
