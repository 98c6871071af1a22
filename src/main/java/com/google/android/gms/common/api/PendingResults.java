/*
 * Static factories for pending results that already hold their outcome. set wraps a Status in a
 * StatusPendingResult, and instance wraps any other non-success Result in the private instance_2
 * subclass. Both complete the object through continue__2 before returning it.
 */
package com.google.android.gms.common.api;

import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.internal.volatile_;

public final class PendingResults
{

  /**
   * The result is set before it is returned, so callers receive an already completed pending
   * result. A null status is rejected.
   */
  public static PendingResult<Status> set( Status status, GoogleApiClient client )
  {
    volatile_.new__2(status, "Result must not be null");
    BasePendingResult<Status> basependingresult = new com.google.android.gms.common.api.internal.StatusPendingResult(client);
    basependingresult.continue__2(status);
    return basependingresult;
  }

  /**
   * Hands back the stored result whatever status it is asked about.
   */
  private static final class instance_2<R extends Result> extends BasePendingResult<R>
  {

    public instance_2( GoogleApiClient client, R r )
    {
      super(client);
      private__2 = r;
    }

    @Override
    protected final R else__4( Status status )
    {
      return private__2;
    }

    private final R private__2;
  }

  /**
   * Counterpart of set for other Result types. Success statuses are refused here, so set is the
   * only factory that wraps a successful Status.
   */
  public static <R extends Result> PendingResult<R> instance( R r, GoogleApiClient client )
  {
    volatile_.new__2(r, "Result must not be null");
    // Only non-success results are accepted: a code of zero or below fails this check.
    volatile_.set(!r.goto__4().protected__2(), "Status code must not be SUCCESS");
    instance_2<R> immediatependingresult = new instance_2<R>(client, r);
    // Completes with the same r that else__4 returns, so both paths yield one object.
    immediatependingresult.continue__2(r);
    return immediatependingresult;
  }
}
