// Stand-in for the AppCompat menu item type (androidx.appcompat, not in the build); the material
// code only passes it along.
package androidx.appcompat.view.menu;

public class MenuItemImpl {
}
