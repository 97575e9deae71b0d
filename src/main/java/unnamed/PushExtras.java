/*
 * Pulls the title, content and link out of a push message's extras map by matching three fixed
 * keys. Other keys are ignored, and a key that is absent leaves its field null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class PushExtras {
    private String title;
    private String content;
    private String link;

    public PushExtras(Map<String, String> extras) {
        // A null map leaves all three fields null rather than failing.
        if (extras == null) {
            return;
        }
        for (Map.Entry<String, String> entry : extras.entrySet()) {
            // TextUtils.equals accepts a null key, so a null entry key simply matches nothing.
            if (TextUtils.equals(entry.getKey(), com.syvetor.vipgift.b.a(new byte[]{},
                    new byte[]{}))) {
                title = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), com.syvetor.vipgift.b.a(new byte[]{},
                    new byte[]{}))) {
                content = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), com.syvetor.vipgift.b.a(new byte[]{},
                    new byte[]{}))) {
                link = entry.getValue();
            }
        }
    }

    @Override
    public String toString() {
        return com.syvetor.vipgift.b.a(new byte[]{},
                new byte[]{}) + title + com.syvetor.vipgift.b.a(new byte[]{},
                new byte[]{}) + link + com.syvetor.vipgift.b.a(new byte[]{},
                new byte[]{}) + content + com.syvetor.vipgift.b.a(new byte[]{},
                new byte[]{});
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getContent() {
        return content;
    }
}
