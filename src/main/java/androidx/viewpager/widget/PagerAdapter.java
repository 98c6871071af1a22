/*
 * Keeps a list of DataSetObservers in a DataSetObservable and defines the page callbacks a pager
 * calls on the adapter. Every ViewGroup method hands its arguments to a deprecated View twin, so a
 * subclass may override either form. The View twins are empty, return a default, or, for
 * new__2/catch__3 and set/instance, throw UnsupportedOperationException. A working adapter
 * therefore implements import__2 and super__4 and overrides one form of each throwing pair.
 */
package androidx.viewpager.widget;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base class that holds a set of DataSetObservers; subclasses must implement import__2 and
 * super__4.
 */
public abstract class PagerAdapter {
    /**
     * Owns the registered observers: DataSetObservable rejects a null observer and a second
     * registration of the same one, and unregistering an observer that was never added throws
     * IllegalStateException.
     */
    private final DataSetObservable instance = new DataSetObservable();

    public void case__2(DataSetObserver observer) {
        this.instance.registerObserver(observer);
    }

    public void if__2(DataSetObserver observer) {
        this.instance.unregisterObserver(observer);
    }

    /**
     * Every position gets 1.0f unless a subclass overrides this.
     */
    public float break__3(int position) {
        return 1.0f;
    }

    /**
     * Returns -1 for any object unless overridden.
     */
    public int continue__2(Object object) {
        return -1;
    }

    /**
     * Each ViewGroup overload forwards to the deprecated View overload, so a subclass that
     * overrides only the View form is still called.
     */
    public void goto__4(ViewGroup container) {
        else__4(container);
    }

    @Deprecated
    public void else__4(View container) {
    }

    public Object new__2(ViewGroup container, int position) {
        return catch__3(container, position);
    }

    @Deprecated
    public Object catch__3(View container, int position) {
        // Always throws unless a subclass overrides it.
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    /**
     * Ends in the throwing View overload, so an adapter that overrides neither set nor instance
     * fails on the first call.
     */
    public void set(ViewGroup container, int position, Object object) {
        instance(container, position, object);
    }

    @Deprecated
    public void instance(View container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    public void volatile__2(ViewGroup container) {
        this__2(container);
    }

    @Deprecated
    public void this__2(View container) {
    }

    public CharSequence strictfp__3(int position) {
        return null;
    }

    void for__2(DataSetObserver observer) {
        synchronized (this) {
        }
    }

    public void protected__2(ViewGroup container, int position, Object object) {
        private__2(container, position, object);
    }

    @Deprecated
    public void private__2(View container, int position, Object object) {
    }

    public void class__2(Parcelable state, ClassLoader loader) {
    }

    /**
     * Returning null means there is no state to save; class__2 ignores whatever it is given, so a
     * subclass that returns state here should also override class__2.
     */
    public Parcelable const__2() {
        return null;
    }

    public abstract boolean import__2(View view, Object object);

    public abstract int super__4();
}
