// Stand-in for the AppCompat menu view and its item view interface (androidx.appcompat, not in the
// build); the material code calls none of their members.
package androidx.appcompat.view.menu;

public interface MenuView {
    interface ItemView {
    }
}
