/*
 * Gives uniform access to the attributes of whichever SqlInteger, SqlReal or SqlString column
 * annotation the wrapper was built from, so DbUtils reads them without branching on the annotation
 * type. Each constructor rejects null and sets exactly one of the three fields. Every accessor
 * checks them in the fixed order integer, real, string and reads the attribute from the first
 * non-null one.
 */
package com.welvidor.euro2016puzzle.db.util;

import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.welvidor.euro2016puzzle.db.annotation.SqlInteger;
import com.welvidor.euro2016puzzle.db.annotation.SqlReal;
import com.welvidor.euro2016puzzle.db.annotation.SqlString;

/**
 * Utility class that wraps all the possible annotations and provides a layer of
 * abstraction.
 */
public class TypeAnnotationWrapper {

    /**
     * Exactly one of these is non-null for the wrapper's lifetime, and that one decides both where
     * attributes come from and what getType returns.
     */
    private SqlInteger mInteger;
    private SqlReal    mReal;
    private SqlString  mString;

    public TypeAnnotationWrapper(@NonNull final SqlInteger typeInteger) {
        // checkNotNull throws NullPointerException on null, so no wrapper exists with all three
        // fields empty; the other constructors do the same.
        Preconditions.checkNotNull(typeInteger, "typeInteger cannot be null");
        this.mInteger = typeInteger;
    }

    public TypeAnnotationWrapper(@NonNull final SqlReal typeReal) {
        Preconditions.checkNotNull(typeReal, "typeReal cannot be null");
        this.mReal = typeReal;
    }

    public TypeAnnotationWrapper(@NonNull final SqlString typeString) {
        Preconditions.checkNotNull(typeString, "typeString cannot be null");
        this.mString = typeString;
    }

    public String name() {
        // Falls through to mString without a null check, relying on the constructors having set
        // one field; references() does the same.
        return mInteger != null ? mInteger.name() : mReal != null ? mReal.name() : mString.name();
    }

    public boolean primaryKey() {
        // The trailing false is reached only if no field is set, a state the constructors do not
        // produce.
        return mInteger != null ? mInteger.primaryKey()
                                : mReal != null ? mReal.primaryKey()
                                                : mString != null ? mString.primaryKey() : false;
    }

    public boolean allowNull() {
        return mInteger != null ? mInteger.allowNull()
                                : mReal != null ? mReal.allowNull() : mString != null ? mString
                                        .allowNull()
                                        : false;
    }

    public boolean unique() {
        return mInteger != null ? mInteger.unique()
                                : mReal != null ? mReal.unique() : mString != null ? mString
                                        .unique() : false;
    }

    public boolean autoIncrement() {
        return mInteger != null ? mInteger.autoIncrement()
                                : mReal != null ? mReal.autoIncrement() : mString != null
                                                                          ? mString.autoIncrement()
                                                                          : false;
    }

    public boolean foreignKey() {
        return mInteger != null ? mInteger.foreignKey()
                                : mReal != null ? mReal.foreignKey() : mString != null ? mString
                                        .foreignKey() : false;
    }

    public String references() {
        return mInteger != null ? mInteger.references()
                                : mReal != null ? mReal.references() : mString.references();
    }

    @NonNull
    public String getType() {
        // Maps the annotation kind to the SQLite type written into the column definition: INTEGER,
        // REAL, and TEXT for SqlString.
        return mInteger != null ? "INTEGER"
                                : mReal != null ? "REAL"
                                                :
                                                "TEXT";
    }
}
