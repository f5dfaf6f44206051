/*
 * WebMessageCompat acts differently depending on its constructor, and the tests check each form.
 * The no-argument form is an access-ordered map, and the int 4 form collects ViewModel
 * initializers and builds a factory. The int 11 form adds query parameters to a base URL, and the
 * int 9 form passes posted web messages to a MessageListener. The message test drives it with
 * InvocationHandler lambdas for the payload, the port and the reply.
 */
package webkit.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.net.Uri;
import android.webkit.WebView;

import androidx.lifecycle.ViewModel;

import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.jvm.JvmClassMappingKt;

import message.PortMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebMessageCompatTest {
    public static class PriceModel extends ViewModel {
    }

    @Test
    public void accessOrderedMapListAndUrlMembersDoWhatTheirNamesSay() {
        WebMessageCompat map = new WebMessageCompat();
        map.put("a", 1);
        map.put("b", 2);
        map.get("a");
        // Reading a moves it behind b, so access order gives [b, a].
        assertEquals("[b, a]", map.entrySet().stream().map(Map.Entry::getKey).toList().toString());
        assertEquals(2, map.remove("b"));

        PriceModel model = new PriceModel();
        WebMessageCompat list = new WebMessageCompat(4);
        list.addInitializer(JvmClassMappingKt.getKotlinClass(PriceModel.class), () -> model);
        assertSame(model, list.build().create(PriceModel.class));

        Map<String, String> params = new LinkedHashMap<>();
        params.put("b", "2 3");
        // The parameter is appended with & after the existing query, and its space is encoded as
        // %20.
        assertEquals("https://ads.example/p?a=1&b=2%203", new WebMessageCompat(11, "https://ads.example/p?a=1").buildUrl(params));
    }

    @Test
    public void postedMessageReachesTheListenerWithItsPorts() {
        List<PortMessage> received = new ArrayList<>();
        WebMessageCompat listener = new WebMessageCompat(9, (message.MessageListener) received::add);
        InvocationHandler port = (proxy, method, args) -> null;
        InvocationHandler payload = (proxy, method, args) -> {
            switch (method.getName()) {
                case "getPorts": return new InvocationHandler[] {port};
                case "getData": return "{\"fuel\":\"RON95\"}";
                default: return null;
            }
        };
        // Runs the callable handed to getOrCreatePeer and returns its result, so the listener's
        // wrapper for the port is actually built.
        InvocationHandler reply = (proxy, method, args) -> method.getName().equals("getOrCreatePeer") ? ((Callable<?>) args[0]).call() : null;

        listener.onPostMessage(new WebView(RuntimeEnvironment.getApplication()), payload, Uri.parse("https://fuel.example"), true, reply);

        assertEquals("{\"fuel\":\"RON95\"}", received.get(0).getData());
        assertNull(received.get(0).getArrayBuffer());
        // The single port reaches the listener wrapped as a WebMessageCompat of kind 6.
        assertEquals(6, ((WebMessageCompat) received.get(0).getPorts()[0]).kind);
    }
}
