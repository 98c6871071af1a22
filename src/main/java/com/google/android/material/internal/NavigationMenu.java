/*
 * A MenuBuilder subtype whose protected constructor limits creation to this package and
 * subclasses.
 */
package com.google.android.material.internal;

import androidx.appcompat.view.menu.MenuBuilder;

public class NavigationMenu extends MenuBuilder {
  protected NavigationMenu() {
    // Always passes null to the superclass constructor, so callers cannot supply a value.
    super(null);
  }
}
