/*
 * Checks when ContextListenerRegistry calls its listeners. One added before attach is called on
 * attach, and one added while attached is called at once with that context. One added after detach
 * is not called, so the record is exactly [before, after true].
 */
package context.listeners;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContextListenerRegistryTest {
    @Test
    public void listenersAddedBeforeAndAfterAttachGetTheContext() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> told = new ArrayList<>();
        ContextListenerRegistry registry = new ContextListenerRegistry();
        registry.addListener(c -> told.add("before"));
        registry.attach(context);
        registry.addListener(c -> told.add("after " + (c == context)));
        registry.detach();
        registry.addListener(c -> told.add("detached"));

        assertEquals(List.of("before", "after true"), told);
    }
}
