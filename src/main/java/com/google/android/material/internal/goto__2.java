package com.google.android.material.internal;

import androidx.appcompat.view.menu.strictfp_;

public class goto__2 extends strictfp_ {
  protected goto__2() {
    // Always passes null to the superclass constructor, so callers cannot supply a value.
    super(null);
  }
}
