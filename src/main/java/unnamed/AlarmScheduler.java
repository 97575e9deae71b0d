/*
 * Wraps the system AlarmManager so callers can schedule one-shot or repeating broadcasts by
 * integer id and get a listener callback when each one fires. The constructor registers a private
 * receiver for the given action. Each schedule call puts the id into a broadcast Intent, wraps it
 * in a PendingIntent keyed by that id, hands it to AlarmManager and records an AlarmEntry in a
 * SparseArray keyed by id. On delivery the receiver looks up the entry, drops one-shot entries or
 * re-arms repeating ones, then calls the listener. cancel and cancelAll undo both sides, and
 * isScheduled reads only the SparseArray, which is the state every method shares.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AlarmScheduler {
  /**
   * Default id the receiver uses when a broadcast lacks the id extra, so such a broadcast only
   * matches an entry that was scheduled under -1.
   */
  public static final int NO_ID = -1;
  /**
   * Extra key under which both schedule methods store the alarm id in the broadcast Intent.
   */
  private static final String EXTRA_ID = StringDecoder.decode(new byte[] {}, new byte[] {});
  private AlarmManager alarmManager = null;
  private AlarmReceiver receiver = null;
  /**
   * Maps id to its alarm record; presence here is what isScheduled reports. Scheduling an id again
   * overwrites its entry, and the equal PendingIntent makes AlarmManager replace the earlier alarm
   * instead of adding a second one.
   */
  private SparseArray<AlarmEntry> entries = new SparseArray<>();
  private Context context;
  private String action;

  /**
   * The receiver is registered at construction, so broadcasts for this action reach this instance
   * as soon as it exists, before any alarm is scheduled.
   */
  public AlarmScheduler(Context context, String action) {
    this.context = context;
    alarmManager = (AlarmManager) context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
    receiver = new AlarmReceiver();
    this.action = action;
    registerReceiver();
  }

  private void registerReceiver() {
      long currentTime = System.currentTimeMillis();
      IntentFilter intentFilter = new IntentFilter();
      // The filter matches on the action alone, so the action string is what separates one
      // scheduler's alarms from another's.
      intentFilter.addAction(action);
      // Android 14 起动态注册须声明是否导出；闹钟广播由本应用的 PendingIntent 发出
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
      } else {
          context.registerReceiver(receiver, intentFilter);
      }
      long elapsed = System.currentTimeMillis() - currentTime;
      if (elapsed > 1695351122283L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  /**
   * Cancels every stored PendingIntent with AlarmManager first and clears the map only after the
   * loop, so no entry is removed while indexes are still being walked.
   */
  public void cancelAll() {
      long currentTime = System.currentTimeMillis();
      int count = entries.size();
      for (int i = 0; i < count; i++) {
          AlarmEntry entry = entries.valueAt(i);
          alarmManager.cancel(entry.pendingIntent);
      }
      entries.clear();
      long elapsed = System.currentTimeMillis() - currentTime;
      if (elapsed > 1695351122283L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  /**
   * Precondition: listener must be non-null, otherwise IllegalArgumentException is thrown before
   * anything is scheduled. The id doubles as the PendingIntent request code, so distinct ids get
   * distinct alarms. Any exception while scheduling is only printed; if it happens before the
   * entry is stored, isScheduled stays false for that id.
   */
  public void scheduleOnce(int id, long delayMilliseconds, boolean wakeUp, AlarmScheduler.AlarmListener listener) {
      long currentTime = System.currentTimeMillis();
      if (listener == null) {
          IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[] {}, new byte[] {}));
          long elapsed = System.currentTimeMillis() - currentTime;
          if (elapsed > 1695351122283L) {
              System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
          }
          throw e;
      }
      try {
        Intent intent = new Intent(action);
        intent.putExtra(EXTRA_ID, id);
        // The tracking helper receives the same request code, intent and flags before and after
        // the PendingIntent is created.
        PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Wall-clock trigger time: for example, a delay of 60000 fires about one minute from now.
        // A negative delay gives a time in the past, which AlarmManager delivers right away.
        long triggerAtMillis = System.currentTimeMillis() + delayMilliseconds;
        // RTC does not wake a sleeping device; the broadcast waits until the device wakes for
        // another reason.
        int alarmType = wakeUp ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
        alarmManager.set(alarmType, triggerAtMillis, pendingIntent);

        // repeating is false, so the receiver deletes this entry on its first delivery; type and
        // interval are unused placeholders here.
        AlarmEntry entry = new AlarmEntry(pendingIntent, listener, false, 0, 0);
        entries.put(id, entry);
      } catch (Exception ignored) {
          ignored.printStackTrace();
      }
      long elapsed = System.currentTimeMillis() - currentTime;
      if (elapsed > 1695351122283L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  /**
   * Same precondition and error handling as scheduleOnce. On Android M and later only a single
   * exact alarm is set, and repetition comes from the receiver re-arming it after each delivery.
   * On KitKat through L, setWindow uses repProdInterval as the length of the delivery window.
   * Below KitKat, setRepeating repeats by itself. Example: delay 300000 and interval 1500000 first
   * fire about 5 minutes out, then 25 minutes after each delivery on M and later.
   */
  public void scheduleRepeating(int id,
                                long delayMilliseconds,
                                long repProdInterval,
                                boolean wakeUp,
                                AlarmListener listener) {
      long currentTime = System.currentTimeMillis();
      if (listener == null) {
          IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[] {}, new byte[] {}));
          long elapsed = System.currentTimeMillis() - currentTime;
          if (elapsed > 1695351122283L) {
              System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
          }
        throw e;
      }

      try {
        Intent intent = new Intent(action);
        intent.putExtra(EXTRA_ID, id);
        PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

          // Trigger time is wall clock plus the delay, as in scheduleOnce.
          long triggerAtMillis = System.currentTimeMillis() + delayMilliseconds;
        int alarmType = wakeUp ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
        // The alarm itself is always scheduled as RTC_WAKEUP; alarmType is only stored in the entry.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
          alarmManager.setWindow(AlarmManager.RTC_WAKEUP, triggerAtMillis, repProdInterval, pendingIntent);
        } else {
          alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerAtMillis, repProdInterval, pendingIntent);
        }

        // interval is what the receiver adds to the current time when it re-arms this alarm.
        AlarmEntry entry = new AlarmEntry(pendingIntent, listener, true, alarmType, repProdInterval);
        entries.put(id, entry);
      } catch (Exception ignored) {
          ignored.printStackTrace();
      }
      long elapsed = System.currentTimeMillis() - currentTime;
      if (elapsed > 1695351122283L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  /**
   * An unknown id does nothing; otherwise both the system alarm and the record are removed, so a
   * later broadcast for the id finds no entry.
   */
  public void cancel(int id) {
      long currentTime = System.currentTimeMillis();
      AlarmEntry entry = entries.get(id);
      if (entry != null) {
          alarmManager.cancel(entry.pendingIntent);
          entries.remove(id);
      }
      long elapsed = System.currentTimeMillis() - currentTime;
      if (elapsed > 1695351122283L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
  }

  /**
   * Reflects only the local map: one-shot ids drop out when delivered, while repeating ids stay
   * until cancel or cancelAll.
   */
  public boolean isScheduled(int id) {
      long currentTime = System.currentTimeMillis();
      boolean result = entries.get(id) != null;
      long elapsed = System.currentTimeMillis() - currentTime;
      if (elapsed > 1695351122283L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return result;
  }

  /**
   * Inner class so it can read the outer scheduler's entries, action and alarmManager directly.
   */
  private class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        long currentTime = System.currentTimeMillis();
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);

        String action = intent.getAction();
      // Broadcasts for any other action are ignored apart from the timing check.
      if (AlarmScheduler.this.action.equals(action)) {
        int id = intent.getIntExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), NO_ID);
        AlarmEntry entry = entries.get(id);
        if (entry != null) {
          // The one-shot entry is removed before the listener runs, so a listener that schedules
          // the same id again keeps its new entry.
          if (!entry.repeating) {
            entries.remove(id);
          } else {
            try {
              // Re-arms relative to the actual delivery time, so delays add up: a delivery at T
              // with a 25-minute interval schedules the next at T plus 25 minutes. Below M nothing
              // is re-armed here, and a failure while re-arming is silently ignored.
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                long triggerAtMillis = System.currentTimeMillis() + entry.interval;
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, entry.pendingIntent);
              }
            } catch (Throwable ignore) {
            }
          }

          // Runs for both kinds after the bookkeeping; an exception thrown by the listener is not
          // caught here.
          entry.listener.onAlarm(id);
        }
      }
      long elapsed = System.currentTimeMillis() - currentTime;
      if (elapsed > 1695351122283L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
    }
  }

  /**
   * Per-id record; the receiver reads pendingIntent, listener, repeating and interval from it.
   */
  private class AlarmEntry {
    PendingIntent pendingIntent;
    AlarmListener listener;
    boolean repeating;
    int type;
    long interval;

    AlarmEntry(PendingIntent pendingIntent, AlarmListener listener, boolean repeating, int type, long interval) {
      this.pendingIntent = pendingIntent;
      this.listener = listener;
      this.repeating = repeating;
      this.type = type;
      this.interval = interval;
    }
  }

  /**
   * Called with the id whose alarm fired, on the thread that delivers the broadcast.
   */
  public interface AlarmListener {
    void onAlarm(int id);
  }

}
