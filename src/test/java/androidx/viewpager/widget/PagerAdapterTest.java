/*
 * Robolectric test checking that the View-based PagerAdapter calls reach the overridden hooks:
 * new__2 returns what catch__3 built, and the object given to set reaches instance, which records
 * it.
 */
package androidx.viewpager.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PagerAdapterTest {
    @Test
    public void viewFormAdapterCreatesAndDestroysItems() {
        List<Object> destroyed = new ArrayList<>();
        PagerAdapter adapter = new PagerAdapter() {
            @Override
            public Object catch__3(View container, int position) {
                return "page" + position;
            }

            @Override
            public void instance(View container, int position, Object object) {
                destroyed.add(object);
            }

            @Override
            public boolean import__2(View view, Object object) {
                // import__2 and super__4 return fixed values, and no assertion here depends on
                // them.
                return false;
            }

            @Override
            public int super__4() {
                return 1;
            }
        };
        // Any View works as the container because the overrides ignore it.
        FrameLayout pager = new FrameLayout(RuntimeEnvironment.getApplication());
        assertEquals("page0", adapter.new__2(pager, 0));
        adapter.set(pager, 0, "page0");
        assertEquals(Collections.singletonList("page0"), destroyed);
    }
}
