/*
 * Empty marker type that satisfies the auth options interface and holds no settings.
 */
package else_.instance.instance.instance.set.auth;

@SuppressWarnings("unused")
public final class AuthApiOptions implements com.google.android.gms.auth.api.goto_.instance_2 {
}
