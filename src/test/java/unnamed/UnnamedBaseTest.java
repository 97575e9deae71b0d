package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnnamedBaseTest {

    @Test
    public void cipherEngineRoundTripsAndRejectsShortInput() {
        byte[] plain = "{\"userId\":\"42\"}".getBytes(StandardCharsets.UTF_8);
        byte[] sealed = CipherEngine.encrypt(plain, 1);
        assertEquals(1, sealed[0]);
        assertFalse(new String(sealed, StandardCharsets.ISO_8859_1).contains("userId"));
        assertArrayEquals(plain, CipherEngine.decrypt(sealed));
        assertNull(CipherEngine.decrypt(new byte[]{1, 2}));
    }

    @Test
    public void textEncodingWrapsOnlyWhenNotConfigured() {
        byte[] data = new byte[120];
        String wrapped = TextEncoding.encoding().encode(data);
        String single = TextEncoding.encoding().configured().encode(data);
        assertTrue(wrapped.contains("\n"));
        assertFalse(single.contains("\n"));
        assertArrayEquals(data, TextEncoding.decoding().decode(wrapped));
        assertArrayEquals(data, TextEncoding.decoding().decode(single));
    }

    @Test
    public void chainPassesMessageOnUntilOneHandles() {
        List<String> tried = new ArrayList<>();
        BaseChainHandler first = handler("first", false, tried);
        BaseChainHandler second = handler("second", true, tried);
        BaseChainHandler third = handler("third", true, tried);
        first.setNext(second);
        second.setNext(third);
        Context context = RuntimeEnvironment.getApplication();

        assertTrue(first.handle(context, "{}"));
        assertEquals("[first, second]", tried.toString());

        tried.clear();
        BaseChainHandler lone = handler("lone", false, tried);
        assertFalse(lone.handle(context, "{}"));
    }

    private static BaseChainHandler handler(String name, boolean takes, List<String> tried) {
        return new BaseChainHandler() {
            @Override
            public boolean tryHandle(Context context, String message) {
                tried.add(name);
                return takes;
            }
        };
    }
}
