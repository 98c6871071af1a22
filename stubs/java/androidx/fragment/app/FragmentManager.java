// Stand-in for androidx.fragment's fragment manager (the library is not on the class path): keeps
// the fragments added to it by tag.
package androidx.fragment.app;

import java.util.HashMap;
import java.util.Map;

public class FragmentManager {
    private final Map<String, DialogFragment> fragments = new HashMap<>();

    void add(DialogFragment fragment, String tag) {
        fragments.put(tag, fragment);
    }
}
