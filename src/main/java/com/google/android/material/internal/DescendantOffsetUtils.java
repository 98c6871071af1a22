/*
 * Converts a rectangle from a child view's coordinates into those of one of its ancestors. Both
 * public methods share a per-thread Matrix and RectF. else__4 clears the matrix, has the recursive
 * set build the transform chain from the ancestor down to the view, maps the rect through it and
 * rounds the result back to ints. instance first fills the rect with the descendant's own bounds.
 */
package com.google.android.material.internal;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/** Utils to help get the rect of descendants in relation to their ancestors. */
public class DescendantOffsetUtils {

  /**
   * One Matrix per thread, reused so each call avoids allocating.
   */
  private static final ThreadLocal<Matrix> instance = new ThreadLocal<>();
  /**
   * Per-thread scratch RectF, loaded from the int rect before mapping.
   */
  private static final ThreadLocal<RectF> set = new ThreadLocal<>();

  /**
   * Maps the rect argument from the coordinates of the descendant to the coordinates of its
   * ancestor.
   */
  public static void else__4(ViewGroup ancestor, View descendant, Rect rect) {
    Matrix matrix = instance.get();
    if (matrix == null) {
      matrix = new Matrix();
      instance.set(matrix);
    } else {
      // A reused matrix still holds the previous mapping.
      matrix.reset();
    }

    set(ancestor, descendant, matrix);

    RectF rectF = set.get();
    if (rectF == null) {
      rectF = new RectF();
      set.set(rectF);
    }
    rectF.set(rect);
    matrix.mapRect(rectF);
    // Rounds to the nearest pixel: 10.4 becomes 10, 10.6 becomes 11.
    rect.set(
        (int) (rectF.left + 0.5f),
        (int) (rectF.top + 0.5f),
        (int) (rectF.right + 0.5f),
        (int) (rectF.bottom + 0.5f));
  }

  /**
   * Gives the descendant's whole bounds in ancestor coordinates and overwrites anything rect held
   * before.
   */
  public static void instance(ViewGroup ancestor, View descendant, Rect rect) {
    rect.set(0, 0, descendant.getWidth(), descendant.getHeight());
    else__4(ancestor, descendant, rect);
  }

  /**
   * Pre-multiplies into matrix so that a point in view's coordinates passes through the view's own
   * transform, then its left/top offset, then the parent's scroll, and so on upward. The
   * ancestor's own scroll is never subtracted. Example: a view at left 10 inside a parent at left
   * 5 that is scrolled by 3 maps x 0 to 10 - 3 + 5 = 12.
   */
  private static void set(ViewParent ancestor, View view, Matrix matrix) {
    final ViewParent parent = view.getParent();
    // Stops at the ancestor or at a non-View parent, which is the hierarchy top.
    if ((!(parent instanceof View)) || (parent == ancestor)) {
      // Reach the ancestor or the top
      matrix.preTranslate(view.getLeft(), view.getTop());
      // An identity transform is skipped because concatenating it would change nothing.
      if (!view.getMatrix().isIdentity()) {
        matrix.preConcat(view.getMatrix());
      }
      return;
    }

    // Outer transforms are built first; later pre-operations apply before them.
    final View parentAsView = (View) parent;
    set(ancestor, parentAsView, matrix);
    // A parent's scroll shifts where its children are drawn.
    matrix.preTranslate(-parentAsView.getScrollX(), -parentAsView.getScrollY());
    matrix.preTranslate(view.getLeft(), view.getTop());
    if (!view.getMatrix().isIdentity()) {
      matrix.preConcat(view.getMatrix());
    }
  }
}
