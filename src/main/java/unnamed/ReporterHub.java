/*
 * Fans each ad event out to a fixed set of six reporters by submitting one AsyncRunner task per
 * reporter, and forwards any value a reporter passes to its callback to DeviceActivateManager
 * together with that reporter's id. dispatch sends a loaded ad to every reporter's report method,
 * while dispatchAll calls every reporter's execute method with no ad. The hub is a lazily built
 * singleton whose reporter list is filled once in the constructor and not changed afterwards.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.deviceActivate.DeviceActivateManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 事件分发，将事件分发给多个上报器
 */
public class ReporterHub implements EventDispatcher {

    /**
     * 单例
     */
    public static ReporterHub getInstance() {
        long startTime = System.currentTimeMillis();
        // HubHolder is initialised by the JVM on first access, so the hub and all its reporters
        // are built once, on the first getInstance call.
        ReporterHub instance = HubHolder.INSTANCE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122210L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Filled only in the constructor; every dispatch and dispatchAll call walks it in this
     * insertion order when submitting tasks.
     */
    private final List<AdReporter> reporters = new ArrayList<>();

    /**
     * Each reporter is created once here, so state such as EcpmAccumulator's totals lives as long
     * as the hub; AdRevenueTracker is reached through its own getInstance.
     */
    private ReporterHub() {
        reporters.add(AdRevenueTracker.getInstance());
        reporters.add(new EcpmAccumulator());           // 累计ecpm和arpu
        reporters.add(new EcpmReportLoader());
        reporters.add(new EcpmCallbackLoader());
        reporters.add(new PositionCounterLoader());
        reporters.add(new ShowCountReporter());         // 展示次数
    }

    /**
     * 将事件分发到具体的上报器
     */
    @Override
    public void dispatch(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // A null loader is dropped before any task is submitted, so no reporter sees it.
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1695351122210L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (AdReporter reporter : reporters) {
            // Each reporter is submitted as a separate AsyncRunner task, all capturing the same
            // loader.
            AsyncRunner.execute(
                    () -> reportTo(reporter, adLoader)
            );
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122210L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报事件
     */
    private void reportTo(AdReporter reporter, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // A fresh callback per call ties each returned value to the reporter that produced it
        // through getId.
        reporter.report(adLoader, new AdReporter.ResultCallback() {
            @Override
            public void onResult(String s) {
                long callbackStart = System.currentTimeMillis();
                // The value string goes out unchanged with the reporter's id, for example the arpu
                // text from EcpmAccumulator with id 10029.
                DeviceActivateManager.getInstance().report(reporter.getId(), s);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1695351122210L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122210L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 触发所有上报器的完整事件，全量上报
     */
    @Override
    public void dispatchAll() {
        long startTime = System.currentTimeMillis();
        // Unlike dispatch, no loader is needed; each reporter's execute decides whether to call
        // back, as ShowCountReporter does and EcpmAccumulator does not.
        for (AdReporter reporter : reporters) {
            AsyncRunner.execute(
                    () -> executeOn(reporter)
            );
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122210L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void executeOn(AdReporter reporter) {
        long startTime = System.currentTimeMillis();
        reporter.execute(new AdReporter.ResultCallback() {
            @Override
            public void onResult(String s) {
                long callbackStart = System.currentTimeMillis();
                DeviceActivateManager.getInstance().report(reporter.getId(), s);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1695351122210L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122210L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static class HubHolder {
        private static final ReporterHub INSTANCE = new ReporterHub();
    }
}
