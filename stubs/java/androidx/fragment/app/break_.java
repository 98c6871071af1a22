// Stand-in for androidx.fragment's fragment manager (the library is not on the class path): keeps
// the fragments added to it by tag.
package androidx.fragment.app;

import java.util.HashMap;
import java.util.Map;

public class break_ {
    private final Map<String, else__2> fragments = new HashMap<>();

    void add(else__2 fragment, String tag) {
        fragments.put(tag, fragment);
    }
}
