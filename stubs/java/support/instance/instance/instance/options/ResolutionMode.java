// Stand-in for the sign-in options' resolution mode held by the client settings (AuthRequest).
package support.instance.instance.instance.options;

public enum ResolutionMode {
    DEFAULT
}
