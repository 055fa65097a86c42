/*
 * Integer ids for bindable names, which also index the mapper's name table.
 */
package com.welvidor.euro2016puzzle;

public class BR {
  public static final int _all = 0;
  public static final int model = 1;
}
