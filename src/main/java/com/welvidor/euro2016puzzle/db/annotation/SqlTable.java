/*
 * Runtime class-level mark whose name AbstractTable.getName reads reflectively to get a table's
 * name.
 */
package com.welvidor.euro2016puzzle.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SqlTable {

    String name() default "";

    String[] compositeKey() default { "" };
}
