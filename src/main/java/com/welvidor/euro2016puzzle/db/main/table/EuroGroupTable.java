/*
 * Describes the euroGroup table: annotated column names with their SQL types, the COLUMNS order,
 * and matching cursor positions in COLUMN_IDS used by EuroGroupDataSource.
 */
package com.welvidor.euro2016puzzle.db.main.table;

import android.support.annotation.NonNull;

import com.welvidor.euro2016puzzle.db.AbstractTable;
import com.welvidor.euro2016puzzle.db.annotation.SqlInteger;
import com.welvidor.euro2016puzzle.db.annotation.SqlString;
import com.welvidor.euro2016puzzle.db.annotation.SqlTable;

@SqlTable(
        name = "euroGroup"
)
public class EuroGroupTable extends AbstractTable {

    /**
     * Autoincrementing unique primary key; EuroGroupDataSource omits it for groups still holding
     * INVALID_ID.
     */
    @SqlInteger(
            primaryKey = true,
            autoIncrement = true,
            unique = true
    )
    public static final String COLUMN_ID = "id";

    @SqlString
    public static final String COLUMN_NAME = "name";

    @SqlInteger
    public static final String COLUMN_LOCKED = "locked";

    @SqlInteger
    public static final String COLUMN_BACKGROUND = "background";

    /**
     * COLUMN_IDS indices 0 to 3 follow this order exactly.
     */
    private static final String[] COLUMNS = {COLUMN_ID, COLUMN_NAME, COLUMN_LOCKED, COLUMN_BACKGROUND};

    public static final class COLUMN_IDS{
        public static final int COLUMN_ID           = 0;
        public static final int COLUMN_NAME         = 1;
        public static final int COLUMN_LOCKED       = 2;
        public static final int COLUMN_BACKGROUND   = 3;
    }

    @Override
    @NonNull
    public String[] getAllColumns() {
        return COLUMNS;
    }
}
