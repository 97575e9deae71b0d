package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import cn.tongdun.android.shell.FMAgent;

import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.utils.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The base layer's rules: the device-id group code, the install channel, the device fingerprint and its
 * cache, the session's restore, date formats and the delayed callback.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseLayerTest {

    @Test
    public void deviceIdGroupRules() {
        // group = 1 + (char code, a-f read as 10-15) % 8; tail = 1 + (last three hex digits) / 41
        assertEquals(1, TokenUtils.charCodeMod8('0'));
        assertEquals(3, TokenUtils.charCodeMod8('a'));
        assertEquals(8, TokenUtils.lastCharCode("12f"));
        assertEquals(777, TokenUtils.lastCharCode(""));
        assertEquals(68, TokenUtils.tailCode("abc"));
        assertEquals(1, TokenUtils.tailCode("ab"));
        // the code for group 3, sequence 1: the first hex number 0..40 whose last digit falls in group 3
        String code = TokenUtils.buildCode("31");
        assertTrue(code.endsWith("2"));
        assertEquals(3, TokenUtils.lastCharCode(code));
        assertEquals("", TokenUtils.buildCode("x"));
    }

    @Test
    public void channelComesFromTheApkOrFallsBackToTheDefault() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File apk = File.createTempFile("app", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.closeEntry();
            zip.setComment("15123");
        }
        app.getApplicationInfo().sourceDir = apk.getPath();
        ChannelUtils.channel = null;
        ChannelResolver.channel = null;
        assertEquals("15123", ChannelUtils.getChannel(app));
        assertEquals("15123", ChannelResolver.getChannel(app));

        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.closeEntry();
            zip.setComment("store");
        }
        ChannelUtils.channel = null;
        assertEquals(String.valueOf(Constants.DEFAULT_CHANNEL_ID), ChannelUtils.getChannel(app));
        // channel ranges map to their (hidden) labels; codes outside every range stay as they are
        assertEquals(ChannelHelper.labelRange15100, ChannelHelper.mapCodeToLabel("15123"));
        assertEquals("20000", ChannelHelper.mapCodeToLabel("20000"));
        ChannelUtils.channel = null;
        ChannelResolver.channel = null;
    }

    @Test
    public void fingerprintReachesTheWaitingCallerAndAnExpiredCacheIsNotUsed() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        DeviceIdManager.primaryResult = null;
        DeviceIdManager.secondaryResult = null;
        // nothing from the SDK, the stored one older than 7 days and no wait: answered at once, empty
        KeyValueStore.setCount(0);
        AtomicReference<String> now = new AtomicReference<>();
        DeviceIdManager.requestDeviceId(now::set);
        assertEquals("", now.get());

        // a wait is stored: the caller waits, and the SDK's fingerprint reaches it when it comes
        KeyValueStore.setCount(60_000);
        AtomicReference<String> later = new AtomicReference<>();
        DeviceIdManager.requestDeviceId(later::set);
        assertEquals(null, later.get());
        DeviceIdManager.init(app);
        long deadline = System.currentTimeMillis() + 5000;
        while (later.get() == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(FMAgent.onEvent(app), later.get());
        assertEquals(later.get(), DeviceIdManager.getDeviceId());
        KeyValueStore.getStore().clear();
    }

    /** A stored account id beyond the int user id's range is not taken back, and the restore does not throw. */
    @Test
    public void sessionRestoreSkipsAnAccountIdBeyondTheUserIdRange() throws Exception {
        VipGiftManagerTest.restart(UserSession.class);
        RuntimeEnvironment.getApplication().getSharedPreferences("basis_user_session", 0).edit()
                .putLong("uid", 3_000_000_000L).commit();
        ComponentProvider.getInstance().sessionModule().restore();
        assertEquals(0, UserSession.getInstance().getUserId());
    }

    /** A pattern's formatter serves the locale it is asked for, not the first one it was made with. */
    @Test
    public void dateFormatKeepsEachLocale() {
        Date date = new Date(0);
        assertEquals("January", DateFormatUtils.formatDateWith(date, "MMMM", Locale.US));
        assertEquals("janvier", DateFormatUtils.formatDateWith(date, "MMMM", Locale.FRANCE));
    }

    /** The default result stands in for a late one: the delegate hears once. */
    @Test
    public void delayedCallbackAnswersOnce() {
        List<String> heard = new ArrayList<>();
        DelayedResultCallback<String> callback = new DelayedResultCallback<>(heard::add, 100, "default");
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        callback.onResult("late");
        assertEquals(Collections.singletonList("default"), heard);
    }
}
