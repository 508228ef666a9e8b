/*
 * Stores and reads projects together with their linked issue types, using three tables: project,
 * issue_type and the project_issue_type link table. Reads run one joined query and pass the rows
 * to DbProject.MAPPER on the I/O scheduler, returning an rx Single. Both write methods call one
 * private routine inside inTransaction. That routine writes project rows, then each project's
 * issue types, then the link rows that pair them. A full write first clears all projects and
 * links, while a single-project write clears only that project's links.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project.local;

import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.local.DbIssueType;
import com.squareup.sqlbrite.BriteDatabase;

import java.util.Collections;
import java.util.List;

import rx.Scheduler;
import rx.Single;

import static com.atlassian.android.jira.core.common.internal.data.local.depricated.sql.JiraDbUtilsKt.inTransaction;
import static com.atlassian.android.jira.core.common.internal.data.local.depricated.sql.JiraDbUtilsKt.query;
import static com.atlassian.android.jira.core.common.internal.data.local.depricated.sql.JiraDbUtilsKt.toItemLegacy;
import static com.atlassian.android.jira.core.common.internal.data.local.depricated.sql.JiraDbUtilsKt.toListLegacy;
import static com.atlassian.android.jira.core.common.internal.data.local.depricated.sql.JiraDbUtilsKt.transactionlessDelete;
import static com.atlassian.android.jira.core.common.internal.data.local.depricated.sql.JiraDbUtilsKt.transactionlessWrite;
import static com.atlassian.mobilekit.infrastructure.common.StateUtils.checkNotNull;

public class DbProjectClient {

    /**
     * Filters the link table by its project_id column, so a single-project write drops only that
     * project's old links.
     */
    private static final String WHERE_ISSUE_TYPE_PROJECT_ID = "project_id = ?";

    public static final String PROJECT_ID_A = "project_id";
    public static final String PROJECT_KEY_A = "project_key";
    public static final String PROJECT_NAME_A = "project_name";
    public static final String PROJECT_DESC_A = "project_desc";
    public static final String PROJECT_AVATAR_A = "project_avatar";
    public static final String PROJECT_TYPE_KEY_A = "project_type_key";
    public static final String PROJECT_RECEIVED_A = "project_received";


    /**
     * Issue type columns get their own prefixed aliases, because the project and issue type tables
     * both have name, description and received_date columns.
     */
    public static final String IT_ID_A = "issue_type_id";
    public static final String IT_NAME_A = "issue_type_name";
    public static final String IT_SUBTASK_A = "issue_type_subtask";
    public static final String IT_DESC_A = "issue_type_desc";
    public static final String IT_ICON_A = "issue_type_icon";
    public static final String IT_RECEIVED_A = "issue_type_received";

    // Projects joined with their issue types; the mapper reads the aliased columns
    private static final String SELECT_WITH_ISSUE_TYPES =
        "SELECT" +
            " p._id AS " + PROJECT_ID_A + "," +
            " p.key AS " + PROJECT_KEY_A + "," +
            " p.name AS " + PROJECT_NAME_A + "," +
            " p.description AS " + PROJECT_DESC_A + "," +
            " p.avatar AS " + PROJECT_AVATAR_A + "," +
            " p.project_type_key AS " + PROJECT_TYPE_KEY_A + "," +
            " p.recent AS recent," +
            " p.simplified AS simplified," +
            " p.received_date AS " + PROJECT_RECEIVED_A + "," +
            " it.issue_type_id AS " + IT_ID_A + "," +
            " it.name AS " + IT_NAME_A + "," +
            " it.subtask AS " + IT_SUBTASK_A + "," +
            " it.description AS " + IT_DESC_A + "," +
            " it.icon AS " + IT_ICON_A + "," +
            " it.received_date AS " + IT_RECEIVED_A +
            " FROM project p" +
            " JOIN project_issue_type pit ON p._id = pit.project_id" +
            " JOIN issue_type it ON it.issue_type_id = pit.issue_type_id";

    /**
     * The same join, narrowed to one project. The id is bound as a string, so getProject(42) binds
     * "42" to p._id.
     */
    private static final String PROJECT_WITH_ISSUE_TYPES = SELECT_WITH_ISSUE_TYPES + " WHERE p._id=?";

    private final String projectTable;
    private final String issueTypeTable;
    private final String projectIssueTypeTable;
    private final String selectWithIssueTypes;
    private final BriteDatabase db;
    private final Scheduler ioScheduler;

    /**
     * Both dependencies are rejected when null. The table names and the query are fixed values,
     * not arguments.
     */
    public DbProjectClient(BriteDatabase db, Scheduler ioScheduler) {
        this.db = checkNotNull(db, "DbProjectClient::<init> db cannot be null");
        this.ioScheduler = checkNotNull(ioScheduler, "DbProjectClient::<init> ioScheduler cannot be null");

        this.projectTable = "project";
        this.issueTypeTable = "issue_type";
        this.projectIssueTypeTable = "project_issue_type";
        this.selectWithIssueTypes = SELECT_WITH_ISSUE_TYPES;
    }

    /**
     * The query yields one row per pair of project and linked issue type, and DbProject.MAPPER
     * turns these rows into the list. Because both joins are inner joins, a project with no linked
     * issue types produces no rows and does not appear.
     */
    public Single<List<DbProject>> getProjectsWithIssueTypes() {
        return query(db, selectWithIssueTypes)
            .compose(toListLegacy(DbProject.MAPPER, ioScheduler));
    }

    /**
     * Uses the same inner join, so a stored project with no issue type links yields no rows here
     * either. The single result is built by toItemLegacy.
     */
    public Single<DbProject> getProject(long projectId) {
        return query(db, PROJECT_WITH_ISSUE_TYPES, Long.toString(projectId))
            .compose(toItemLegacy(DbProject.MAPPER, ioScheduler));
    }

    /**
     * Writes one project and leaves every other stored project in place. It does this by passing a
     * one-element list with wipeAll set to false.
     */
    public void writeProject(DbProject dbProject) {
        checkNotNull(dbProject, "DbProjectClient::writeSingleProject() dbProject cannot be null");

        inTransaction(db, () -> transactionlessWriteProjects(false, Collections.singletonList(dbProject)));
    }

    /**
     * Replaces the whole stored set, because the project and link tables are emptied first. An
     * empty list therefore leaves no projects and no links. A null list is rejected inside the
     * transaction.
     */
    public void writeProjects(final List<DbProject> projects) {
        inTransaction(db, () -> transactionlessWriteProjects(true, projects));
    }

    /**
     * Order matters here: old links are deleted before new ones are written, and projects are
     * written before their issue types and links. Neither branch deletes rows from the issue_type
     * table.
     */
    private void transactionlessWriteProjects(boolean wipeAll, final List<DbProject> projects) {
        checkNotNull(projects, "DbProjectClient::writeProjects() projects cannot be null");

        if (wipeAll) {
            transactionlessDelete(db, projectTable);
            transactionlessDelete(db, projectIssueTypeTable);
        } else {
            // Only remove the issue type links of the projects being written
            for (DbProject project : projects) {
                transactionlessDelete(db, projectIssueTypeTable, WHERE_ISSUE_TYPE_PROJECT_ID, Long.toString(project.getId()));
            }
        }

        transactionlessWrite(db, projectTable, projects);

        // Each project's links are rebuilt from its current issue types after the deletes above.
        for (DbProject project : projects) {
            transactionlessWriteIssueTypes(project);
        }
    }

    /**
     * Link rows are built by index from the same list, so project 10 with issue types 1 and 2 gets
     * the rows (10, 1) and (10, 2). An empty issue type list writes empty arrays.
     */
    private void transactionlessWriteIssueTypes(DbProject dbProject) {
        final List<DbIssueType> issueTypes = dbProject.getIssueTypes();

        DbIssueType[] items = issueTypes.toArray(new DbIssueType[issueTypes.size()]);
        transactionlessWrite(db, issueTypeTable, items);

        DbProjectIssueType[] itemsM2M = new DbProjectIssueType[items.length];
        for (int i = 0, itemsLength = items.length; i < itemsLength; i++) {
            itemsM2M[i] = new DbProjectIssueType(dbProject.getId(), issueTypes.get(i).getId());
        }
        transactionlessWrite(db, projectIssueTypeTable, itemsM2M);
    }
}
