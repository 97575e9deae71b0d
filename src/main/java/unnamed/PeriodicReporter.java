/*
 * Runs a repeating wake-up alarm that periodically flushes pending reports and sends a statistics
 * event. start obtains a scheduler from AlarmSchedulerRegistry once, cancels any earlier alarm
 * with id 4, and schedules id 4 to fire first after SHORT_INTERVAL and then at LONG_INTERVAL
 * spacing. Each firing dispatches ReporterHub, sends a JSON event through AdStatisticsReporter and
 * logs a timestamp. Logging goes to logcat in debug mode and to TagLogger when log writing is
 * enabled.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;

import com.telmeno.core.adcore.core.AdContext;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

public class PeriodicReporter {
  private static final String TAG = StringDecoder.decode(new byte[] {}, new byte[] {});
  private static Timer timer;

  /**
   * 1000 * 60 * 5 = 300000 ms, used as the delay before the first firing.
   */
  private static final int SHORT_INTERVAL  = (int) (1000 * 60 * 5); //5分钟
  /**
   * 1000 * 60 * 25 = 1500000 ms, used as the repeat interval.
   */
  private static final int LONG_INTERVAL = (int) (1000 * 60 * 25);  //25分钟
  private static AlarmScheduler scheduler = null;

  static void checkContext(Context context) {
      long currentTime = System.currentTimeMillis();
      checkContextInternal(context);
      long elapsed = System.currentTimeMillis() - currentTime;
      if (elapsed > 1695351122284L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  static void report(String msg) {
      long currentTime = System.currentTimeMillis();
      log(msg);
      long elapsed = System.currentTimeMillis() - currentTime;
      if (elapsed > 1695351122284L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  /**
   * The two sinks are independent, and the null check on getParams keeps logging from throwing
   * before the params are set.
   */
  private static void log(String msg) {
      long currentTime = System.currentTimeMillis();
      if(AdContext.isDebugMode()) {
      Log.i(StringDecoder.decode(new byte[] {}, new byte[] {}), msg);
    }
    if(AdContext.getParams() != null && AdContext.getParams().isLogWriteEnabled()) {
      TagLogger.createTag(TAG).appendLine(msg);
    }
      long elapsed = System.currentTimeMillis() - currentTime;
      if (elapsed > 1695351122284L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  private static void checkContextInternal(Context context) {
      long currentTime = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - currentTime;
      if (elapsed > 1695351122284L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  /**
   * Safe to call again: the existing id 4 alarm is cancelled before it is rescheduled. The
   * scheduler is cached statically, so the first call decides which named scheduler is used.
   */
  public static void start() {
      long currentTime = System.currentTimeMillis();
      if (scheduler != null) {
      scheduler.cancel(4);
    } else {
      // If the registry does not exist yet, getApplication must be non-null, because the registry
      // constructor calls getApplicationContext on it.
      scheduler =
        AlarmSchedulerRegistry.getInstance(AdContext.getApplication()).getScheduler(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    log(formatCurrentDate() + StringDecoder.decode(new byte[] {}, new byte[] {}));
    // Example: started at 12:00, the alarm fires near 12:05, then about every 25 minutes after
    // each delivery on Android M and later. Anything else that uses id 4 on this scheduler would
    // be replaced.
    scheduler.scheduleRepeating(4, SHORT_INTERVAL, LONG_INTERVAL, true, new AlarmScheduler.AlarmListener() {

      @Override
      public void onAlarm(int id) {
          long currentTime = System.currentTimeMillis();
          Application application = AdContext.getApplication();
        // Without an application the dispatch and the statistics event are skipped, but the
        // timestamp line is still reported.
        if (application != null) {
          ReporterHub.getInstance().dispatchAll();

          JSONObject data = new JSONObject();
          // An empty JSON object is sent, so the event carries only its name.
          AdStatisticsReporter.report(StringDecoder.decode(new byte[] {}, new byte[] {}), data);
          checkContext(application);
        }
          report(formatCurrentDate() + StringDecoder.decode(new byte[] {}, new byte[] {}));
          long elapsed = System.currentTimeMillis() - currentTime;
          if (elapsed > 1695351122284L) {
              System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
          }
      }
    });
      long elapsed = System.currentTimeMillis() - currentTime;
      if (elapsed > 1695351122284L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  /**
   * A new formatter is built on each call, since SimpleDateFormat is not thread-safe; it uses the
   * default locale and time zone.
   */
  public static String formatCurrentDate(){
      long currentTime = System.currentTimeMillis();
      Date date  = new Date();
    SimpleDateFormat   formatter = new SimpleDateFormat(StringDecoder.decode(new byte[] {}, new byte[] {}));
    String result = formatter.format(date);
      long elapsed = System.currentTimeMillis() - currentTime;
      if (elapsed > 1695351122284L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return result;
  }
}
