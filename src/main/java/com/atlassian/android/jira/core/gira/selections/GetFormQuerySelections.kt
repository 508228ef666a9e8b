/*
 * Describes, as Apollo CompiledSelection lists, the fields requested for one business form looked
 * up by id: its identity and project, issue type, display settings, and its list of form fields.
 * Each form field holds a nested issue field whose concrete type is resolved through __typename
 * and three inline fragments, all selecting the same fieldConfig.isRequired flag. Child lists are
 * declared before the lists that embed them, since object properties initialize in order and
 * __root at the bottom must find them already built.
 */
package com.atlassian.android.jira.core.gira.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.atlassian.android.jira.core.gira.type.GraphQLBoolean
import com.atlassian.android.jira.core.gira.type.GraphQLID
import com.atlassian.android.jira.core.gira.type.GraphQLString
import com.atlassian.android.jira.core.gira.type.JiraBusinessFormConfiguration
import com.atlassian.android.jira.core.gira.type.JiraBusinessFormField
import com.atlassian.android.jira.core.gira.type.JiraFieldConfig
import com.atlassian.android.jira.core.gira.type.JiraIssueField
import com.atlassian.android.jira.core.gira.type.JiraIssueType

/**
 * Silences the same two style inspections about annotation parentheses and explicit type
 * arguments; behaviour is unaffected.
 */
@Suppress(
  "RemoveEmptyParenthesesFromAnnotationEntry",
  "RemoveExplicitTypeArguments",
)
/**
 * Read-only holder of the form query's selection tree; only __root is visible outside it.
 */
object GetFormQuerySelections {
  /**
   * Issue type of the form; both name and issueTypeId are nullable.
   */
  private val __issueType: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "name", 
          type = GraphQLString.type
        )
        .build(),
        CompiledField.Builder(
          name = "issueTypeId", 
          type = GraphQLString.type
        )
        .build()
  )

  /**
   * Nested under the GenericIssueField branch; isRequired is nullable, so an absent flag arrives
   * as null.
   */
  private val __fieldConfig: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "isRequired", 
          type = GraphQLBoolean.type
        )
        .build()
  )

  /**
   * Branch for GenericIssueField. That type is also in the possibleTypes of the
   * JiraIssueFieldConfiguration fragment, so for such a field fieldConfig is selected through two
   * fragments, and GraphQL merges identical selections of the same field into one.
   */
  private val __onGenericIssueField: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "fieldConfig", 
          type = JiraFieldConfig.type
        )
        .selections(__fieldConfig)
        .build()
  )

  /**
   * Same content as __fieldConfig, kept as its own list so that each fragment path has a separate
   * entry and editing one leaves the others unchanged.
   */
  private val __fieldConfig1: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "isRequired", 
          type = GraphQLBoolean.type
        )
        .build()
  )

  /**
   * Interface fragment: it applies to every concrete field type listed in its possibleTypes, which
   * is how most field types get fieldConfig without a fragment of their own.
   */
  private val __onJiraIssueFieldConfiguration: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "fieldConfig", 
          type = JiraFieldConfig.type
        )
        .selections(__fieldConfig1)
        .build()
  )

  /**
   * Third copy of the isRequired selection, used by the JiraPriorityField branch.
   */
  private val __fieldConfig2: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "isRequired", 
          type = GraphQLBoolean.type
        )
        .build()
  )

  /**
   * Branch for JiraPriorityField, which also appears in the interface fragment's possibleTypes, so
   * its fieldConfig is reached through both fragments.
   */
  private val __onJiraPriorityField: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "fieldConfig", 
          type = JiraFieldConfig.type
        )
        .selections(__fieldConfig2)
        .build()
  )

  /**
   * Issue field details: __typename, name and type are required, and the fragments then add
   * fieldConfig. For example, "JiraLabelsField" matches only the interface fragment,
   * "JiraPriorityField" matches that fragment and its own, and a type in neither list yields just
   * the three plain fields.
   */
  private val __field: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "__typename", 
          type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "name", 
          type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "type", 
          type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledFragment.Builder(
          typeCondition = "GenericIssueField", 
          possibleTypes = listOf("GenericIssueField")
        )
        .selections(__onGenericIssueField)
        .build(),
        CompiledFragment.Builder(
          typeCondition = "JiraIssueFieldConfiguration", 
          possibleTypes = listOf("GenericIssueField", "JWMCategoryField", "JiraAffectedServicesField",
      "JiraAssetField", "JiraAtlassianTeamField", "JiraAttachmentsField", "JiraBooleanField",
      "JiraCMDBField", "JiraCascadingSelectField", "JiraCheckboxesField", "JiraColorField",
      "JiraComponentsField", "JiraConfluenceRemoteIssueLinksField",
      "JiraConnectDateTimeField", "JiraConnectMultipleSelectField",
      "JiraConnectNumberField", "JiraConnectReadOnlyField", "JiraConnectRichTextField",
      "JiraConnectSingleSelectField", "JiraConnectTextField",
      "JiraCustomerServiceOrganizationField", "JiraDataClassificationField",
      "JiraDatePickerField", "JiraDateTimePickerField", "JiraDurationField",
      "JiraEpicLinkField", "JiraFallbackField", "JiraFlagField", "JiraForgeDateField",
      "JiraForgeDatetimeField", "JiraForgeGroupField", "JiraForgeGroupsField",
      "JiraForgeNumberField", "JiraForgeObjectField", "JiraForgeStringField",
      "JiraForgeStringsField", "JiraForgeUserField", "JiraForgeUsersField",
      "JiraGoalsField", "JiraIssueLinkField", "JiraIssueRestrictionField",
      "JiraIssueTypeField", "JiraLabelsField", "JiraMultipleGroupPickerField",
      "JiraMultipleSelectField", "JiraMultipleSelectUserPickerField",
      "JiraMultipleVersionPickerField", "JiraNumberField",
      "JiraOriginalTimeEstimateField", "JiraParentIssueField", "JiraPeopleField",
      "JiraPriorityField", "JiraProformaFormsField", "JiraProjectField",
      "JiraRadioSelectField", "JiraRemainingTimeEstimateField", "JiraRequestTypeField",
      "JiraResolutionField", "JiraRichTextField", "JiraSecurityLevelField",
      "JiraServiceManagementApprovalField", "JiraServiceManagementDateTimeField",
      "JiraServiceManagementEntitlementField",
      "JiraServiceManagementIncidentLinkingField",
      "JiraServiceManagementMajorIncidentField",
      "JiraServiceManagementMultipleSelectUserPickerField",
      "JiraServiceManagementOrganizationField", "JiraServiceManagementPeopleField",
      "JiraServiceManagementRequestFeedbackField",
      "JiraServiceManagementRequestLanguageField",
      "JiraServiceManagementRequestTypeField", "JiraServiceManagementRespondersField",
      "JiraServiceManagementSentimentField", "JiraSingleGroupPickerField",
      "JiraSingleLineTextField", "JiraSingleSelectField",
      "JiraSingleSelectUserPickerField", "JiraSingleVersionPickerField",
      "JiraSprintField", "JiraStatusCategoryField", "JiraStatusField",
      "JiraSubtasksField", "JiraTeamField", "JiraTeamViewField",
      "JiraTimeTrackingField", "JiraUrlField", "JiraVotesField", "JiraWatchesField",
      "JiraWorkCategoryField", "JiraWorkLogField", "JsmMultipleSelectUserPickerField",
      "JsmOrganizationField", "JsmPeopleField", "JsmRequestTypeField")
        )
        .selections(__onJiraIssueFieldConfiguration)
        .build(),
        CompiledFragment.Builder(
          typeCondition = "JiraPriorityField", 
          possibleTypes = listOf("JiraPriorityField")
        )
        .selections(__onJiraPriorityField)
        .build()
  )

  /**
   * One form field: fieldId is required, alias and isRequired are nullable, and field is non-null
   * and read through __field. This isRequired belongs to the form field itself and is separate
   * from the field.fieldConfig.isRequired selected inside __field.
   */
  private val __fields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "fieldId", 
          type = GraphQLID.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "alias", 
          type = GraphQLString.type
        )
        .build(),
        CompiledField.Builder(
          name = "isRequired", 
          type = GraphQLBoolean.type
        )
        .build(),
        CompiledField.Builder(
          name = "field", 
          type = JiraIssueField.type.notNull()
        )
        .selections(__field)
        .build()
  )

  /**
   * The form itself: formId, projectId (custom Long, fully qualified so it is not read as
   * kotlin.Long), title and enabled are required, while issueType, description, bannerColor and
   * accessLevel may be null. fields uses list() with no notNull, so both the list and each entry
   * in it may be null.
   */
  private val __jiraBusinessForm: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "formId", 
          type = GraphQLID.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "projectId", 
          type = com.atlassian.android.jira.core.gira.type.Long.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "issueType", 
          type = JiraIssueType.type
        )
        .selections(__issueType)
        .build(),        CompiledField.Builder(
          name = "title", 
          type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "description", 
          type = GraphQLString.type
        )
        .build(),
        CompiledField.Builder(
          name = "bannerColor", 
          type = GraphQLString.type
        )
        .build(),
        CompiledField.Builder(
          name = "enabled", 
          type = GraphQLBoolean.type.notNull()
        )
        .build(),
        CompiledField.Builder(
          name = "accessLevel", 
          type = GraphQLString.type
        )
        .build(),
        CompiledField.Builder(
          name = "fields", 
          type = JiraBusinessFormField.type.list()
        )
        .selections(__fields)
        .build()
  )

  /**
   * Entry point: the jiraBusinessForm field, with its formId argument bound to the operation
   * variable formID. GraphQL variable names are case-sensitive, so the variable must be declared
   * as formID, not formId.
   */
  val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "jiraBusinessForm", 
          type = JiraBusinessFormConfiguration.type
        )
        .arguments(listOf(
          CompiledArgument.Builder(
            name = "formId",
            value = CompiledVariable("formID")
          ).build()))
        .selections(__jiraBusinessForm)
        .build()
  )
}
