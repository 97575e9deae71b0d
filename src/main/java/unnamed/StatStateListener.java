/*
 * Integer state codes plus a callback that `StatScheduler` uses to schedule delayed flushes.
 */
package unnamed;

interface StatStateListener {
    int STATE_INIT = 1;
    int STATE_IDLE = 2;
    int STATE_EVENT = 3;

    void onStateChanged(int state);
}
