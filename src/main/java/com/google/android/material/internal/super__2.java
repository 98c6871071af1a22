/*
 * Gathers accessors for a menu item view: a MenuItemImpl, a Drawable icon, ColorStateList tints
 * and several int values, under AppCompat's MenuView.ItemView type. Every method is throw null, so
 * getters never return and setters keep nothing.
 */
package com.google.android.material.internal;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;

public class super__2 implements MenuView.ItemView {

  public void abstract__2(ColorStateList tint) {
    throw null;
  }

  public Drawable break__3() {
    throw null;
  }

  public void cheat(int value) {
    throw null;
  }

  public int const__2() {
    throw null;
  }

  public MenuItemImpl else__4() {
    throw null;
  }

  public ColorStateList for__2() {
    throw null;
  }

  public void go(int value) {
    throw null;
  }

  public void if__2(int value) {
    throw null;
  }

  public int private__2() {
    throw null;
  }

  public ColorStateList protected__2() {
    throw null;
  }

  public int super__4() {
    throw null;
  }

  /**
   * A null item changes nothing, because the throw comes first.
   */
  public void this__2(MenuItemImpl menu) {
    throw null;
  }

  public void volatile__2(Drawable icon) {
    throw null;
  }

  public void while__2(ColorStateList tint) {
    throw null;
  }
}
