/*
 * Converts the mobile config between three forms: the REST response, the in-app model and the
 * database record. It has four directions: REST to model, REST to database, database to model and
 * model to database. Flags go through two shared helpers, one that parses a flag value by its type
 * and one that maps reason strings to FlagReason. The REST paths turn missing lists into empty
 * ones. They also drop flags whose type is neither "String" nor "Boolean".
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data

import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data.local.DbConfig
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data.local.DbFlagDetails
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data.local.DbLicenseDetails
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data.remote.RestConfig
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data.remote.RestFlagDetails
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data.remote.RestLicenseDetails
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data.Config
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data.Flag
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data.FlagDetails
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data.FlagReason
import com.atlassian.android.jira.core.common.external.jiraplatform.mobile.config.data.LicenseDetails

/**
 * Flag types are matched by exact, case-sensitive equality, so a type of "boolean" fails this
 * filter and the flag is dropped.
 */
private const val STRING_FLAG_TYPE = "String"
private const val BOOLEAN_FLAG_TYPE = "Boolean"

fun RestConfig.toModel(): Config =
    Config(
        versionName = this.versionName,
        versionNumber = this.versionNumber,
        attachmentUploadLimit = this.attachmentUploadLimit,
        users = this.users,
        onBoardingCompleted = this.onBoardingCompleted,
        projects = this.projects,
        licenseDetails = licenseDetails?.map { it.toModel() } ?: emptyList(),
        enabledBooleanFlags = this.enabledBooleanFlags ?: emptyList(),
        mobileFlags = this.mobileFlags?.filter {
            // Any other type, null included, is discarded before conversion. For example, a flag
            // typed "Number" never reaches the model.
            it.flagType == STRING_FLAG_TYPE || it.flagType == BOOLEAN_FLAG_TYPE
        }?.map { flag -> flag.toModel() } ?: emptyList()
    )

fun RestLicenseDetails.toModel(): LicenseDetails = LicenseDetails(
    licenseStatus,
    daysToExpiry,
    defaultGroups,
    selectedByDefault,
    numberOfSeats,
    name
)

fun LicenseDetails.toDb(): DbLicenseDetails = DbLicenseDetails(
    licenseStatus,
    daysToExpiry,
    defaultGroups,
    selectedByDefault,
    numberOfSeats,
    name
)

/**
 * The reason string is parsed into FlagReason here. The raw flagType is kept next to the parsed
 * flag so the flag can later be stored and parsed again.
 */
fun RestFlagDetails.toModel(): FlagDetails = FlagDetails(
    flagKey,
    convertFlagToModel(this.flagType, this.flag),
    convertFlagReasonToModel(this.reason),
    this.ruleId,
    this.flagType
)

/**
 * A Boolean flag is written as "true" or "false", which convertFlagToModel reads back with
 * toBoolean. A null flagType is stored as an empty string, and that reads back as a string flag.
 */
fun FlagDetails.toDb(): DbFlagDetails = DbFlagDetails(
    flagKey,
    flag = when (flag) {
        is Flag.BooleanFlag -> flag.value.toString()
        is Flag.StringFlag -> flag.value
    },
    flagType.orEmpty(),
    reason,
    ruleId
)

private fun convertFlagToModel(flagType: String?, value: String?): Flag {
    return if (flagType == BOOLEAN_FLAG_TYPE) {
        // toBoolean is true only for "true" in any letter case. So "TRUE" gives true, while "yes",
        // "1" and null all give false.
        Flag.BooleanFlag(value.toBoolean())
    } else {
        // Every type other than Boolean, null included, keeps the raw value as a string flag; a
        // missing value becomes an empty string.
        Flag.StringFlag(value.orEmpty())
    }
}

// Unrecognised or missing reasons map to UNKNOWN
private fun convertFlagReasonToModel(flagReason: String?): FlagReason {
    // Matching is exact, so a lowercase "off" falls through to UNKNOWN.
    return when (flagReason) {
        "TARGET_MATCH" -> FlagReason.TARGET_MATCH
        "OFF" -> FlagReason.OFF
        "INELIGIBLE" -> FlagReason.INELIGIBLE
        "RULE_MATCH" -> FlagReason.RULE_MATCH
        "FALLTHROUGH" -> FlagReason.FALLTHROUGH
        else -> FlagReason.UNKNOWN
    }
}

/**
 * Goes from REST straight to the database record without building the model. This filter must stay
 * the same as the one in RestConfig.toModel, or cached and freshly fetched configs would hold
 * different flags.
 */
fun RestConfig.toDb(): DbConfig =
    DbConfig(
        versionName = this.versionName,
        versionNumber = this.versionNumber,
        attachmentUploadLimit = this.attachmentUploadLimit,
        users = this.users,
        onBoardingCompleted = this.onBoardingCompleted,
        projects = this.projects,
        licenseDetails = licenseDetails?.map { it.toDb() } ?: emptyList(),
        enabledBooleanFlags = this.enabledBooleanFlags ?: emptyList(),
        mobileFlags = this.mobileFlags?.filter {
            it.flagType == STRING_FLAG_TYPE || it.flagType == BOOLEAN_FLAG_TYPE
        }?.map { flag -> flag.toDb() } ?: emptyList()
    )

fun RestLicenseDetails.toDb(): DbLicenseDetails = DbLicenseDetails(
    licenseStatus,
    daysToExpiry,
    defaultGroups,
    selectedByDefault,
    numberOfSeats,
    name
)

/**
 * The flag value is stored exactly as received, not normalised. A Boolean flag sent as "TRUE"
 * stays "TRUE" here, whereas going through FlagDetails.toDb would store "true". The reason is
 * converted to its enum before storage.
 */
fun RestFlagDetails.toDb(): DbFlagDetails = DbFlagDetails(
    flagKey,
    flag,
    flagType,
    convertFlagReasonToModel(reason),
    ruleId
)

/**
 * The database lists are mapped directly, with no empty-list fallback. They are filled through the
 * empty-list handling of the REST and model conversions.
 */
fun DbConfig.toModel(): Config =
    Config(
        versionName = this.versionName,
        versionNumber = this.versionNumber,
        attachmentUploadLimit = this.attachmentUploadLimit,
        users = this.users,
        onBoardingCompleted = this.onBoardingCompleted,
        projects = this.projects,
        licenseDetails = this.licenseDetails.map { it.toModel() },
        enabledBooleanFlags = this.enabledBooleanFlags,
        mobileFlags = this.mobileFlags.map { flag -> flag.toModel() }
    )

fun DbLicenseDetails.toModel(): LicenseDetails = LicenseDetails(
    licenseStatus,
    daysToExpiry,
    defaultGroups,
    selectedByDefault,
    numberOfSeats,
    name
)

/**
 * The reason is copied as is, since the database record already holds the parsed enum. Only the
 * flag value is parsed again.
 */
fun DbFlagDetails.toModel(): FlagDetails = FlagDetails(
    flagKey = this.flagKey,
    flag = convertFlagToModel(this.flagType, this.flag),
    reason = this.reason,
    ruleId = this.ruleId,
    flagType = this.flagType
)

/**
 * orEmpty turns any null list into an empty one, so the stored record always holds lists.
 */
fun Config.toDb(): DbConfig =
    DbConfig(
        versionName = this.versionName,
        versionNumber = this.versionNumber,
        attachmentUploadLimit = this.attachmentUploadLimit,
        users = this.users,
        onBoardingCompleted = this.onBoardingCompleted,
        projects = this.projects,
        licenseDetails = this.licenseDetails.orEmpty().map { it.toDb() },
        enabledBooleanFlags = this.enabledBooleanFlags.orEmpty(),
        mobileFlags = this.mobileFlags.orEmpty().map { it.toDb() }
    )
