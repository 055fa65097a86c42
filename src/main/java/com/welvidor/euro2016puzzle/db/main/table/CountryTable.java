/*
 * Describes the country table: the annotated constants name its columns and their SQL types,
 * COLUMNS fixes the column order, and COLUMN_IDS gives each column's position in that order for
 * cursor reads in CountryDataSource.
 */
package com.welvidor.euro2016puzzle.db.main.table;

import android.support.annotation.NonNull;

import com.welvidor.euro2016puzzle.db.AbstractTable;
import com.welvidor.euro2016puzzle.db.annotation.SqlInteger;
import com.welvidor.euro2016puzzle.db.annotation.SqlString;
import com.welvidor.euro2016puzzle.db.annotation.SqlTable;

@SqlTable(
        name = "country"
)
public class CountryTable extends AbstractTable {

    /**
     * Marked as an autoincrementing unique integer primary key, which is why CountryDataSource
     * omits it for unsaved countries.
     */
    @SqlInteger(
            primaryKey = true,
            autoIncrement = true,
            unique = true
    )
    public static final String COLUMN_ID = "id";

    @SqlInteger
    public static final String COLUMN_EURO_GROUP_ID = "euroGroupId";

    @SqlString
    public static final String COLUMN_NAME = "name";

    @SqlInteger
    public static final String COLUMN_TIME = "time";

    @SqlInteger
    public static final String COLUMN_MOVES = "moves";

    /**
     * Holds the lock flag as an integer; CountryDataSource treats any value above zero as locked.
     */
    @SqlInteger
    public static final String COLUMN_LOCKED = "locked";

    @SqlInteger
    public static final String COLUMN_BACKGROUND = "background";

    @SqlInteger
    public static final String COLUMN_IMAGE = "image";

    /**
     * This order defines the positions in COLUMN_IDS; a new column must be added to both.
     */
    private static final String[] COLUMNS = {COLUMN_ID, COLUMN_EURO_GROUP_ID, COLUMN_NAME,
            COLUMN_TIME, COLUMN_MOVES, COLUMN_LOCKED, COLUMN_BACKGROUND, COLUMN_IMAGE};

    public static final class COLUMN_IDS{
        public static final int COLUMN_ID           = 0;
        public static final int COLUMN_EURO_GROUP_ID = 1;
        public static final int COLUMN_NAME         = 2;
        public static final int COLUMN_TIME        = 3;
        public static final int COLUMN_MOVES        = 4;
        public static final int COLUMN_LOCKED    = 5;
        public static final int COLUMN_BACKGROUND    = 6;
        public static final int COLUMN_IMAGE        = 7;
    }

    @Override
    @NonNull
    public String[] getAllColumns() {
        return COLUMNS;
    }
}
