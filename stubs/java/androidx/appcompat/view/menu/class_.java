// Stand-in for the AppCompat menu item view interface (androidx.appcompat, not in the build); the
// material code calls none of its members.
package androidx.appcompat.view.menu;

public interface class_ {
}
