/*
 * Marks a field as a table column and keeps the mark at runtime so reflection can read it; unset
 * members default to an empty string or false.
 */
package com.welvidor.euro2016puzzle.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SqlReal {

    String name() default "";

    boolean primaryKey() default false;

    boolean autoIncrement() default false;

    boolean unique() default false;

    boolean allowNull() default false;

    String references() default "";

    boolean foreignKey() default false;
}
