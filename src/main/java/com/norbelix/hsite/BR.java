/*
 * Numbers the bindable variables; each value indexes its name in DataBinderMapper's lookup table.
 */
package com.norbelix.hsite;

public class BR {
  public static final int _all = 0;

  public static final int clickEvent = 1;

  public static final int clickHandler = 2;

  public static final int signUpInfo = 3;
}
