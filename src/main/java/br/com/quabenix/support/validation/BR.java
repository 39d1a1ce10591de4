/*
 * Fixed integer ids for bindable property names, numbered from zero.
 */
package br.com.quabenix.support.validation;

public class BR {
  public static final int _all = 0;

  public static final int onViewClick = 1;

  public static final int user = 2;

  public static final int viewModel = 3;
}
