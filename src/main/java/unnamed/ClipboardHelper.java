/*
 * Reads and writes plain text on the system clipboard through a ClipboardManager obtained from the
 * given context. Both static methods look up the manager again on each call. When that lookup
 * yields null, reading returns null and writing does nothing.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import com.syvetor.vipgift.StringDecoder;

public class ClipboardHelper {

    public static String getClipboardText(Context context) {
        long startTime = System.currentTimeMillis();
        // The looked-up service is cast to ClipboardManager, so the decoded name must resolve to
        // the clipboard service or the cast throws ClassCastException.
        ClipboardManager manager = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (manager == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1695351122957L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // On Android 10 and later this is null unless the app has focus or is the default input
        // method, which leads to a null return below.
        ClipData clipData = manager.getPrimaryClip();
        String text = null;
        // Only the first item is read and any further items in a multi-item clip are ignored; an
        // empty clip leaves text null.
        if (clipData != null && clipData.getItemCount() > 0) {
            ClipData.Item item = clipData.getItemAt(0);
            if (item != null) {
                // items holding only a URI or an intent have no text
                CharSequence itemText = item.getText();
                if (itemText != null) {
                    text = itemText.toString();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    public static void copyToClipboard(Context context, String text) {
        long startTime = System.currentTimeMillis();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The decoded string is the clip's user-visible label, not its content; text becomes the
        // clip's single plain-text item, even when the manager turns out to be null and nothing is
        // written.
        ClipData clip = ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122957L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
