// Stand-in for the Play services remote creator. Only its failure type is used: SignInButton
// catches it when no ready-made button can be had and puts its own placeholder in.
package com.google.android.gms.dynamic;

public abstract class RemoteCreator {
    private RemoteCreator() {
    }

    /** The creator could not be reached. */
    public static class RemoteCreatorException extends Exception {
        public RemoteCreatorException(String message) {
            super(message);
        }
    }
}
