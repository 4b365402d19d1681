package br.com.lanranex;

/**
 * Ids of the data-binding variables; the binding classes use these values as literals.
 */
public class BR {
  public static final int _all = 0;

  public static final int currPaymentType = 1;

  public static final int viewModel = 2;
}
