/*
 * Checks that a ProductDetailTask completed successfully before any listener is attached still
 * delivers its result to a success listener added later. The failure listener chained alongside it
 * gets nothing.
 */
package com.huawei.hms.support.api.paytask.fullsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.huawei.hms.support.api.entity.pay.ProductDetailRequest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailTaskTest {
    @Test
    public void listenersAddedAfterSuccessHearTheResult() {
        ProductDetailTask task = new ProductDetailTask(RuntimeEnvironment.getApplication(), new ProductDetailRequest());
        // the stand-in service fails at once; here it answers as a reachable one would, before any listener
        new ProductDetailCallback(task).onSuccess("{\"returnCode\":0,\"productList\":[\"gold7\"]}");
        List<Object> heard = new ArrayList<>();
        task.addOnSuccessListener(heard::add).addOnFailureListener(heard::add);
        // Exactly one entry means the success listener fired once and the failure listener never
        // fired.
        assertEquals(1, heard.size());
        assertSame(task.getResult(), heard.get(0));
    }
}
