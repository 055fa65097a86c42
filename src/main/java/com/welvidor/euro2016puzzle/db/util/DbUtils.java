/*
 * Builds a SQLite CREATE TABLE IF NOT EXISTS statement by reflecting over a table contract class.
 * The contract's @SqlTable annotation gives the table name and an optional composite key, and its
 * annotated fields give the columns. generateCreateTable collects those fields and sorts them into
 * the order returned by a throwaway instance's getAllColumns. It then appends one column
 * definition per field, then any FOREIGN KEY clauses, then the composite PRIMARY KEY. Each
 * fragment ends in ", ", which removeRedundantCommaAndSpace strips before the next section or the
 * closing parenthesis.
 */
package com.welvidor.euro2016puzzle.db.util;

import android.support.annotation.NonNull;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.welvidor.euro2016puzzle.db.AbstractTable;
import com.welvidor.euro2016puzzle.db.annotation.SqlInteger;
import com.welvidor.euro2016puzzle.db.annotation.SqlReal;
import com.welvidor.euro2016puzzle.db.annotation.SqlString;
import com.welvidor.euro2016puzzle.db.annotation.SqlTable;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DbUtils {

    private DbUtils() {}

    /**
     * Generates a SQL create table string from a table contract
     *
     * @param cls {@link Class<>} Table contract
     * @return {@link String}
     * @throws Exception
     */
    @NonNull
    public static String generateCreateTable(@NonNull Class<?> cls) throws Exception {

        //create temporary instance via constructor for contract
        Constructor<?> constructor = cls.getDeclaredConstructors()[0];
        // Calls the first declared constructor with no arguments, so the contract must declare a
        // parameterless constructor there and extend AbstractTable. The instance is used only to
        // supply getAllColumns for sorting.
        AbstractTable instance = (AbstractTable) constructor.newInstance();

        final List<Field> fields = new ArrayList<>();
        // Fills the empty list with the annotated fields only. Unannotated fields are never added.
        addFieldsWithAnnotations(fields, cls);
        // Column order in the statement follows getAllColumns, not the order getDeclaredFields
        // happens to return.
        sortFieldsByDeclarationOrder(fields, instance.getAllColumns());

        //build create table statement
        StringBuilder createTableBuilder = new StringBuilder();
        createTableBuilder.append("CREATE TABLE IF NOT EXISTS ");
        // The contract must carry @SqlTable; without it getAnnotation returns null and the next
        // line throws NullPointerException.
        SqlTable sqlTable = cls.getAnnotation(SqlTable.class);
        createTableBuilder.append(sqlTable.name());
        createTableBuilder.append(" ");
        createTableBuilder.append("(");

        // This loop and the next form two passes, which keep every column definition ahead of
        // every FOREIGN KEY clause. SQL accepts table constraints only after the column list.
        for (final Field field : fields) {
            appendFieldSqlString(createTableBuilder, field);
        }

        for (final Field field : fields) {
            appendFieldForeignKeySql(createTableBuilder, field);
        }

        // Strips the ", " left by the last fragment. appendPrimaryKeyInfo adds its own leading ",
        // ", so a separator comes back only when a key follows.
        removeRedundantCommaAndSpace(createTableBuilder);

        //build composite key
        if (sqlTable.compositeKey().length > 0) {
            if (sqlTable.compositeKey()[0].length() > 0) {
                appendPrimaryKeyInfo(createTableBuilder, sqlTable);
            }
        }

        // Example: table "t" with an INTEGER primary-key column "_id" and a TEXT column "name"
        // with allowNull false gives "CREATE TABLE IF NOT EXISTS t (_id INTEGER PRIMARY KEY, name
        // TEXT NOT NULL);".
        createTableBuilder.append(");");
        return createTableBuilder.toString();
    }

    @NonNull
    private static String toString(@NonNull Field f, @NonNull final TypeAnnotationWrapper wrapper) {

        f.setAccessible(true);
        final StringBuilder strb = new StringBuilder();

        try {
            // An empty annotation name means the column name is the String stored in the static
            // field itself. If that read throws (an instance field, or a non-String value), the
            // Java field name is used instead.
            strb.append(wrapper.name().equals("") ? (String) f.get(null) : wrapper.name());
        } catch (Exception e) {
            strb.append(f.getName());
        }

        strb.append(" ");
        strb.append(wrapper.getType());

        if (wrapper.primaryKey()) {
            strb.append(" PRIMARY KEY");
        }

        if (wrapper.autoIncrement()) {
            strb.append(" AUTOINCREMENT");
        }

        if (wrapper.unique()) {
            strb.append(" UNIQUE");
        }

        if (!wrapper.allowNull()) {
            strb.append(" NOT NULL");
        }

        strb.append(", ");

        return strb.toString();
    }

    private static void sortFieldsByDeclarationOrder(@NonNull List<Field> fields, @NonNull final String[] cols) {

        // Ranks two fields by whichever of their String values appears first in cols. Example:
        // cols {"_id", "name"} with lhs "name" and rhs "_id" matches rhs at "_id" and returns 1,
        // so the "_id" field sorts first.
        Collections.sort(fields, new Comparator<Field>() {
            @Override public int compare(final Field lhs, final Field rhs) {
                try {
                    final String strL = (String)lhs.get(null);
                    final String strR = (String)rhs.get(null);
                    for(String c : cols) {
                        if(c.equals(strL) && c.equals(strR)) {
                            return 0;
                        }
                        if(c.equals(strL)) {
                            return -1;
                        }
                        if(c.equals(strR)) {
                            return 1;
                        }
                    }
                } catch (IllegalAccessException e) {}

                // Reached when neither value is in cols or a field cannot be read; such pairs
                // compare as equal.
                return 0;
            }
        });
    }

    private static void addFieldsWithAnnotations(@NonNull List<Field> fields, @NonNull Class<?> cls) {

        // Keeps every field with at least one declared annotation of any kind; the append methods
        // then look only at the first annotation.
        fields.addAll(Collections2.filter(Arrays.asList(cls.getDeclaredFields()), new Predicate<Field>() {
            @Override
            public boolean apply(final Field input) {
                return input.getDeclaredAnnotations().length > 0;
            }
        }));
    }

    private static void appendFieldSqlString(@NonNull StringBuilder createTableBuilder, @NonNull Field field) {

        // Only annotations[0] is examined. A field whose first annotation is not SqlString,
        // SqlInteger or SqlReal contributes no column.
        final Annotation[] annotations = field.getDeclaredAnnotations();
        if (annotations.length > 0) {
            if (annotations[0] instanceof SqlString) {
                createTableBuilder.append(toString(field, new TypeAnnotationWrapper((SqlString)annotations[0])));
            } else if (annotations[0] instanceof SqlInteger) {
                createTableBuilder.append(toString(field, new TypeAnnotationWrapper((SqlInteger)annotations[0])));
            } else if (annotations[0] instanceof SqlReal) {
                createTableBuilder.append(toString(field, new TypeAnnotationWrapper((SqlReal)annotations[0])));
            }
        }
    }

    private static void appendFieldForeignKeySql(@NonNull StringBuilder createTableBuilder, @NonNull Field field)
            throws IllegalAccessException {

        // Lets field.get(null) below read a private field.
        field.setAccessible(true);
        final Annotation[] annotations = field.getDeclaredAnnotations();
        if (annotations.length == 0) {
            return;
        }

        TypeAnnotationWrapper wrapper = null;
        if (annotations[0] instanceof SqlString) {
            wrapper = new TypeAnnotationWrapper((SqlString) annotations[0]);
        } else if (annotations[0] instanceof SqlInteger) {
            wrapper = new TypeAnnotationWrapper((SqlInteger) annotations[0]);
        } else if (annotations[0] instanceof SqlReal) {
            wrapper = new TypeAnnotationWrapper((SqlReal) annotations[0]);
        }
        // A clause is written only when foreignKey is set and references is non-empty. The
        // references text is copied verbatim, e.g. name "gid" with references "groups(id)" gives
        // "FOREIGN KEY(gid) REFERENCES groups(id), ".
        if ((wrapper != null) && wrapper.foreignKey()) {
            if (wrapper.references().length() > 0) {
                createTableBuilder.append("FOREIGN KEY").append("(");
                createTableBuilder.append(
                        wrapper.name().length() > 0 ? wrapper.name() : (String) field.get(null));
                createTableBuilder.append(")").append(" ");
                createTableBuilder.append("REFERENCES").append(" ");
                createTableBuilder.append(wrapper.references());
                createTableBuilder.append(", ");
            }
        }
    }

    /**
     * Deletes the last two characters unconditionally; callers rely on the builder ending in the
     * ", " that every fragment appends.
     */
    private static void removeRedundantCommaAndSpace(@NonNull StringBuilder createTableBuilder) {
        createTableBuilder.deleteCharAt(createTableBuilder.length() - 1);
        createTableBuilder.deleteCharAt(createTableBuilder.length() - 1);
    }

    private static void appendPrimaryKeyInfo(@NonNull StringBuilder createTableBuilder, @NonNull SqlTable sqlTable) {

        createTableBuilder.append(", ").append("PRIMARY KEY");
        createTableBuilder.append("(");

        //create primary key
        for (final String key : sqlTable.compositeKey()) {
            // Blank entries are skipped, so {"a", "", "b"} still produces "a, b".
            if (key.length() > 0) {
                createTableBuilder.append(key);
                createTableBuilder.append(", ");
            }
        }
        // Drops the separator after the last key before the closing parenthesis.
        removeRedundantCommaAndSpace(createTableBuilder);
        createTableBuilder.append(")");
    }
}
