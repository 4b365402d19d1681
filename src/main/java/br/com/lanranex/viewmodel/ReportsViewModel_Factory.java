/*
 * Builds ReportsViewModel with its input validation dependency. get resolves the provider on every
 * call and passes the result to newInstance. The returned view model is never cached here, so each
 * call yields a new instance.
 */
package br.com.lanranex.viewmodel;

import br.com.velmeno.payment.interfaces.InputValidation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportsViewModel_Factory implements Factory<ReportsViewModel> {
  private final Provider<InputValidation> inputValidationProvider;

  public ReportsViewModel_Factory(Provider<InputValidation> inputValidationProvider) {
    this.inputValidationProvider = inputValidationProvider;
  }

  @Override
  public ReportsViewModel get() {
    return newInstance(inputValidationProvider.get());
  }

  public static ReportsViewModel_Factory create(
      Provider<InputValidation> inputValidationProvider) {
    return new ReportsViewModel_Factory(inputValidationProvider);
  }

  public static ReportsViewModel newInstance(InputValidation inputValidation) {
    return new ReportsViewModel(inputValidation);
  }
}
