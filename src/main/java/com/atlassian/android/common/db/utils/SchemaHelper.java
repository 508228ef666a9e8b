/*
 * Builds a CREATE TABLE IF NOT EXISTS statement by appending to one StringBuilder through chained
 * calls, then closing it with build. A primary-key method must come first, since it adds no
 * leading comma while every column method does. unique applies to whatever was appended last, and
 * foreign keys go after the columns.
 */
package com.atlassian.android.common.db.utils;

/**
 * Builds a CREATE TABLE statement.
 */
public class SchemaHelper {

    private final StringBuilder builder;

    public SchemaHelper(String table) {
        builder = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (\n");
    }

    public SchemaHelper primaryKey(String column) {
        builder.append(" ").append(column).append(" INTEGER NOT NULL PRIMARY KEY");
        return this;
    }

    public SchemaHelper stringPrimaryKey(String column) {
        builder.append(" ").append(column).append(" STRING NOT NULL PRIMARY KEY");
        return this;
    }

    public SchemaHelper autoPrimary() {
        builder.append(" _id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT");
        return this;
    }

    public SchemaHelper intColumn(String column) {
        newColumn(column);
        builder.append(" INTEGER NOT NULL");
        return this;
    }

    /**
     * Allow anything related to the SqlBrite*#isNull or it'll always look as 0.
     */
    public SchemaHelper nullableIntColumn(String column) {
        newColumn(column);
        builder.append(" INTEGER");
        return this;
    }

    public SchemaHelper textColumn(String column) {
        newColumn(column);
        builder.append(" TEXT NOT NULL");
        return this;
    }

    public SchemaHelper nullableTextColumn(String column) {
        newColumn(column);
        builder.append(" TEXT");
        return this;
    }

    public SchemaHelper boolColumn(String column) {
        newColumn(column);
        // Booleans are stored as SHORT defaulting to 0, which a reader comparing the value with 1
        // sees as false.
        builder.append(" SHORT DEFAULT 0");
        return this;
    }

    public SchemaHelper unique() {
        builder.append(" UNIQUE");
        return this;
    }

    public SchemaHelper foreignKey(String column, String refTable, String id) {
        builder.append(",\n FOREIGN KEY (")
                .append(column)
                .append(") REFERENCES ")
                .append(refTable)
                .append("(")
                .append(id)
                .append(")");
        return this;
    }

    /**
     * Prefixes a comma and newline, so a primary key or other column must already be in the list.
     */
    private void newColumn(String column) {
        builder.append(",\n ").append(column);
    }

    public String build() {
        // Each call appends another closing parenthesis, so build should be called once per
        // helper.
        return builder.append("\n)").toString();
    }

    protected StringBuilder getBuilder() {
        return builder;
    }
}
