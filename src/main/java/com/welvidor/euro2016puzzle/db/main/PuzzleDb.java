/*
 * Single entry point for the puzzle's stored data. It sends group calls to an EuroGroupDataSource
 * and country calls to a CountryDataSource, which it builds once in its constructor. Add and
 * update calls go through the same insert, so an update with an existing key replaces the stored
 * row when the data source keeps the REPLACE conflict algorithm that AbstractDataSource sets by
 * default. Readiness is judged only by whether any group rows exist.
 */
package com.welvidor.euro2016puzzle.db.main;

import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import com.google.common.base.Preconditions;
import com.welvidor.euro2016puzzle.db.main.dao.CountryDataSource;
import com.welvidor.euro2016puzzle.db.main.dao.EuroGroupDataSource;
import com.welvidor.euro2016puzzle.db.main.model.Country;
import com.welvidor.euro2016puzzle.db.main.model.EuroGroup;

import java.util.List;

/**
 * Facade for database related operations
 */
public class PuzzleDb {

    private EuroGroupDataSource mEuroGroupDataSource;
    private CountryDataSource mCountryDataSource;

    public PuzzleDb() {
        mEuroGroupDataSource = new EuroGroupDataSource();
        mCountryDataSource = new CountryDataSource();
    }

    /**
     * Checks if the database is ready to use
     */
    public boolean isDatabaseCreated() {
        // this is hacky!
        return !mEuroGroupDataSource.getAll().isEmpty();
    }

    public long addEuroGroup(@NonNull EuroGroup euroGroup) {
        Preconditions.checkNotNull(euroGroup);
        // Returns the new group's row id, or -1 if the insert failed or the database was closed.
        return mEuroGroupDataSource.insertAndReturnId(euroGroup);
    }

    public void addCountry(@NonNull Country country) {
        Preconditions.checkNotNull(country);
        mCountryDataSource.insert(country);
    }

    @NonNull
    public Country getCountry(long countryId) {
        return mCountryDataSource.getCountry(countryId);
    }

    @NonNull
    public EuroGroup getGroup(long groupId) {
        return this.mEuroGroupDataSource.getGroup(groupId);
    }

    public void updateCountry(@NonNull Country country) {
        Preconditions.checkNotNull(country);
        // Update is an insert that relies on the replace-on-conflict rule to overwrite the row
        // with the same key.
        mCountryDataSource.insert(country);
    }

    public void updateGroup(@NonNull EuroGroup euroGroup) {
        Preconditions.checkNotNull(euroGroup);
        // Same insert-as-update approach as updateCountry.
        mEuroGroupDataSource.insert(euroGroup);
    }

    /**
     * Check if all the 4 countries in the group are unlocked
     */
    public boolean isAllCountiresUnlocked(long euroGroupId) {
        // True only when the count is exactly 4; a count of 3, or of 5, gives false.
        return mCountryDataSource.getUnlockedCountryCount(euroGroupId) == 4;
    }

    @NonNull
    public List<EuroGroup> getGroups() {
        return this.mEuroGroupDataSource.getAll();
    }

    @NonNull
    public List<Country> getCountriesForGroupId(long groupId) {
        return mCountryDataSource.getCountriesForGroupId(groupId);
    }

    @NonNull
    public Pair<Integer, Integer> getScoresForGroup(long groupId) {
        return mCountryDataSource.getScoresForGroup(groupId);
    }
}
