/*
 * Declares a final class whose methods take or return text, typefaces, colour lists, ints, floats,
 * a canvas and edge values given in left, top, right, bottom order. Every body is throw null, so
 * each call raises NullPointerException, no getter ever returns a value, and no setter keeps state
 * for a later call to read.
 */
package com.google.android.material.internal;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Typeface;

public final class set_2 {

  public CharSequence break__3() {
    throw null;
  }

  public void case__2(int value) {
    throw null;
  }

  /**
   * Both catch__3 and const__2 take four edges in left, top, right, bottom order, and neither one
   * keeps them.
   */
  public void catch__3(int left, int top, int right, int bottom) {
    throw null;
  }

  /**
   * Takes an Android drawable state array. The throw comes before the array is read, so a null or
   * empty array ends the same way.
   */
  public final boolean cheat(int[] stateSet) {
    throw null;
  }

  public void class__2(Typeface typeface) {
    throw null;
  }

  public void const__2(int left, int top, int right, int bottom) {
    throw null;
  }

  public int continue__2() {
    throw null;
  }

  public float else__4() {
    throw null;
  }

  public void for__2(int value) {
    throw null;
  }

  public void go(Typeface typeface) {
    throw null;
  }

  public Typeface goto__4() {
    throw null;
  }

  public void if__2(float value) {
    throw null;
  }

  public void import__2(ColorStateList colors) {
    throw null;
  }

  /**
   * Receives a Canvas but throws before touching it.
   */
  public void instance(Canvas canvas) {
    throw null;
  }

  public void new__2(int value) {
    throw null;
  }

  public void private__2(int value) {
    throw null;
  }

  public void protected__2(ColorStateList colors) {
    throw null;
  }

  public int set() {
    throw null;
  }

  public Typeface strictfp__3() {
    throw null;
  }

  public int super__4() {
    throw null;
  }

  public void this__2(float value) {
    throw null;
  }

  public void volatile__2(Typeface typeface) {
    throw null;
  }

  public void while__2(CharSequence text) {
    throw null;
  }
}
