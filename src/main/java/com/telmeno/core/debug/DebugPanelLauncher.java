/*
 * Builds a debug panel of four copyable text items from a shared checker's results and a summary,
 * and shows it through the debug tools host. The constructor initialises the singleton
 * DebugChecker with the activity, so showDebugPanel must only be called on a constructed launcher.
 * The first item lists the checker's check results. The second shows the standard summary. The
 * last two share the status results, split by whether a result's code is the Integer.MIN_VALUE
 * sentinel. All list items use the same line format, and their titles come from decoded strings.
 */
package com.telmeno.core.debug;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debug.check.DebugCheckResult;
import com.telmeno.core.debug.check.DebugChecker;
import com.telmeno.core.debugtools.DebugToolsHost;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemCopyFac;
import com.telmeno.core.standard.Standard;

import java.util.List;

class DebugPanelLauncher {

    /**
     * A process-wide singleton, so every launcher reads and initialises the same checker state.
     */
    private final DebugChecker checker = DebugChecker.getInstance();

    /**
     * Runs init every time a launcher is built, before showDebugPanel reads any results, so the
     * results come from the latest activity passed in.
     */
    public DebugPanelLauncher(Activity activity) {
        checker.init(activity);
    }

    void showDebugPanel() {
        DebugModelItem version = new DebugModelItemCopyFac()
                .create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String defaultValue() {
                        StringBuilder sb = new StringBuilder();
                        // Each result goes on its own line. A result with an empty label shows
                        // only its value, and a labelled one shows label, decoded separator and
                        // value. For results (label "a", value "1") and (label "", value "2") the
                        // builder holds "\na<sep>1\n2".
                        List<DebugCheckResult> checkResults = checker.getCheckResults();
                        for (DebugCheckResult checkResult : checkResults) {
                            if (TextUtils.isEmpty(checkResult.label)) {
                                sb.append('\n');
                                sb.append(checkResult.value);
                                continue;
                            }
                            sb.append('\n');
                            sb.append(checkResult.label);
                            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            sb.append(checkResult.value);
                        }
                        // trim removes the leading newline added before the first entry; an empty
                        // result list yields an empty string.
                        return sb.toString().trim();
                    }
                });
        DebugModelItem gradleConfig = new DebugModelItemCopyFac()
                .create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String defaultValue() {
                        // The summary is passed through unchanged, with no formatting applied.
                        return Standard.getSummary();
                    }
                });

        // results with code Integer.MIN_VALUE are listed here, all others in the next item
        DebugModelItem fallback = new DebugModelItemCopyFac()
                .create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String defaultValue() {
                        StringBuilder sb = new StringBuilder();
                        List<DebugCheckResult> checkResults = checker.getStatusResults();
                        for (DebugCheckResult checkResult : checkResults) {
                            // Only sentinel-coded results pass this check; labelled and unlabelled
                            // entries are formatted the same way as in the first item.
                            if (checkResult.code == Integer.MIN_VALUE) {
                                if (TextUtils.isEmpty(checkResult.label)) {
                                    sb.append('\n');
                                    sb.append(checkResult.value);
                                    continue;
                                }
                                sb.append('\n');
                                sb.append(checkResult.label);
                                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                sb.append(checkResult.value);
                            }
                        }
                        return sb.toString().trim();
                    }
                });
        DebugModelItem success = new DebugModelItemCopyFac()
                .create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String defaultValue() {
                        StringBuilder sb = new StringBuilder();
                        List<DebugCheckResult> checkResults = checker.getStatusResults();
                        for (DebugCheckResult checkResult : checkResults) {
                            // This is the exact complement of the fallback filter, so each status
                            // result appears in exactly one of the two items.
                            if (checkResult.code != Integer.MIN_VALUE) {
                                if (TextUtils.isEmpty(checkResult.label)) {
                                    sb.append('\n');
                                    sb.append(checkResult.value);
                                    continue;
                                }
                                sb.append('\n');
                                sb.append(checkResult.label);
                                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                sb.append(checkResult.value);
                            }
                        }
                        return sb.toString().trim();
                    }
                });

        // Items are appended in this order, so the panel lists version, config, fallback and then
        // success.
        DebugModel model = DebugModel.newDebugModel(Utils.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(version)
                .appendItem(gradleConfig)
                .appendItem(fallback)
                .appendItem(success);

        // The host is built from the application context rather than the activity; the model is
        // added and the host is shown at once.
        DebugToolsHost.of(Utils.getApp())
                .addModel(model).show();
    }
}
