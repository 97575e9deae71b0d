/*
 * Builds a text summary of the current process's memory and offers a static helper that works on
 * the input method manager through reflection. The constructor resolves, once, a method taking an
 * int array and keeps it with the activity manager and the process id. getMemoryInfoString calls
 * it through getProcessMemoryInfo, adds Java runtime and native heap sizes, and returns null when
 * that lookup or call fails. hideSoftInput shares none of this state.
 */
package com.syvetor.basis.crashreport;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 内存工具
 */
public class MemoryUtil {
    /**
     * Stays null if the lookup in the constructor fails, which makes every memory summary null.
     */
    private Method getMemoryInfoMethod = null;
    private ActivityManager activityManager = null;
    /**
     * Holds only this process's id, so the reflected call returns one entry.
     */
    private int[] pids = null;

    public MemoryUtil(Context context) {
        try {
            // Any exception here is swallowed, so fields not yet set stay null instead of
            // construction failing.
            activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            pids = new int[]{
                    android.os.Process.myPid()
            };
            Class<?> clz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getMemoryInfoMethod = clz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int[].class);
        } catch (Exception e) {
        }
    }

    private Debug.MemoryInfo getProcessMemoryInfo() {
        if (getMemoryInfoMethod != null) {
            try {
                // The int array is passed as the single argument of the reflected call; any
                // failure falls through to null.
                Debug.MemoryInfo[] info = (Debug.MemoryInfo[]) getMemoryInfoMethod.invoke(activityManager, new Object[]{pids});
                return info[0];
            } catch (Exception e) {
            }
        }
        return null;
    }

    public String getMemoryInfoString() {
        Debug.MemoryInfo meminfo = getProcessMemoryInfo();
        String meminfoString = null;
        if (meminfo != null) {
            // The Dalvik, native and other groups each give PSS, shared dirty and private dirty
            // counts, in this order.
            meminfoString = StringDecoder.decode(new byte[]{}, new byte[]{}) + meminfo.dalvikPss
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + meminfo.dalvikSharedDirty
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + meminfo.dalvikPrivateDirty

                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + meminfo.nativePss
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + meminfo.nativeSharedDirty
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + meminfo.nativePrivateDirty

                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + meminfo.otherPss
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + meminfo.otherSharedDirty
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + meminfo.otherPrivateDirty
                    + StringDecoder.decode(new byte[]{}, new byte[]{});

            // Each value is read once, so used memory below comes from the same two readings.
            long runtimeTotalMem = Runtime.getRuntime().totalMemory();
            long runtimeFeeMem = Runtime.getRuntime().freeMemory();
            // Divided twice by 1024 for megabytes: 16777216 bytes gives 16.0.
            meminfoString += StringDecoder.decode(new byte[]{}, new byte[]{}) + (runtimeTotalMem) / 1024.0f / 1024
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            meminfoString += StringDecoder.decode(new byte[]{}, new byte[]{}) + (runtimeTotalMem - runtimeFeeMem) / 1024.0f / 1024
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            // Divided only once, so free memory is in kilobytes: 2097152 bytes gives 2048.0.
            meminfoString += StringDecoder.decode(new byte[]{}, new byte[]{}) + (runtimeFeeMem) / 1024.0f
                    + StringDecoder.decode(new byte[]{}, new byte[]{});

            // Shifting right by 10 divides by 1024 and drops the remainder, so 5000 bytes gives 4.
            long nativeHeapSize = Debug.getNativeHeapSize() >> 10;
            long nativeHeapAllocatedSize = Debug.getNativeHeapAllocatedSize() >> 10;
            long nativeHeapFreeSize = Debug.getNativeHeapFreeSize() >> 10;
            meminfoString += StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeHeapSize
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeHeapAllocatedSize
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeHeapFreeSize
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return meminfoString;
    }

    /**
     * 通过反射调用输入法管理器的方法，并清除其持有的视图引用，最多尝试四次
     */
    public static void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        // If the manager is null, the loop goes on with no exception, so that case also uses up
        // every attempt.
        int count = 0;
        while (true) {
            count++;
            if (count == 5) {
                return;
            }
            try {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (imm != null) {
                    // getMethod finds only public methods; the argument is the window token of the
                    // decor view.
                    Method m = InputMethodManager.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), IBinder.class);
                    if (m != null) {
                        m.invoke(imm, activity.getWindow().getDecorView().getWindowToken());
                    }
                    // getDeclaredField also finds non-public fields, hence setAccessible before
                    // setting the field to null.
                    final Field view = InputMethodManager.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (view != null) {
                        view.setAccessible(true);
                        view.set(imm, null);
                        return;
                    }
                }
            } catch (Exception e) {
                // Any exception counts as one failed attempt, and the loop tries again.
                continue;
            }
        }
    }
}
