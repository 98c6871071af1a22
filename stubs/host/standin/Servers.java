/*
 * Starts the server stand-ins once per class loader, on loopback ports, for the start and the tests.
 */
package standin;

/**
 * Starts the account server once and caches its address.
 */
public final class Servers {
    private static String accountHost;

    private Servers() {}

    /** "127.0.0.1:port" of the account server stand-in (with the storage stand-in it points at). */
    public static synchronized String accountHost() throws Exception {
        if (accountHost == null) {
            accountHost = AccountServer.start();
        }
        return accountHost;
    }
}
