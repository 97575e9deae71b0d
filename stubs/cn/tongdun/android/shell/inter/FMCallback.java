package cn.tongdun.android.shell.inter;

/**
 * Stand-in for the Tongdun SDK callback (not served by the registry): receives the device fingerprint.
 */
public interface FMCallback {
    void onEvent(String blackBox);
}
