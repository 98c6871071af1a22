/*
 * Background loader that waits on a set of GoogleApiClient objects before its load completes.
 * onStartLoading clears old permits and forces a load. loadInBackground calls awaitClients, which
 * passes this loader to each client's goto__4, counts the true results, and waits up to five
 * seconds for that many semaphore permits. No code in this class releases permits, so the wait
 * ends early only when permits are released from outside it.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class SignInLoader extends androidx.loader.content.AsyncTaskLoader implements com.google.android.gms.common.api.internal.case_
{

private Semaphore semaphore;
private Set<GoogleApiClient> clients;


public SignInLoader(Context context, Set<GoogleApiClient> set){
super(context);
        // Starts with no permits.
        semaphore = new Semaphore(0);
        clients = set;
        }

private final Void awaitClients(){
               Iterator<GoogleApiClient> iterator = clients.iterator();
               int count = 0;
               while (iterator.hasNext()) {
               if (iterator.next().goto__4(this)) {
               count++;
               }
               }
               try {
               // The boolean from tryAcquire is dropped, so a timeout and a success both return
               // null; with a count of 0 it succeeds at once.
               semaphore.tryAcquire(count, 5L, TimeUnit.SECONDS);
               } catch (InterruptedException interruptedexception) {
               Log.i("GACSignInLoader", "Unexpected InterruptedException", interruptedexception);
               // Restores the interrupt flag so code further up the thread still sees the
               // interruption.
               Thread.currentThread().interrupt();
               }
               return null;
        }

@Override
public final Object loadInBackground(){
                // The loader's result is always null.
                return awaitClients();
        }

@Override
protected final void onStartLoading(){
                    // Discards permits left over from an earlier load before forcing a new one.
                    semaphore.drainPermits();
                    forceLoad();
        }
}
