/*
 * View model for the menu screen that, when constructed, shows the menu fragment and seeds the
 * database. Seeding runs only when PuzzleDb reports the database is not yet created. It then
 * inserts six groups named A to F and, for each, uses the id returned by that insert to add its
 * four countries. Country rows therefore depend on their group row being inserted first in the
 * same pass.
 */
package com.welvidor.euro2016puzzle.ui.model.activity;

import android.support.annotation.NonNull;

import com.welvidor.euro2016puzzle.R;
import com.welvidor.euro2016puzzle.db.main.model.Country;
import com.welvidor.euro2016puzzle.db.main.model.EuroGroup;
import com.welvidor.euro2016puzzle.ui.util.instrumentation.InstrumentationProvider;
import com.welvidor.euro2016puzzle.ui.view.fragment.MenuFragment;

import java.util.ArrayList;
import java.util.List;

public class MenuViewModel extends BaseActivityViewModel {

    public MenuViewModel(@NonNull InstrumentationProvider provider) {
        // Both steps run inside the constructor: the fragment is placed first, then seeding runs
        // before the constructor returns.
        super(provider);
        setInitialFragment();
        setDatabase();
    }

    private void setInitialFragment() {
        // Passes false so this first replacement is not recorded on the back stack.
        replaceFragment(R.id.flContent, new MenuFragment(), false);
    }

    private void setDatabase() {
        // Seeding happens only while isDatabaseCreated returns false; when it returns true, no
        // insert below runs.
        if (!mPuzzleDb.isDatabaseCreated()) {
            final List<EuroGroup> groupList = new ArrayList<>();
            // Group A is the only group built with false as its second argument; the other five
            // pass true.
            groupList.add(new EuroGroup("A", false, 0xffff00ff));
            groupList.add(new EuroGroup("B", true, 0xffff0000));
            groupList.add(new EuroGroup("C", true, 0xffffff00));
            groupList.add(new EuroGroup("D", true, 0xff0000ff));
            groupList.add(new EuroGroup("E", true, 0xff00ffff));
            groupList.add(new EuroGroup("F", true, 0xff00ff00));
            for (EuroGroup euroGroup : groupList) {
                // The id from the insert is stored on the group before addCountries runs, because
                // addCountries passes euroGroup.getId() as each Country's first constructor
                // argument.
                final long id = mPuzzleDb.addEuroGroup(euroGroup);
                euroGroup.setId(id);
                addCountries(euroGroup);
            }
        }
    }

    private void addCountries(@NonNull EuroGroup euroGroup) {
        final List<Country> countries = new ArrayList<>();
        // Picks the countries by exact, case-sensitive group name; a name other than A to F leaves
        // the list empty and inserts nothing.
        if (euroGroup.getName().equals("A")) {
            // The last two arguments run from 0 to 23 across all groups in insertion order and are
            // equal on every row. FRA is the only country built with false in the boolean slot.
            countries.add(new Country(euroGroup.getId(), "FRA", 0, 0, false, 0, 0));
            countries.add(new Country(euroGroup.getId(), "ROU", 0, 0, true, 1, 1));
            countries.add(new Country(euroGroup.getId(), "ALB", 0, 0, true, 2, 2));
            countries.add(new Country(euroGroup.getId(), "SUI", 0, 0, true, 3, 3));
        } else if (euroGroup.getName().equals("B")) {
            countries.add(new Country(euroGroup.getId(), "ENG", 0, 0, true, 4, 4));
            countries.add(new Country(euroGroup.getId(), "RUS", 0, 0, true, 5, 5));
            countries.add(new Country(euroGroup.getId(), "WAL", 0, 0, true, 6, 6));
            countries.add(new Country(euroGroup.getId(), "SVK", 0, 0, true, 7, 7));
        } else if (euroGroup.getName().equals("C")) {
            countries.add(new Country(euroGroup.getId(), "GER", 0, 0, true, 8, 8));
            countries.add(new Country(euroGroup.getId(), "UKR", 0, 0, true, 9, 9));
            countries.add(new Country(euroGroup.getId(), "POL", 0, 0, true, 10, 10));
            countries.add(new Country(euroGroup.getId(), "NIR", 0, 0, true, 11, 11));
        } else if (euroGroup.getName().equals("D")) {
            countries.add(new Country(euroGroup.getId(), "ESP", 0, 0, true, 12, 12));
            countries.add(new Country(euroGroup.getId(), "CZE", 0, 0, true, 13, 13));
            countries.add(new Country(euroGroup.getId(), "TUR", 0, 0, true, 14, 14));
            countries.add(new Country(euroGroup.getId(), "CRO", 0, 0, true, 15, 15));
        } else if (euroGroup.getName().equals("E")) {
            countries.add(new Country(euroGroup.getId(), "BEL", 0, 0, true, 16, 16));
            countries.add(new Country(euroGroup.getId(), "ITA", 0, 0, true, 17, 17));
            countries.add(new Country(euroGroup.getId(), "IRL", 0, 0, true, 18, 18));
            countries.add(new Country(euroGroup.getId(), "SWE", 0, 0, true, 19, 19));
        } else if (euroGroup.getName().equals("F")) {
            countries.add(new Country(euroGroup.getId(), "POR", 0, 0, true, 20, 20));
            countries.add(new Country(euroGroup.getId(), "ISL", 0, 0, true, 21, 21));
            countries.add(new Country(euroGroup.getId(), "AUT", 0, 0, true, 22, 22));
            countries.add(new Country(euroGroup.getId(), "HUN", 0, 0, true, 23, 23));
        }
        // Inserts the countries in list order, one addCountry call each.
        for (Country country : countries) {
            mPuzzleDb.addCountry(country);
        }
    }
}
