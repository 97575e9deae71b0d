/*
 * Keeps one process-wide cache of AlarmScheduler instances keyed by name, so each name maps to a
 * single scheduler and therefore to a single registered receiver. A new scheduler's action is
 * built from the package name, a separator and the name, which keeps the actions of different
 * names apart within the app.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.util.HashMap;

public class AlarmSchedulerRegistry {
  private static AlarmSchedulerRegistry instance;
  private HashMap<String, AlarmScheduler> schedulers = new HashMap<>();
  private Context context;
  private static final String SEPARATOR = StringDecoder.decode(new byte[] {}, new byte[] {});

  /**
   * The application context is kept when available, so the static singleton does not hold an
   * Activity alive.
   */
  private AlarmSchedulerRegistry(Context context) {
    Context appContext = context.getApplicationContext();
    this.context = appContext != null ? appContext : context;
  }

  /**
   * The instance is created lazily without locking, and only the context from the first call is
   * used; later arguments are ignored.
   */
  public static AlarmSchedulerRegistry getInstance(Context context) {
      long currentTime = System.currentTimeMillis();
      if (instance == null) {
      instance = new AlarmSchedulerRegistry(context);
    }
    AlarmSchedulerRegistry alarmSchedulerRegistry = instance;
      long elapsed = System.currentTimeMillis() - currentTime;
      if (elapsed > 1695351122283L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
    return alarmSchedulerRegistry;
  }

  /**
   * A null or empty name returns null, so callers must check the result. Lookup and creation share
   * one lock, so concurrent callers asking for the same name get the same scheduler.
   */
  public AlarmScheduler getScheduler(String name) {
      long currentTime = System.currentTimeMillis();
      if (TextUtils.isEmpty(name)) {
      long elapsed = System.currentTimeMillis() - currentTime;
      if (elapsed > 1695351122283L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return null;
    }
    synchronized (schedulers) {
      AlarmScheduler scheduler = schedulers.get(name);
      if (scheduler == null) {
        scheduler = new AlarmScheduler(context, context.getPackageName() + SEPARATOR + name);
        schedulers.put(name, scheduler);
      }
      long elapsed = System.currentTimeMillis() - currentTime;
      if (elapsed > 1695351122284L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return scheduler;
    }
  }
}
