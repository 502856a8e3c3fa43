/*
 * Builds a SQL selection step by step: table names the target, each where call appends a
 * parenthesised clause and its arguments, and query, update or delete passes the joined clause and
 * the argument array to SQLiteDatabase. State piles up across calls, so a reused instance keeps
 * its earlier clauses. A table must be set before any of the three operations runs.
 */
package com.sylevo.cp365.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects a table and AND-joined where clauses with their arguments, then runs a query, update
 * or delete with them.
 */
class SelectionBuilder {
    private String table;
    private final StringBuilder selection = new StringBuilder();
    private final List<String> selectionArgs = new ArrayList<String>();

    SelectionBuilder table(String table) {
        this.table = table;
        return this;
    }

    /** An empty clause adds nothing (its arguments must then be empty too). */
    SelectionBuilder where(String clause, String... args) {
        if (TextUtils.isEmpty(clause)) {
            if (args != null && args.length > 0) {
                throw new IllegalArgumentException("Valid selection required when including arguments");
            }
            return this;
        }
        // Second and later clauses are joined with AND, and the parentheses keep an OR inside one
        // clause. For example, where("a=? OR b=?") then where("c=?") gives (a=? OR b=?) AND (c=?).
        if (selection.length() > 0) {
            selection.append(" AND ");
        }
        selection.append("(").append(clause).append(")");
        // Arguments are appended in call order, so they line up with the ? placeholders from left
        // to right across all clauses.
        if (args != null) {
            for (String arg : args) {
                selectionArgs.add(arg);
            }
        }
        return this;
    }

    private String getSelection() {
        return selection.toString();
    }

    private String[] getSelectionArgs() {
        return selectionArgs.toArray(new String[selectionArgs.size()]);
    }

    private void assertTable() {
        // Each operation checks this first, so a missing table fails with this message before
        // SQLite is called.
        if (table == null) {
            throw new IllegalStateException("Table not specified");
        }
    }

    Cursor query(SQLiteDatabase db, boolean distinct, String[] columns, String orderBy, String limit) {
        assertTable();
        return db.query(distinct, table, columns, getSelection(), getSelectionArgs(), null, null, orderBy, limit);
    }

    int update(SQLiteDatabase db, ContentValues values) {
        assertTable();
        return db.update(table, values, getSelection(), getSelectionArgs());
    }

    int delete(SQLiteDatabase db) {
        assertTable();
        return db.delete(table, getSelection(), getSelectionArgs());
    }
}
