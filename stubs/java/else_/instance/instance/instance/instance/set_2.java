// Stand-in for the Play services object wrapper that carries a local object across a binder
// interface within one process.
package else_.instance.instance.instance.instance;

import android.os.IBinder;

public final class set_2<T> extends instance_2.instance_3 {
    private final T value;

    private set_2(T value) {
        this.value = value;
    }

    public static <T> instance_2 instance(T value) {
        return new set_2<>(value);
    }

    /** The wrapped object; a wrapper from another process gives IllegalArgumentException. */
    public static <T> T set(instance_2 wrapper) {
        if (wrapper instanceof set_2) {
            return ((set_2<T>) wrapper).value;
        }
        IBinder binder = wrapper.asBinder();
        throw new IllegalArgumentException("Could not unwrap a remote object: " + binder);
    }
}
