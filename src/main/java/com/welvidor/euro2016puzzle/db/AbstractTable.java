package com.welvidor.euro2016puzzle.db;

import android.support.annotation.NonNull;

import com.welvidor.euro2016puzzle.db.annotation.SqlTable;

/**
 * This class represent a sqlite table
 */
public abstract class AbstractTable {

    /**
     * Get the column names
     */
    @NonNull
    public abstract String[] getAllColumns();

    /**
     * Get the name of the table
     */
    @NonNull
    public String getName() {
        // Each concrete table must be annotated with @SqlTable. Without it getAnnotation returns
        // null and the next line throws.
        SqlTable sqlTable = getClass().getAnnotation(SqlTable.class);
        return sqlTable.name();
    }
}
