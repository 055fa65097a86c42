/*
 * Checks rules that need no screen: how TimeUtils formats seconds, the CREATE TABLE statements
 * DbUtils builds from the table classes, and how PuzzleDb scores a group from its countries'
 * stored times and moves.
 */
package com.welvidor.euro2016puzzle;

import android.support.v4.util.Pair;

import com.welvidor.euro2016puzzle.db.main.PuzzleDb;
import com.welvidor.euro2016puzzle.db.main.table.CountryTable;
import com.welvidor.euro2016puzzle.db.main.table.EuroGroupTable;
import com.welvidor.euro2016puzzle.db.util.DbUtils;
import com.welvidor.euro2016puzzle.util.TimeUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class RulesTest extends AppTestBase {

    @Test
    public void timesShowMinutesAndSecondsAndHoursOnlyWhenThereAreAny() {
        TimeUtils times = TimeUtils.getInstance();
        assertEquals("00:00", times.getTime(0));
        assertEquals("00:59", times.getTime(59));
        assertEquals("16:40", times.getTime(1000));
        // 3661 seconds are one hour, one minute and one second. Hours appear only when there is at
        // least one, and each part keeps two digits.
        assertEquals("01:01:01", times.getTime(3661));
        assertEquals("12:00:00", times.getTime(43200));
    }

    @Test
    public void tablesAreCreatedFromTheirAnnotatedColumnsInColumnOrder() throws Exception {
        // Only id takes the key constraints; every other column is NOT NULL and follows in the
        // listed order.
        assertEquals("CREATE TABLE IF NOT EXISTS euroGroup (id INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE NOT NULL, "
                        + "name TEXT NOT NULL, locked INTEGER NOT NULL, background INTEGER NOT NULL);",
                DbUtils.generateCreateTable(EuroGroupTable.class));
        assertEquals("CREATE TABLE IF NOT EXISTS country (id INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE NOT NULL, "
                        + "euroGroupId INTEGER NOT NULL, name TEXT NOT NULL, time INTEGER NOT NULL, "
                        + "moves INTEGER NOT NULL, locked INTEGER NOT NULL, background INTEGER NOT NULL, "
                        + "image INTEGER NOT NULL);",
                DbUtils.generateCreateTable(CountryTable.class));
    }

    @Test
    public void aGroupScoresOnlyOnceEveryCountryHasATime() {
        startMenu();
        PuzzleDb db = new PuzzleDb();
        long groupId = group("B").getId();
        // The second country's time of 0 leaves the group unfinished, so both scores stay 0.
        storeResults("B", new int[] {30, 0, 45, 10}, new int[] {5, 6, 7, 8});
        Pair<Integer, Integer> unfinished = db.getScoresForGroup(groupId);
        assertEquals(0, (int) unfinished.first);
        assertEquals(0, (int) unfinished.second);

        storeResults("B", new int[] {30, 15, 45, 10}, new int[] {5, 6, 7, 8});
        Pair<Integer, Integer> finished = db.getScoresForGroup(groupId);
        // With all four times set, the scores are the sums: 30+15+45+10 = 100 seconds and 5+6+7+8
        // = 26 moves.
        assertEquals(100, (int) finished.first);
        assertEquals(26, (int) finished.second);
        // Group A has no stored times, so it scores 0.
        assertEquals(0, (int) db.getScoresForGroup(group("A").getId()).first);
    }
}
