// Stand-in for the AppCompat menu builder (androidx.appcompat, not in the build), which the
// material navigation menu extends; only its one-argument constructor is called.
package androidx.appcompat.view.menu;

import android.content.Context;

public class MenuBuilder {
  /**
   * The context is ignored and nothing is kept, unlike AppCompat's builder, which keeps the
   * context and its resources.
   */
  public MenuBuilder(Context context) {
  }
}
