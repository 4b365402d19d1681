/*
 * Supplies Dagger with the PGWStatus returned by PGWebLibModule.providePGWStatus, which needs no
 * arguments. create() always returns the single InstanceHolder factory. A null status from the
 * module throws in checkNotNullFromProvides.
 */
package br.com.velmeno.payment.di;

import br.com.talrezo.pgweblib.PGWStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PGWebLibModule_ProvidePGWStatusFactory implements Factory<PGWStatus> {
  @Override
  public PGWStatus get() {
    return providePGWStatus();
  }

  public static PGWebLibModule_ProvidePGWStatusFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PGWStatus providePGWStatus() {
    return Preconditions.checkNotNullFromProvides(PGWebLibModule.INSTANCE.providePGWStatus());
  }

  private static final class InstanceHolder {
    private static final PGWebLibModule_ProvidePGWStatusFactory INSTANCE = new PGWebLibModule_ProvidePGWStatusFactory();
  }
}
