/*
 * Mutable holder for one Play Billing service reference, null until assigned.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzca;

public final class ServiceHolder {
  public zzca billingService;
}
