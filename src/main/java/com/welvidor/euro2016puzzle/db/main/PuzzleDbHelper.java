/*
 * Opens the app's SQLite database once and shares it as a lazily created singleton. The
 * constructor asks for a writable database at once, so on the first launch onCreate runs during
 * construction and creates each table listed in sTables from its class. That connection then has
 * write-ahead logging turned on and is what getDatabase hands to every data source.
 */
package com.welvidor.euro2016puzzle.db.main;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.NonNull;

import com.welvidor.euro2016puzzle.PuzzleApplication;
import com.welvidor.euro2016puzzle.db.DatabaseHelper;
import com.welvidor.euro2016puzzle.db.main.table.CountryTable;
import com.welvidor.euro2016puzzle.db.main.table.EuroGroupTable;
import com.welvidor.euro2016puzzle.db.util.DbUtils;

public class PuzzleDbHelper extends SQLiteOpenHelper implements DatabaseHelper {

    /**
     * Tables are created in this order, groups before countries.
     */
    private static final Class<?>[] sTables = new Class<?>[] {
            EuroGroupTable.class, CountryTable.class
    };

    private static PuzzleDbHelper sHelper;

    private SQLiteDatabase mDatabase;

    private static final int DB_VERSION = 1;
    private static final String DB_NAME = "etutorDB";

    @NonNull
    public static PuzzleDbHelper getInstance() {
        if (sHelper == null) {
            sHelper = new PuzzleDbHelper();
        }
        return sHelper;
    }

    public PuzzleDbHelper() {
        super(PuzzleApplication.getAppContext(), DB_NAME, null, DB_VERSION);
        mDatabase = getWritableDatabase();
        // Write-ahead logging lets reads run while a write is in progress on the same database.
        mDatabase.enableWriteAheadLogging();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (Class<?> table : sTables) {
            try {
                db.execSQL(DbUtils.generateCreateTable(table));
            } catch (Exception e) {
                // A failed table is logged and skipped, so the rest of sTables is still created.
                System.out.println("cannot create table: " + table.getSimpleName() + ", reason: " + e.getMessage());
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @NonNull
    @Override
    public SQLiteDatabase getDatabase() {
        return mDatabase;
    }
}
