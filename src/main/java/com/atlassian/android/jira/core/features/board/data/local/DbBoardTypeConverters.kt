/*
 * Converts the board feature's database column values to and from text so that Room can store
 * lists, sets and nested objects in single columns. Most pairs serialize through the shared gson
 * instance and read back through either a cached reflection Type (for generic collections) or the
 * element's Class (for single objects). The board type is the one exception and maps an enum to
 * its string value directly. Each from-converter is meant to be paired with its to-converter, so a
 * change to one side's format must be matched on the other.
 */
package com.atlassian.android.jira.core.features.board.data.local

import androidx.room.TypeConverter
import com.atlassian.android.jira.core.base.di.gson
import com.atlassian.android.jira.core.features.board.data.DbBoardSwimlane
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object DbBoardTypeConverters {

    /**
     * TypeToken subclasses capture the full generic type, such as List of DbBoardIssueType, which
     * a plain Class cannot carry because of erasure. Without it Gson would not know the element
     * type and would not build DbBoardIssueType elements. Each Type is built once and reused on
     * every read.
     */
    private val dbIssueTypes: Type = object : TypeToken<List<DbBoardIssueType>>() {}.type
    private val dbBoardFeatures: Type = object : TypeToken<List<DbBoardFeature>>() {}.type
    /**
     * Reading a JSON array into this Set type drops repeated entries, so a stored array with a
     * repeated string comes back with one copy.
     */
    private val setOfStrings: Type = object : TypeToken<Set<String>>() {}.type
    private val listOfStrings: Type = object : TypeToken<List<String>>() {}.type
    private val listOfLongs: Type = object : TypeToken<List<Long>>() {}.type
    private val swimlanes: Type = object : TypeToken<List<DbBoardSwimlane>>() {}.type
    private val boardPeople: Type = object : TypeToken<List<DbBoardPerson>>() {}.type
    private val boardProjects: Type = object : TypeToken<List<DbBoardProject>>() {}.type
    private val boardSprints: Type = object : TypeToken<List<DbBoardSprint>>() {}.type
    private val quickFilterInfo: Type = object : TypeToken<List<DbBoardQuickFilterInfo>>() {}.type
    private val capabilities: Type = object : TypeToken<List<DbCapability>>() {}.type
    private val issueParents: Type = object : TypeToken<List<DbBoardIssueParent>>() {}.type
    private val issueChildren: Type = object : TypeToken<List<DbBoardIssueChild>>() {}.type
    private val subTaskParents: Type = object : TypeToken<List<DbBoardSubtaskParent>>() {}.type
    private val epicIssues: Type = object : TypeToken<List<DbBoardEpicIssue>>() {}.type
    private val boardStatus: Type = object : TypeToken<List<DbBoardStatus>>() {}.type
    private val extraFields: Type = object : TypeToken<List<DbBoardIssueExtraField>>() {}.type

    /**
     * An empty list is written as "[]" and reads back as an empty list.
     */
    @TypeConverter
    @JvmStatic
    fun fromIds(value: List<Long>): String = gson.toJson(value)

    @TypeConverter
    @JvmStatic
    fun toIds(value: String): List<Long> = gson.fromJson<List<Long>>(value, listOfLongs)

    /**
     * A single object needs no TypeToken, so the matching reader passes the Class directly.
     */
    @TypeConverter
    @JvmStatic
    fun fromDbIssueType(value: DbBoardIssueType): String = gson.toJson(value)

    @TypeConverter
    @JvmStatic
    fun toDbIssueType(value: String): DbBoardIssueType = gson.fromJson<DbBoardIssueType>(value, DbBoardIssueType::class.java)

    @TypeConverter
    @JvmStatic
    fun fromDbIssueTypes(value: List<DbBoardIssueType>): String = gson.toJson(value)

    @TypeConverter
    @JvmStatic
    fun toDbIssueTypes(value: String): List<DbBoardIssueType> = gson.fromJson(value, dbIssueTypes)

    @TypeConverter
    @JvmStatic
    fun fromDbBoardFeature(value: List<DbBoardFeature>): String = gson.toJson(value)

    @TypeConverter
    @JvmStatic
    fun toDbBoardFeature(value: String): List<DbBoardFeature> = gson.fromJson(value, dbBoardFeatures)

    /**
     * DbSwimlaneInfo is stored as one JSON object, not a list.
     */
    @TypeConverter
    @JvmStatic
    fun fromDbSwimlaneInfo(value: DbSwimlaneInfo): String = gson.toJson(value)

    @TypeConverter
    @JvmStatic
    fun toDbSwimlaneInfo(value: String): DbSwimlaneInfo = gson.fromJson(value, DbSwimlaneInfo::class.java)

    @TypeConverter
    @JvmStatic
    fun fromSetOfStrings(value: Set<String>): String = gson.toJson(value)

    @TypeConverter
    @JvmStatic
    fun toSetOfStrings(value: String): Set<String> = gson.fromJson(value, setOfStrings)

    @TypeConverter
    @JvmStatic
    fun fromListOfStrings(value: List<String>): String = gson.toJson(value)

    @TypeConverter
    @JvmStatic
    fun toListOfStrings(value: String): List<String> = gson.fromJson(value, listOfStrings)

    @TypeConverter
    @JvmStatic
    fun fromSwimlanes(value: List<DbBoardSwimlane>): String = gson.toJson(value)

    @TypeConverter
    @JvmStatic
    fun toSwimlanes(value: String): List<DbBoardSwimlane> = gson.fromJson(value, swimlanes)

    /**
     * Gson writes a null argument as the four-character text "null", not as SQL NULL, so the
     * column keeps a non-null string.
     */
    @TypeConverter
    @JvmStatic
    fun fromBoardPerson(value: DbBoardPerson?): String = gson.toJson(value)

    /**
     * A SQL NULL column skips Gson and yields null. The text "null" written by fromBoardPerson
     * also parses back to null, so both stored forms read as no person.
     */
    @TypeConverter
    @JvmStatic
    fun toBoardPerson(value: String?): DbBoardPerson? = value?.let { gson.fromJson(it, DbBoardPerson::class.java) }

    @TypeConverter
    @JvmStatic
    fun fromBoardPeople(value: List<DbBoardPerson>): String = gson.toJson(value)

    @TypeConverter
    @JvmStatic
    fun toBoardPeople(value: String): List<DbBoardPerson> = gson.fromJson(value, boardPeople)

    @TypeConverter
    @JvmStatic
    fun fromBoardProjects(value: List<DbBoardProject>): String = gson.toJson(value)

    @TypeConverter
    @JvmStatic
    fun toBoardProjects(value: String): List<DbBoardProject> = gson.fromJson(value, boardProjects)

    @TypeConverter
    @JvmStatic
    fun fromBoardSprints(value: List<DbBoardSprint>): String = gson.toJson(value)

    @TypeConverter
    @JvmStatic
    fun toBoardSprints(value: String): List<DbBoardSprint> = gson.fromJson(value, boardSprints)

    @TypeConverter
    @JvmStatic
    fun fromBoardQuickFilterInfo(value: List<DbBoardQuickFilterInfo>): String = gson.toJson(value)

    @TypeConverter
    @JvmStatic
    fun toBoardQuickFilterInfo(value: String): List<DbBoardQuickFilterInfo> = gson.fromJson(value, quickFilterInfo)

    @TypeConverter
    @JvmStatic
    fun fromBoardCapabilities(value: List<DbCapability>): String = gson.toJson(value)

    @TypeConverter
    @JvmStatic
    fun toBoardCapabilities(value: String): List<DbCapability> = gson.fromJson(value, capabilities)

    @TypeConverter
    @JvmStatic
    fun fromIssueParents(value: List<DbBoardIssueParent>): String = gson.toJson(value)

    @TypeConverter
    @JvmStatic
    fun toIssueParents(value: String): List<DbBoardIssueParent> = gson.fromJson(value, issueParents)

    /**
     * Uses the same null handling as the person pair, writing "null" for a missing parent.
     */
    @TypeConverter
    @JvmStatic
    fun fromBoardIssueParent(value: DbBoardIssueParent?): String = gson.toJson(value)

    @TypeConverter
    @JvmStatic
    fun toBoardIssueParent(value: String?): DbBoardIssueParent? = value?.let { gson.fromJson(it, DbBoardIssueParent::class.java) }

    @TypeConverter
    @JvmStatic
    fun fromIssueChildren(value: List<DbBoardIssueChild>): String = gson.toJson(value)

    @TypeConverter
    @JvmStatic
    fun toIssueChildren(value: String): List<DbBoardIssueChild> = gson.fromJson(value, issueChildren)

    @TypeConverter
    @JvmStatic
    fun fromSubTaskParents(value: List<DbBoardSubtaskParent>): String = gson.toJson(value)

    @TypeConverter
    @JvmStatic
    fun toSubTaskParents(value: String): List<DbBoardSubtaskParent> = gson.fromJson(value, subTaskParents)

    /**
     * The list and single forms of DbBoardSubtaskParent use separate converters because Room tells
     * them apart by type.
     */
    @TypeConverter
    @JvmStatic
    fun fromSubTaskParent(value: DbBoardSubtaskParent?): String = gson.toJson(value)

    @TypeConverter
    @JvmStatic
    fun toSubTaskParent(value: String?): DbBoardSubtaskParent? = value?.let { gson.fromJson(it, DbBoardSubtaskParent::class.java) }

    @TypeConverter
    @JvmStatic
    fun fromEpicIssues(value: List<DbBoardEpicIssue>): String = gson.toJson(value)

    @TypeConverter
    @JvmStatic
    fun toEpicIssues(value: String): List<DbBoardEpicIssue> = gson.fromJson(value, epicIssues)

    /**
     * Stores the enum's own value field, not its name or ordinal. Renaming a constant therefore
     * keeps existing rows readable as long as its value is unchanged.
     */
    @TypeConverter
    @JvmStatic
    fun fromBoardType(value: DbBoardType): String = value.value

    /**
     * Scans all constants and matches the stored text exactly and case-sensitively. Text that
     * matches no constant throws, and the error propagates out of the Room read instead of
     * returning a default. For example, a value kept by a removed constant fails here.
     */
    @TypeConverter
    @JvmStatic
    fun toBoardType(value: String): DbBoardType = DbBoardType.values().find { it.value == value }
        ?: throw IllegalArgumentException("unknown board type: $value")

    @TypeConverter
    @JvmStatic
    fun fromBoardStatus(value: List<DbBoardStatus>): String = gson.toJson(value)

    @TypeConverter
    @JvmStatic
    fun toBoardStatus(value: String): List<DbBoardStatus> = gson.fromJson(value, boardStatus)

    /**
     * The return type is nullable, but a null epic is still stored as the text "null" rather than
     * SQL NULL.
     */
    @TypeConverter
    @JvmStatic
    fun fromBoardEpic(value: DbBoardEpic?): String? = gson.toJson(value)

    @TypeConverter
    @JvmStatic
    fun toBoardEpic(value: String?): DbBoardEpic? = value?.let { gson.fromJson(it, DbBoardEpic::class.java) }

    @TypeConverter
    @JvmStatic
    fun fromBoardChildMetadata(value: DbBoardChildMetadata?): String = gson.toJson(value)

    /**
     * Both a SQL NULL column and the text "null" read back as null metadata.
     */
    @TypeConverter
    @JvmStatic
    fun toBoardChildMetadata(value: String?): DbBoardChildMetadata? = value?.let { gson.fromJson(it, DbBoardChildMetadata::class.java) }

    @TypeConverter
    @JvmStatic
    fun fromBoardIssuePriority(value: DbBoardIssuePriority?): String? = gson.toJson(value)

    @TypeConverter
    @JvmStatic
    fun toBoardIssuePriority(value: String?): DbBoardIssuePriority? = value?.let { gson.fromJson(it, DbBoardIssuePriority::class.java) }

    /**
     * A null list is written as "null" while an empty list is written as "[]". The reader
     * therefore returns null for the first and an empty list for the second, keeping the two cases
     * apart.
     */
    @TypeConverter
    @JvmStatic
    fun fromBoardIssueExtraField(value: List<DbBoardIssueExtraField>?): String? = gson.toJson(value)

    @TypeConverter
    @JvmStatic
    fun toBoardIssueExtraField(value: String?): List<DbBoardIssueExtraField>? = value?.let { gson.fromJson(it, extraFields) }
}
