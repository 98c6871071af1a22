/*
 * A Drawable subclass that supplies the four abstract Drawable methods plus a tint setter and a
 * float setter; every body is throw null, so each call raises NullPointerException.
 */
package com.google.android.material.internal;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

public class instance_2 extends Drawable {
  public void instance(ColorStateList tint) {
    throw null;
  }

  public final void set(float value) {
    throw null;
  }

  /**
   * This override has to exist for the class to be concrete, because Drawable.draw is abstract,
   * yet calling it still throws.
   */
  @Override
  public void draw(Canvas canvas) {
    throw null;
  }

  @Override
  public void setAlpha(int alpha) {
    throw null;
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    throw null;
  }

  @Override
  public int getOpacity() {
    throw null;
  }
}
