/*
 * Supplies the one SQLiteDatabase that the data sources run against.
 */
package com.welvidor.euro2016puzzle.db;

import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

public interface DatabaseHelper {

    @NonNull SQLiteDatabase getDatabase();
}
