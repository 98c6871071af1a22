/*
 * Checks the parcel and binder plumbing of the Google sign-in classes. roundTrip writes a value,
 * rewinds, reads it back through the class's CREATOR and asserts that every written byte was
 * consumed, so writer and reader must agree field for field. Other tests drive the sign-in
 * callbacks through a raw transaction, subclass SimpleClientAdapter to check its scope hook, and
 * give SignInLoader a set of clients.
 */
package com.google.android.gms.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.case_;
import com.google.android.gms.common.internal.AuthRequest;
import com.google.android.gms.common.internal.SimpleClientAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SafeParcelTest {

    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        // The parcel is recycled in finally, so a failing read or assertion still releases it.
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            T read = creator.createFromParcel(parcel);
            // Equal size and position catch a reader that stops short or skips fields yet still
            // builds an equal object.
            assertEquals(parcel.dataSize(), parcel.dataPosition());
            return read;
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void statusReadsBackEqual() {
        Status status = new Status(8, "lost");
        assertEquals(status, roundTrip(status, Status.CREATOR));
        Status bare = new Status(16);
        // A Status built from a code alone must read back equal as well.
        assertEquals(bare, roundTrip(bare, Status.CREATOR));
    }

    @Test
    public void scopeReadsBackEqual() {
        Scope scope = new Scope("https://www.googleapis.com/auth/games_lite");
        assertEquals(scope, roundTrip(scope, Scope.CREATOR));
    }

    @Test
    public void featureReadsBackEqual() {
        Feature feature = new Feature("sign_in", 2, 7L);
        Feature read = roundTrip(feature, Feature.CREATOR);
        assertEquals(feature, read);
        // Version 7 is checked apart from equals.
        assertEquals(7L, read.getVersion());
    }

    @Test
    public void signInResultTransactionIsAnswered() throws Exception {
        Status[] heard = new Status[1];
        com.google.android.gms.auth.api.signin.internal.SignInCallbacksStub callbacks =
                new com.google.android.gms.auth.api.signin.internal.SignInCallbacksStub() {
            public void onSignInResult(GoogleSignInAccount account, Status status) {
                heard[0] = status;
            }

            public void onSignOutResult(Status status) {
            }

            public void onRevokeAccessResult(Status status) {
            }
        };
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // Writes the interface token, the ints 0 and 1, then the Status. The stub must read them
        // in this order for code 101 to reach onSignInResult with an equal Status.
        data.writeInterfaceToken("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
        data.writeInt(0);
        data.writeInt(1);
        new Status(0).writeToParcel(data, 0);
        assertTrue(callbacks.transact(101, data, reply, 0));
        // readException throws if the stub wrote an exception into the reply.
        reply.readException();
        assertEquals(new Status(0), heard[0]);
        data.recycle();
        reply.recycle();
    }

    @Test
    public void signInButtonCanBeDisabledBeforeItsStyleIsSet() {
        SignInButton button = new SignInButton(RuntimeEnvironment.getApplication());
        // The button is disabled straight after construction, before any style is set, and must
        // report disabled.
        button.setEnabled(false);
        assertFalse(button.isEnabled());
    }

    /** A client whose scope hook drops "email". */
    static class Client extends SimpleClientAdapter<IInterface> {
        Client(AuthRequest settings, com.google.android.gms.common.api.Api.SimpleClient<IInterface> delegate) {
            // Both connection callbacks and the failure listener are empty, so only the scope hook
            // and case__2 differ from the adapter.
            super(RuntimeEnvironment.getApplication(), Looper.getMainLooper(), 1, settings,
                    new com.google.android.gms.common.api.internal.ConnectionCallbacks() {
                        public void onConnectionSuspended(int cause) {
                        }

                        public void set(Bundle connectionHint) {
                        }
                    }, result -> { }, delegate);
        }

        @Override
        protected Set<Scope> g(Set<Scope> set) {
            // The set is copied before "email" is removed, so the caller's set is left unchanged.
            Set<Scope> kept = new HashSet<>(set);
            kept.remove(new Scope("email"));
            return kept;
        }

        @Override
        public boolean case__2() {
            return true;
        }
    }

    @Test
    public void clientKeepsTheScopesItsHookLeaves() {
        Scope games = new Scope("games");
        AuthRequest settings = new AuthRequest.Builder().addScopes(Arrays.asList(games, new Scope("email"))).build();
        // The builder gets games and email, and set() must return only games, the result of the
        // hook.
        assertEquals(Collections.singleton(games), new Client(settings, null).set());
    }

    @Test
    public void clientAdapterKeepsItsDelegate() {
        com.google.android.gms.common.api.Api.SimpleClient<IInterface> delegate =
                new com.google.android.gms.common.api.Api.SimpleClient<IInterface>() {
            public String getStartServiceAction() {
                return "start";
            }

            public String getServiceDescriptor() {
                return "descriptor";
            }

            public IInterface createServiceInterface(IBinder binder) {
                return null;
            }

            public void setState(int state, IInterface service) {
            }
        };
        assertSame(delegate, new Client(new AuthRequest.Builder().build(), delegate).k());
    }

    @Test
    public void signInLoaderAsksEveryClient() {
        List<GoogleApiClient> asked = new ArrayList<>();
        Set<GoogleApiClient> clients = new HashSet<>();
        // Two distinct anonymous clients, so the HashSet keeps both.
        for (int i = 0; i < 2; i++) {
            clients.add(new GoogleApiClient() {
                @Override
                public boolean goto__4(case_ listener) {
                    // Records each client asked and answers false.
                    asked.add(this);
                    return false;
                }

                @Override
                public void registerConnectionFailedListener(set_2 listener) {
                }

                @Override
                public void unregisterConnectionFailedListener(set_2 listener) {
                }
            });
        }
        // With every client answering false the loader returns null, and each client must have
        // been asked once.
        assertNull(new com.google.android.gms.auth.api.signin.internal.SignInLoader(
                RuntimeEnvironment.getApplication(), clients).loadInBackground());
        assertEquals(2, asked.size());
    }
}
