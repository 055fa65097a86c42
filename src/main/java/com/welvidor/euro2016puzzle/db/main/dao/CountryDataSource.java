/*
 * Maps country rows to Country objects and back, and answers group-level queries. cursorToEntity
 * and entityToContentValues are the conversion hooks for the base class. The public queries build
 * a where clause from a numeric id and pass it to the inherited _get, which returns matching
 * countries as a list; the score and unlocked totals are computed from those lists in Java.
 */
package com.welvidor.euro2016puzzle.db.main.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import com.welvidor.euro2016puzzle.db.AbstractDataSource;
import com.welvidor.euro2016puzzle.db.main.PuzzleDbHelper;
import com.welvidor.euro2016puzzle.db.main.model.Country;
import com.welvidor.euro2016puzzle.db.main.table.CountryTable;

import java.util.List;

public class CountryDataSource extends AbstractDataSource<Country, CountryTable> {

    @Override
    @NonNull
    protected Country cursorToEntity(@NonNull Cursor cursor) {
        // Columns are read by fixed position, so each COLUMN_IDS index must match the order of
        // CountryTable's COLUMNS array; changing one without the other silently swaps fields.
        final int id = cursor.getInt(CountryTable.COLUMN_IDS.COLUMN_ID);
        final int countryGroupId = cursor.getInt(CountryTable.COLUMN_IDS.COLUMN_EURO_GROUP_ID);
        final String name = cursor.getString(CountryTable.COLUMN_IDS.COLUMN_NAME);
        final int time = cursor.getInt(CountryTable.COLUMN_IDS.COLUMN_TIME);
        final int moves = cursor.getInt(CountryTable.COLUMN_IDS.COLUMN_MOVES);
        // Any stored value above zero counts as locked; zero means unlocked, which
        // getUnlockedCountryCount filters on.
        final boolean isLocked = (cursor.getInt(CountryTable.COLUMN_IDS.COLUMN_LOCKED) > 0);
        final int background = cursor.getInt(CountryTable.COLUMN_IDS.COLUMN_BACKGROUND);
        final int image = cursor.getInt(CountryTable.COLUMN_IDS.COLUMN_IMAGE);

        return new Country(id, countryGroupId, name, time, moves, isLocked, background, image);
    }

    @NonNull
    @Override
    protected ContentValues entityToContentValues(@NonNull Country country) {
        final ContentValues values = new ContentValues();
        // A Country built without an id keeps INVALID_ID, so the id column is left out and the
        // autoincrement primary key supplies it.
        if (country.getId() != Country.INVALID_ID) {
            values.put(CountryTable.COLUMN_ID, country.getId());
        }
        values.put(CountryTable.COLUMN_EURO_GROUP_ID, country.getGroupId());
        values.put(CountryTable.COLUMN_NAME, country.getName());
        values.put(CountryTable.COLUMN_TIME, country.getTime());
        values.put(CountryTable.COLUMN_MOVES, country.getMoves());
        values.put(CountryTable.COLUMN_LOCKED, country.isLocked());
        values.put(CountryTable.COLUMN_BACKGROUND, country.getBackground());
        values.put(CountryTable.COLUMN_IMAGE, country.getImage());
        return values;
    }

    @NonNull
    public List<Country> getCountriesForGroupId(final long groupId) {
        final String whereline = CountryTable.COLUMN_EURO_GROUP_ID + " = " + groupId;
        return _get(whereline);
    }

    @NonNull
    public Country getCountry(long id) {
        final String whereLine = CountryTable.COLUMN_ID + " = " + id;
        final List<Country> results = _get(whereLine);
        // Throws IndexOutOfBoundsException when no row has this id, so callers must pass an
        // existing id.
        return results.get(0);
    }

    @NonNull
    public Pair<Integer, Integer> getScoresForGroup(final long groupId) {
        int time = 0;
        int moves = 0;

        final List<Country> countryList = getCountriesForGroupId(groupId);
        for (Country country : countryList) {
            // One unplayed country (time 0) voids the whole group: times 30, 0, 45 give (0, 0),
            // while times 30 and 45 with moves 10 and 12 give (75, 22). An empty group also gives
            // (0, 0).
            if (country.getTime() == 0) {
                time = moves = 0;
                break;
            } else {
                time += country.getTime();
                moves += country.getMoves();
            }
        }
        return new Pair<>(time, moves);
    }

    public int getUnlockedCountryCount(final long groupId) {
        final String whereLine = CountryTable.COLUMN_EURO_GROUP_ID + " = " + groupId + " AND " +
                CountryTable.COLUMN_LOCKED + " = 0";
        // Counts by loading every matching row and taking the list size.
        return _get(whereLine).size();
    }

    public CountryDataSource() {
        super(PuzzleDbHelper.getInstance(), new CountryTable());
    }
}
