/*
 * Converts the JSON response of GetFormQuery into GetFormQuery model objects and back, with one
 * adapter object per nested selection. Reading starts at Data, which hands jiraBusinessForm to
 * JiraBusinessForm. That adapter hands issueType to IssueType and each element of fields to Field,
 * which hands its field object to Field1. Field1 reads __typename and then, for each type
 * condition it matches, rewinds the same object and reads it again through a fragment adapter,
 * each with its own FieldConfig, FieldConfig1 or FieldConfig2. Writing follows the same nesting
 * and key order, and the adapters share only the CustomScalarAdapters passed down each call.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.atlassian.android.jira.core.gira.GetFormQuery

/**
 * Holds no state of its own, and each nested adapter is a stateless singleton, so the same
 * instance is reused for every element and every response.
 */
internal object GetFormQuery_ResponseAdapter {
  object Data : Adapter<GetFormQuery.Data> {
    /**
     * Keys recognised in the response root; selectName returns a position in this list, which is
     * why the when branch below must use the same index.
     */
    val RESPONSE_NAMES = listOf<String>(
      "jiraBusinessForm"
    )
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFormQuery.Data {
      var _jiraBusinessForm: GetFormQuery.JiraBusinessForm? =  null

      // Loops once per recognised key and stops on any result other than a listed index, so a
      // missing jiraBusinessForm key simply leaves the value null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads a nested JSON object through JiraBusinessForm, and nullable() turns a JSON
          // null into a Kotlin null instead of handing it to JiraBusinessForm.
          0 -> _jiraBusinessForm = JiraBusinessForm.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return GetFormQuery.Data(
        jiraBusinessForm = _jiraBusinessForm
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetFormQuery.Data,
    ) {
      // The key is always written, so a null form comes out as an explicit JSON null instead of
      // being left out.
      writer.name("jiraBusinessForm")
      JiraBusinessForm.obj().nullable().toJson(writer, customScalarAdapters,
          value.jiraBusinessForm)
    }
  }

  object JiraBusinessForm : Adapter<GetFormQuery.JiraBusinessForm> {
    /**
     * The order here fixes indexes 0 to 8 used by the when below; inserting or moving a name
     * without renumbering the branches would store values in the wrong locals.
     */
    val RESPONSE_NAMES = listOf<String>(
      "formId",
      "projectId",
      "issueType",
      "title",
      "description",
      "bannerColor",
      "enabled",
      "accessLevel",
      "fields"
    )
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFormQuery.JiraBusinessForm {
      // Every local starts as null so the constructor call at the end can tell which keys never
      // appeared in the object.
      var _formId: String? =  null
      var _projectId: Long? =  null
      var _issueType: GetFormQuery.IssueType? =  null
      var _title: String? =  null
      var _description: String? =  null
      var _bannerColor: String? =  null
      var _enabled: Boolean? =  null
      var _accessLevel: String? =  null
      var _fields: List<GetFormQuery.Field?>? =  null

      // If a key appears twice, the later value wins because each branch simply reassigns its
      // local.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _formId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _projectId = LongAdapter.fromJson(reader, customScalarAdapters)
          // issueType may be null or absent without failing, unlike the StringAdapter fields
          // around it.
          2 -> _issueType = IssueType.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _bannerColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> _accessLevel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Two layers of nullability: the whole fields value may be null, and each element may be
          // null too, giving List<Field?>?. For example [null, {…}] yields a two-element list
          // whose first entry is null.
          8 -> _fields = Field.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // formId, projectId, title and enabled are required: if any of those keys was missing, its
      // local is still null and !! throws NullPointerException, which aborts parsing of the whole
      // response. The other five members pass through as null.
      return GetFormQuery.JiraBusinessForm(
        formId = _formId!!,
        projectId = _projectId!!,
        issueType = _issueType,
        title = _title!!,
        description = _description,
        bannerColor = _bannerColor,
        enabled = _enabled!!,
        accessLevel = _accessLevel,
        fields = _fields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetFormQuery.JiraBusinessForm,
    ) {
      // Keys are written in the same order as RESPONSE_NAMES, and nullable members are written as
      // JSON null rather than omitted, so every key fromJson looks for is present.
      writer.name("formId")
      StringAdapter.toJson(writer, customScalarAdapters, value.formId)

      writer.name("projectId")
      LongAdapter.toJson(writer, customScalarAdapters, value.projectId)

      writer.name("issueType")
      IssueType.obj().nullable().toJson(writer, customScalarAdapters, value.issueType)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("bannerColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bannerColor)

      writer.name("enabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)

      writer.name("accessLevel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accessLevel)

      writer.name("fields")
      // Uses the same adapter chain as fromJson, so a null list and null elements are both written
      // as JSON null.
      Field.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.fields)
    }
  }

  object IssueType : Adapter<GetFormQuery.IssueType> {
    val RESPONSE_NAMES = listOf<String>(
      "name",
      "issueTypeId"
    )
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFormQuery.IssueType {
      var _name: String? =  null
      var _issueTypeId: String? =  null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _issueTypeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both members are optional; absent or null keys leave name and issueTypeId null and never
      // throw.
      return GetFormQuery.IssueType(
        name = _name,
        issueTypeId = _issueTypeId
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetFormQuery.IssueType,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("issueTypeId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.issueTypeId)
    }
  }

  object Field : Adapter<GetFormQuery.Field> {
    /**
     * fieldId and field are required by the constructor call below, while alias and isRequired may
     * stay null.
     */
    val RESPONSE_NAMES = listOf<String>(
      "fieldId",
      "alias",
      "isRequired",
      "field"
    )
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFormQuery.Field {
      var _fieldId: String? =  null
      var _alias: String? =  null
      var _isRequired: Boolean? =  null
      var _field: GetFormQuery.Field1? =  null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _alias = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isRequired = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object, and Field1.fromJson relies on that buffering for
          // its reader.rewind() calls, which read the same object more than once.
          3 -> _field = Field1.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // !! throws NullPointerException when the fieldId or field key is absent, while a missing
      // alias or isRequired stays null.
      return GetFormQuery.Field(
        fieldId = _fieldId!!,
        alias = _alias,
        isRequired = _isRequired,
        field = _field!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetFormQuery.Field,
    ) {
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)

      writer.name("alias")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.alias)

      writer.name("isRequired")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isRequired)

      writer.name("field")
      // The obj wrapper opens and closes the nested object around what Field1.toJson writes, which
      // is why Field1 and its fragment adapters write only names and values.
      Field1.obj(true).toJson(writer, customScalarAdapters, value.field)
    }
  }

  object Field1 : Adapter<GetFormQuery.Field1> {
    /**
     * Only __typename, name and type are read in the first pass; fieldConfig is not in this list
     * and is picked up later by the fragment adapters after a rewind.
     */
    val RESPONSE_NAMES = listOf<String>(
      "__typename",
      "name",
      "type"
    )
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFormQuery.Field1 {
      // The three fragment results stay null unless their type condition below matches.
      var _onGenericIssueField: GetFormQuery.OnGenericIssueField? =  null
      var _onJiraIssueFieldConfiguration: GetFormQuery.OnJiraIssueFieldConfiguration? =  null
      var _onJiraPriorityField: GetFormQuery.OnJiraPriorityField? =  null
      var __typename: String? =  null
      var _name: String? =  null
      var _type: String? =  null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // All three are read with the non-nullable StringAdapter, so a JSON null here is not
          // accepted as an absent value.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename decides which fragments apply, so its absence is reported here with its own
      // message instead of surfacing later at a !!.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // True only when __typename is exactly GenericIssueField.
      val condition_GenericIssueField = possibleTypes("GenericIssueField").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename!!,
          customScalarAdapters.adapterContext,
          null
      )

      if (condition_GenericIssueField) {
        // Rewinds to the start of the buffered object so OnGenericIssueField scans it from the
        // first key, since the loop above has already moved past it.
        reader.rewind()
        _onGenericIssueField = OnGenericIssueField.fromJson(reader, customScalarAdapters)
      }
      
      // True for any listed type name, including both GenericIssueField and JiraPriorityField, so
      // the three conditions overlap. __typename "JiraPriorityField" gives false, true, true and
      // fills two fragments; "GenericIssueField" gives true, true, false; "JiraUrlField" fills
      // only this one; a name in none of the lists leaves all three null.
      val condition_JiraIssueFieldConfiguration = possibleTypes("GenericIssueField","JWMCategoryField","JiraAffectedServicesField","JiraAssetField","JiraAtlassianTeamField","JiraAttachmentsField","JiraBooleanField","JiraCMDBField","JiraCascadingSelectField","JiraCheckboxesField","JiraColorField","JiraComponentsField","JiraConfluenceRemoteIssueLinksField","JiraConnectDateTimeField","JiraConnectMultipleSelectField","JiraConnectNumberField","JiraConnectReadOnlyField","JiraConnectRichTextField","JiraConnectSingleSelectField","JiraConnectTextField","JiraCustomerServiceOrganizationField","JiraDataClassificationField","JiraDatePickerField","JiraDateTimePickerField","JiraDurationField","JiraEpicLinkField","JiraFallbackField","JiraFlagField","JiraForgeDateField","JiraForgeDatetimeField","JiraForgeGroupField","JiraForgeGroupsField","JiraForgeNumberField","JiraForgeObjectField","JiraForgeStringField","JiraForgeStringsField","JiraForgeUserField","JiraForgeUsersField","JiraGoalsField","JiraIssueLinkField","JiraIssueRestrictionField","JiraIssueTypeField","JiraLabelsField","JiraMultipleGroupPickerField","JiraMultipleSelectField","JiraMultipleSelectUserPickerField","JiraMultipleVersionPickerField","JiraNumberField","JiraOriginalTimeEstimateField","JiraParentIssueField","JiraPeopleField","JiraPriorityField","JiraProformaFormsField","JiraProjectField","JiraRadioSelectField","JiraRemainingTimeEstimateField","JiraRequestTypeField","JiraResolutionField","JiraRichTextField","JiraSecurityLevelField","JiraServiceManagementApprovalField","JiraServiceManagementDateTimeField","JiraServiceManagementEntitlementField","JiraServiceManagementIncidentLinkingField","JiraServiceManagementMajorIncidentField","JiraServiceManagementMultipleSelectUserPickerField","JiraServiceManagementOrganizationField","JiraServiceManagementPeopleField","JiraServiceManagementRequestFeedbackField","JiraServiceManagementRequestLanguageField","JiraServiceManagementRequestTypeField","JiraServiceManagementRespondersField","JiraServiceManagementSentimentField","JiraSingleGroupPickerField","JiraSingleLineTextField","JiraSingleSelectField","JiraSingleSelectUserPickerField","JiraSingleVersionPickerField","JiraSprintField","JiraStatusCategoryField","JiraStatusField","JiraSubtasksField","JiraTeamField","JiraTeamViewField","JiraTimeTrackingField","JiraUrlField","JiraVotesField","JiraWatchesField","JiraWorkCategoryField","JiraWorkLogField","JsmMultipleSelectUserPickerField","JsmOrganizationField","JsmPeopleField","JsmRequestTypeField").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename!!,
          customScalarAdapters.adapterContext,
          null
      )

      if (condition_JiraIssueFieldConfiguration) {
        // Each matching fragment needs its own rewind because the previous fragment adapter has
        // already read through the object.
        reader.rewind()
        _onJiraIssueFieldConfiguration = OnJiraIssueFieldConfiguration.fromJson(reader,
            customScalarAdapters)
      }
      
      val condition_JiraPriorityField = possibleTypes("JiraPriorityField").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename!!,
          customScalarAdapters.adapterContext,
          null
      )

      if (condition_JiraPriorityField) {
        reader.rewind()
        _onJiraPriorityField = OnJiraPriorityField.fromJson(reader, customScalarAdapters)
      }
      
      // name and type are required; a missing key throws NullPointerException here, after the
      // fragments have already been read.
      return GetFormQuery.Field1(
        __typename = __typename!!,
        name = _name!!,
        type = _type!!,
        onGenericIssueField = _onGenericIssueField,
        onJiraIssueFieldConfiguration = _onJiraIssueFieldConfiguration,
        onJiraPriorityField = _onJiraPriorityField
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetFormQuery.Field1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)

      // Fragment adapters are called directly rather than through obj(), so their fieldConfig key
      // goes into the same JSON object as __typename, name and type; a null fragment writes
      // nothing.
      if (value.onGenericIssueField != null) {
        OnGenericIssueField.toJson(writer, customScalarAdapters,
            value.onGenericIssueField)
      }
      if (value.onJiraIssueFieldConfiguration != null) {
        OnJiraIssueFieldConfiguration.toJson(writer, customScalarAdapters,
            value.onJiraIssueFieldConfiguration)
      }
      if (value.onJiraPriorityField != null) {
        OnJiraPriorityField.toJson(writer, customScalarAdapters, value.onJiraPriorityField)
      }
    }
  }

  /**
   * Same shape as FieldConfig1 and FieldConfig2, but each maps to its own model type and is used
   * only by the fragment that selects it, here OnGenericIssueField.
   */
  object FieldConfig : Adapter<GetFormQuery.FieldConfig> {
    val RESPONSE_NAMES = listOf<String>(
      "isRequired"
    )
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFormQuery.FieldConfig {
      var _isRequired: Boolean? =  null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isRequired = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetFormQuery.FieldConfig(
        isRequired = _isRequired
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetFormQuery.FieldConfig,
    ) {
      writer.name("isRequired")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isRequired)
    }
  }

  object OnGenericIssueField : Adapter<GetFormQuery.OnGenericIssueField> {
    /**
     * Reads only fieldConfig from the rewound Field1 object; a missing or null fieldConfig leaves
     * the member null.
     */
    val RESPONSE_NAMES = listOf<String>(
      "fieldConfig"
    )
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFormQuery.OnGenericIssueField {
      var _fieldConfig: GetFormQuery.FieldConfig? =  null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldConfig = FieldConfig.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetFormQuery.OnGenericIssueField(
        fieldConfig = _fieldConfig
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetFormQuery.OnGenericIssueField,
    ) {
      writer.name("fieldConfig")
      // Writes into the enclosing Field1 object and always writes the key, as null when there is
      // no config.
      FieldConfig.obj().nullable().toJson(writer, customScalarAdapters, value.fieldConfig)
    }
  }

  /**
   * Used only by OnJiraIssueFieldConfiguration; isRequired is optional and stays null when absent
   * or null.
   */
  object FieldConfig1 : Adapter<GetFormQuery.FieldConfig1> {
    val RESPONSE_NAMES = listOf<String>(
      "isRequired"
    )
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFormQuery.FieldConfig1 {
      var _isRequired: Boolean? =  null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isRequired = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetFormQuery.FieldConfig1(
        isRequired = _isRequired
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetFormQuery.FieldConfig1,
    ) {
      writer.name("isRequired")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isRequired)
    }
  }

  /**
   * Filled for every type name in Field1's long list, so this is the fragment most field types
   * carry.
   */
  object OnJiraIssueFieldConfiguration : Adapter<GetFormQuery.OnJiraIssueFieldConfiguration> {
    val RESPONSE_NAMES = listOf<String>(
      "fieldConfig"
    )
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFormQuery.OnJiraIssueFieldConfiguration {
      var _fieldConfig: GetFormQuery.FieldConfig1? =  null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reads the same fieldConfig key that OnGenericIssueField or OnJiraPriorityField may
          // also have read from the same buffered object, into a separate FieldConfig1.
          0 -> _fieldConfig = FieldConfig1.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return GetFormQuery.OnJiraIssueFieldConfiguration(
        fieldConfig = _fieldConfig
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetFormQuery.OnJiraIssueFieldConfiguration,
    ) {
      writer.name("fieldConfig")
      FieldConfig1.obj().nullable().toJson(writer, customScalarAdapters, value.fieldConfig)
    }
  }

  /**
   * Used only by OnJiraPriorityField; isRequired is optional and stays null when absent or null.
   */
  object FieldConfig2 : Adapter<GetFormQuery.FieldConfig2> {
    val RESPONSE_NAMES = listOf<String>(
      "isRequired"
    )
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFormQuery.FieldConfig2 {
      var _isRequired: Boolean? =  null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isRequired = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetFormQuery.FieldConfig2(
        isRequired = _isRequired
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetFormQuery.FieldConfig2,
    ) {
      writer.name("isRequired")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isRequired)
    }
  }

  /**
   * Filled only for JiraPriorityField, which also fills OnJiraIssueFieldConfiguration, so the same
   * fieldConfig in the JSON is read twice into two separate model objects.
   */
  object OnJiraPriorityField : Adapter<GetFormQuery.OnJiraPriorityField> {
    val RESPONSE_NAMES = listOf<String>(
      "fieldConfig"
    )
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFormQuery.OnJiraPriorityField {
      var _fieldConfig: GetFormQuery.FieldConfig2? =  null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldConfig = FieldConfig2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetFormQuery.OnJiraPriorityField(
        fieldConfig = _fieldConfig
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetFormQuery.OnJiraPriorityField,
    ) {
      writer.name("fieldConfig")
      // Like the other fragments, writes fieldConfig into the enclosing Field1 object, as JSON
      // null when there is no config.
      FieldConfig2.obj().nullable().toJson(writer, customScalarAdapters, value.fieldConfig)
    }
  }
}
