/*
 * Converts euroGroup rows to EuroGroup objects and back for the inherited base-class queries, and
 * looks up one group by id.
 */
package com.welvidor.euro2016puzzle.db.main.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.welvidor.euro2016puzzle.db.AbstractDataSource;
import com.welvidor.euro2016puzzle.db.main.PuzzleDbHelper;
import com.welvidor.euro2016puzzle.db.main.model.EuroGroup;
import com.welvidor.euro2016puzzle.db.main.table.EuroGroupTable;

public class EuroGroupDataSource extends AbstractDataSource<EuroGroup, EuroGroupTable> {

    @Override
    @NonNull
    protected EuroGroup cursorToEntity(@NonNull Cursor cursor) {
        // Positions come from EuroGroupTable.COLUMN_IDS and must stay in the same order as its
        // COLUMNS array.
        final int id = cursor.getInt(EuroGroupTable.COLUMN_IDS.COLUMN_ID);
        final String name = cursor.getString(EuroGroupTable.COLUMN_IDS.COLUMN_NAME);
        final boolean isLocked = (cursor.getInt(EuroGroupTable.COLUMN_IDS.COLUMN_LOCKED) > 0);
        final int background = cursor.getInt(EuroGroupTable.COLUMN_IDS.COLUMN_BACKGROUND);

        // Uses the id-taking constructor, which also computes padding from app settings, so each
        // loaded group reflects the current achievement state.
        return new EuroGroup(id, name, isLocked, background);
    }

    @NonNull
    @Override
    protected ContentValues entityToContentValues(@NonNull EuroGroup euroGroup) {
        final ContentValues values = new ContentValues();
        // Unsaved groups keep INVALID_ID, so the id is omitted and the autoincrement key fills it
        // in.
        if (euroGroup.getId() != EuroGroup.INVALID_ID) {
            values.put(EuroGroupTable.COLUMN_ID, euroGroup.getId());
        }
        values.put(EuroGroupTable.COLUMN_NAME, euroGroup.getName());
        values.put(EuroGroupTable.COLUMN_LOCKED, euroGroup.isLocked());
        values.put(EuroGroupTable.COLUMN_BACKGROUND, euroGroup.getBackground());
        return values;
    }

    @NonNull
    public EuroGroup getGroup(final long groupId) {
        final String whereLine = EuroGroupTable.COLUMN_ID + " = " + groupId;
        // Throws IndexOutOfBoundsException when no group has this id.
        return _get(whereLine).get(0);
    }

    public EuroGroupDataSource() {
        super(PuzzleDbHelper.getInstance(), new EuroGroupTable());
    }
}
