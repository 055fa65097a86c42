/*
 * Generic base for the data-access classes: it runs SQLite queries, inserts, updates and deletes
 * on one table and turns rows into entities and back through two abstract hooks, cursorToEntity
 * and entityToContentValues. Each operation fetches the database from the shared DatabaseHelper
 * and does nothing if it is closed, so reads then give empty results and insertAndReturnId gives
 * -1. The table name and column list come from the AbstractTable passed in. Subclasses build where
 * clauses and call the protected underscore methods, while the public insert, getAll and clear
 * methods work on the whole table.
 */
package com.welvidor.euro2016puzzle.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractDataSource<Entity, Table extends AbstractTable> {

    protected DatabaseHelper mDbHelper;
    protected Table mEntitiesTable;
    /**
     * CONFLICT_REPLACE makes every insert overwrite a row that clashes on a unique or primary key,
     * so insert also acts as an upsert; subclasses can change this protected field.
     */
    protected int mInsertConflictAlgorithm = SQLiteDatabase.CONFLICT_REPLACE;

    public AbstractDataSource(@NonNull DatabaseHelper helper, @NonNull Table table) {
        this.mDbHelper = helper;
        this.mEntitiesTable = table;
    }

    @NonNull
    protected List<Entity> _get(@NonNull String where) {
        // A null orderedBy leaves the row order up to SQLite.
        return _get(where, null);
    }

    @NonNull
    protected List<Entity> _get(@NonNull String where, @Nullable String orderedBy) {
        // The where string is passed with null selection args, so any values must already be
        // written into it; an empty string is rejected because it would match every row.
        Preconditions.checkNotNull(where, "where cannot be null");
        Preconditions.checkArgument(!where.isEmpty(), "where cannot be empty");
        List<Entity> entities = new ArrayList<>();

        SQLiteDatabase db = mDbHelper.getDatabase();
        if (db.isOpen()) {
            Cursor c = null;
            try {
                c = db.query(mEntitiesTable.getName(), mEntitiesTable.getAllColumns(), where, null, null, null, orderedBy);
                // The loop runs only when the cursor has at least one row, so an empty result
                // stays an empty list.
                if (c != null && c.moveToFirst() && c.getCount() > 0) {
                    do {
                        entities.add(cursorToEntity(c));
                    } while (c.moveToNext());
                }

            } finally {
                // Closing in finally releases the cursor even when cursorToEntity throws partway
                // through.
                if (null != c) {
                    c.close();
                }
            }
        }

        return entities;
    }

    @NonNull
    protected List<Entity> _getFromRawSql(@NonNull String sql) {
        Preconditions.checkNotNull(sql, "sql cannot be null");
        Preconditions.checkArgument(!sql.isEmpty(), "sql cannot be empty");
        List<Entity> entities = new ArrayList<>();

        SQLiteDatabase db = mDbHelper.getDatabase();
        if (db.isOpen()) {
            Cursor c = null;
            try {
                // Each row goes through the same cursorToEntity mapping as _get.
                c = db.rawQuery(sql, null);
                if (c != null && c.moveToFirst() && c.getCount() > 0) {
                    do {
                        entities.add(cursorToEntity(c));
                    } while (c.moveToNext());
                }

            } finally {
                if (c != null) {
                    c.close();
                }
            }
        }

        return entities;
    }

    @NonNull
    protected Optional<Entity> _getFirst(@NonNull String where) {
        Entity e = null;
        List<Entity> entities = _get(where);
        if (!entities.isEmpty()) {
            e = entities.get(0);
        }
        // Absent when nothing matched or the database was closed; otherwise the first row in query
        // order.
        return Optional.fromNullable(e);
    }

    protected void _update(@NonNull String where, Entity newEntity) {
        Preconditions.checkNotNull(where, "where cannot be null");
        Preconditions.checkArgument(!where.isEmpty(), "where cannot be empty");
        SQLiteDatabase db = mDbHelper.getDatabase();
        if (db.isOpen()) {
            // Every matching row gets all the values built from newEntity, not only the changed
            // ones.
            db.update(mEntitiesTable.getName(), entityToContentValues(newEntity), where, null);
        }
    }

    protected void _delete(@NonNull String where) {
        Preconditions.checkNotNull(where, "where cannot be null");
        Preconditions.checkArgument(!where.isEmpty(), "where cannot be empty");
        SQLiteDatabase db = mDbHelper.getDatabase();
        if (db.isOpen()) {
            db.delete(mEntitiesTable.getName(), where, null);
        }
    }

    public void insert(@NonNull Entity entity) {
        SQLiteDatabase db = mDbHelper.getDatabase();
        if (db.isOpen()) {
            db.insertWithOnConflict(mEntitiesTable.getName(), null, entityToContentValues(entity), mInsertConflictAlgorithm);
        }
    }

    public long insertAndReturnId(@NonNull Entity entity) {
        long id = -1;
        SQLiteDatabase db = mDbHelper.getDatabase();
        if (db.isOpen()) {
            // insertWithOnConflict returns the new row id, or -1 on failure; -1 is also kept when
            // the database is closed.
            id = db.insertWithOnConflict(mEntitiesTable.getName(), null, entityToContentValues(entity), mInsertConflictAlgorithm);
        }

        return id;
    }

    public void insert(@NonNull Iterable<Entity> entities) {
        SQLiteDatabase db = mDbHelper.getDatabase();
        if (db.isOpen()) {
            // All inserts share one transaction, so they are committed together by the
            // setTransactionSuccessful and endTransaction pair below.
            db.beginTransactionNonExclusive();
            for (Entity entity : entities) {
                db.insertWithOnConflict(mEntitiesTable.getName(), null, entityToContentValues(entity), mInsertConflictAlgorithm);
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }

    @NonNull
    public List<Entity> getAll() {
        ArrayList<Entity> entities = new ArrayList<>();
        SQLiteDatabase db = mDbHelper.getDatabase();
        if (db.isOpen()) {
            // Null selection reads every row of the table.
            Cursor c = db.query(mEntitiesTable.getName(), mEntitiesTable.getAllColumns(), null, null, null, null, null);
            if (c != null) {
                // moveToFirst is only called once the count shows there is a row to read.
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    do {
                        entities.add(cursorToEntity(c));
                    } while (c.moveToNext());
                }
                c.close();
            }
        }

        return entities;
    }

    @NonNull
    protected abstract Entity cursorToEntity(@NonNull Cursor c);

    @NonNull
    protected abstract ContentValues entityToContentValues(@NonNull Entity entity);

    public void clear() {
        SQLiteDatabase db = mDbHelper.getDatabase();
        if (db.isOpen()) {
            // A null where clause deletes every row while keeping the table.
            db.delete(mEntitiesTable.getName(), null, null);
        }
    }
}
