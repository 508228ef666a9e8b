/*
 * Maps the GraphQL CFD query result into two shapes, the chart's domain model and a Db model, and
 * maps the Db model back to the domain model. Each level converts its children through the
 * matching toModel or toDb, going from Chart to Edge to Node, then to its changes and column
 * counts, and from a change to its point.
 */
package com.atlassian.android.jira.core.features.reports.charts.cfd.data

import com.atlassian.android.jira.agql.graphql.GetCFDDataQuery
import org.joda.time.DateTime

fun GetCFDDataQuery.Chart.toModel(lastUpdated: DateTime): CfdDataModel {
    // Null edges in the response are dropped, so the model may hold fewer edges than the query
    // returned; lastUpdated comes from the caller.
    return CfdDataModel(edges.mapNotNull { it?.toModel() }, lastUpdated)
}

fun GetCFDDataQuery.Edge.toModel(): Edge {
    return Edge(cursor, node.toModel())
}

fun GetCFDDataQuery.Node.toModel(): Node {
    return Node(changes.mapNotNull { it?.toModel() }, columnCounts.mapNotNull { it?.toModel() })
}

fun GetCFDDataQuery.ColumnCount.toModel(): ColumnCount {
    return ColumnCount(columnIndex, count)
}

fun GetCFDDataQuery.Change.toModel(): Change {
    // A missing point stays null and does not drop the change.
    return Change(columnFrom, columnTo, point?.toModel(), statusTo)
}

fun GetCFDDataQuery.Point.toModel(): Point = Point(id, x, y)

fun GetCFDDataQuery.Chart.toDb(lastUpdated: DateTime): DbCfdDataModel {
    return DbCfdDataModel(edges.mapNotNull { it?.toDb() }, lastUpdated)
}

fun GetCFDDataQuery.Edge.toDb(): DbEdge {
    return DbEdge(cursor, node.toDb())
}

fun GetCFDDataQuery.Node.toDb(): DbNode {
    return DbNode(changes.mapNotNull { it?.toDb() }, columnCounts.mapNotNull { it?.toDb() })
}

fun GetCFDDataQuery.ColumnCount.toDb(): DbColumnCount {
    return DbColumnCount(columnIndex, count)
}

fun GetCFDDataQuery.Change.toDb(): DbChange {
    return DbChange(columnFrom, columnTo, point?.toDb(), statusTo)
}

fun GetCFDDataQuery.Point.toDb(): DbPoint {
    return DbPoint(id, x, y)
}

fun DbCfdDataModel.toModel(): CfdDataModel {
    // Db lists hold no nulls, so plain map keeps every element, and toDb followed by this gives
    // the same result as a direct toModel.
    return CfdDataModel(edges.map { it.toModel() }, lastUpdated)
}

fun DbEdge.toModel(): Edge {
    return Edge(cursor, node.toModel())
}

fun DbNode.toModel(): Node {
    return Node(changes.map { it.toModel() }, columnCounts.map { it.toModel() })
}

fun DbColumnCount.toModel(): ColumnCount {
    return ColumnCount(columnIndex, count)
}

fun DbChange.toModel(): Change {
    return Change(columnFrom, columnTo, point?.toModel(), statusTo)
}

fun DbPoint.toModel(): Point {
    return Point(id, x, y)
}
