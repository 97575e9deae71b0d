/*
 * Builds an in-app debug menu with four entries, for trying splash, feed and general ad placements
 * by an ID the user types, plus a read-only entry that shows the last loaded ad's info. The
 * constructor wires each entry to an adapter, and show2 registers them as one model with
 * DebugToolsHost and opens it. The ad-test entry stores an AdWorker in a shared field. Its load
 * callbacks then ask the copy entry to refresh, and the copy entry reads that same field for its
 * text, so it is empty until an ad test has run.
 */
package com.telmeno.core.debug;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.base.common.ad.SceneAdRequest;
import com.telmeno.core.debugtools.DebugToolsHost;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemCopyFac;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.AdEventLogger;
import unnamed.TagLogger;

class AdDebugMenu {
    /**
     * Latest worker created by the ad-test entry; null until that entry first accepts a value, and
     * replaced on each later entry.
     */
    private AdWorker adWorker;
    /**
     * Used for the feed test launch and as the Toast context in the ad callbacks, so this menu
     * holds the Activity for as long as it lives.
     */
    private Activity activity;

    private DebugModelItem splashTestItem;
    private DebugModelItem adTestItem;
    private DebugModelItem feedTestItem;
    /**
     * Declared final and assigned last in the constructor; the other adapters only touch it from
     * callbacks that run after construction, so it is set by then.
     */
    private final DebugModelItemCopyFac.DebugModelItemCopy copyItem;

    AdDebugMenu(Activity activity) {
        this.activity = activity;
        // Edit entry whose accepted value is handed to SplashTestActivity as its parameter.
        splashTestItem = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEditAdapter() {
            @Override
            public String defaultValue() {
                long startTime = System.currentTimeMillis();

                final String value = StringDecoder.decode(new byte[]{}, new byte[]{});

                 long elapsed = System.currentTimeMillis() - startTime; if  (elapsed > 1695351122260L) { System.out.println (elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}

                return value;
            }

            // Returns false only when starting the activity throws; any exception is printed and
            // swallowed so the menu stays usable.
            @Override
            public boolean onChangeValue(Context context, String value) {
                long startTime = System.currentTimeMillis();
                try {
                    // Uses the Context supplied by the menu, unlike the feed entry, which launches
                    // from the stored activity.
                    SplashTestActivity.start(context, value);
                } catch (Exception e) {
                    e.printStackTrace();


                    long elapsed = System.currentTimeMillis() - startTime; if  (elapsed > 1695351122260L) { System.out.println (elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}

                    return false;
                }


                long elapsed = System.currentTimeMillis() - startTime; if  (elapsed > 1695351122260L) { System.out.println (elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}

                return true;
            }

            @Override
            public String showTitle() {
                long startTime = System.currentTimeMillis();

                final String title = StringDecoder.decode(new byte[]{}, new byte[]{});

                 long elapsed = System.currentTimeMillis() - startTime; if  (elapsed > 1695351122260L) { System.out.println (elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}

                return title;
            }

        });
        // Edit entry that treats the typed value as the scene for a SceneAdRequest and loads it
        // with a fresh AdWorker.
        adTestItem = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEditAdapter() {
            @Override
            public String defaultValue() {
                long startTime = System.currentTimeMillis();

                final String value = StringDecoder.decode(new byte[]{}, new byte[]{});

                 long elapsed = System.currentTimeMillis() - startTime; if  (elapsed > 1695351122261L) { System.out.println (elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}

                return value;
            }

            @Override
            public boolean onChangeValue(Context context, String value) {
                long startTime = System.currentTimeMillis();
                try {
                    // The field is assigned before load() runs, so the callbacks below and the
                    // copy entry read this worker through the field.
                    adWorker = new AdWorker(Utils.getApp(), new SceneAdRequest(value), null, new AdEventLogger() {
                        @Override
                        public void onAdLoaded() {
                            long startTime = System.currentTimeMillis();

                            // Base logger behaviour runs first in each callback, before the menu
                            // reacts.
                            super.onAdLoaded();

                            // Shows on whichever Activity is on top when loading finishes, not
                            // necessarily the stored one.
                            adWorker.show(ActivityUtils.getTopActivity());
                            // Refreshes the copy entry so its defaultValue re-reads getAdInfo from
                            // the worker that just loaded.
                            copyItem.getUpdateListener().update();

                            long elapsed = System.currentTimeMillis() - startTime; if  (elapsed > 1695351122260L) { System.out.println (elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}

                        }

                        @Override
                        public void onAdShowFailed() {
                            long startTime = System.currentTimeMillis();

                            super.onAdShowFailed();
                            // A load that succeeded but could not be shown yields only a Toast;
                            // the copy entry is not refreshed here.
                            Toast.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();

                            long elapsed = System.currentTimeMillis() - startTime; if  (elapsed > 1695351122260L) { System.out.println (elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}

                        }

                        @Override
                        public void onAdFailed(String message) {
                            long startTime = System.currentTimeMillis();

                            super.onAdFailed(message);
                            // The failure message is appended to the fixed prefix, so an empty
                            // message shows the prefix alone.
                            Toast.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}) + message, Toast.LENGTH_SHORT).show();
                            // Also refreshes on failure, so the copy entry reflects the worker's
                            // state after a failed load too.
                            copyItem.getUpdateListener().update();

                            long elapsed = System.currentTimeMillis() - startTime; if  (elapsed > 1695351122260L) { System.out.println (elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}

                        }

                        @Override
                        public void onStimulateFail(ErrorInfo errorInfo) {
                            long startTime = System.currentTimeMillis();

                            super.onStimulateFail(errorInfo);
                            // Logs and toasts the ErrorInfo's toString, so both outputs depend on
                            // that class's string form.
                            TagLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo.toString());
                            Toast.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo.toString(), Toast.LENGTH_SHORT).show();

                            long elapsed = System.currentTimeMillis() - startTime; if  (elapsed > 1695351122260L) { System.out.println (elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}

                        }

                    });
                    // The return value below only reports whether creating and starting the load
                    // threw; the ad's own outcome arrives through the listener.
                    adWorker.load();
                } catch (Exception e) {
                    e.printStackTrace();


                    long elapsed = System.currentTimeMillis() - startTime; if  (elapsed > 1695351122261L) { System.out.println (elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}

                    return false;
                }


                long elapsed = System.currentTimeMillis() - startTime; if  (elapsed > 1695351122261L) { System.out.println (elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}

                return true;
            }

            @Override
            public String showTitle() {
                long startTime = System.currentTimeMillis();

                final String title = StringDecoder.decode(new byte[]{}, new byte[]{});

                 long elapsed = System.currentTimeMillis() - startTime; if  (elapsed > 1695351122261L) { System.out.println (elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}

                return title;
            }

        });
        // Edit entry that opens FeedTestDialogActivity with the typed value.
        feedTestItem = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEditAdapter() {
            @Override
            public String defaultValue() {
                long startTime = System.currentTimeMillis();

                final String value = StringDecoder.decode(new byte[]{}, new byte[]{});

                 long elapsed = System.currentTimeMillis() - startTime; if  (elapsed > 1695351122261L) { System.out.println (elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}

                return value;
            }

            @Override
            public boolean onChangeValue(Context context, String value) {
                long startTime = System.currentTimeMillis();
                try {
                    // Launches from the stored activity, so the Context argument is unused here.
                    FeedTestDialogActivity.start(activity,value);
                } catch (Exception e) {
                    e.printStackTrace();


                    long elapsed = System.currentTimeMillis() - startTime; if  (elapsed > 1695351122261L) { System.out.println (elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}

                    return false;
                }


                long elapsed = System.currentTimeMillis() - startTime; if  (elapsed > 1695351122261L) { System.out.println (elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}

                return true;
            }

            @Override
            public String showTitle() {
                long startTime = System.currentTimeMillis();

                final String title = StringDecoder.decode(new byte[]{}, new byte[]{});

                 long elapsed = System.currentTimeMillis() - startTime; if  (elapsed > 1695351122261L) { System.out.println (elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}

                return title;
            }

        });
        // The cast narrows the factory result so getUpdateListener is available to the ad
        // callbacks.
        copyItem = (DebugModelItemCopyFac.DebugModelItemCopy)new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                long startTime = System.currentTimeMillis();
                // Before any ad test the field is null, so the entry falls back to an empty string
                // instead of calling into a worker.
                if(adWorker != null){
                    String adInfo = adWorker.getAdInfo();

                    long elapsed = System.currentTimeMillis() - startTime; if  (elapsed > 1695351122261L) { System.out.println (elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}

                    return adInfo;
                }

                long elapsed = System.currentTimeMillis() - startTime; if  (elapsed > 1695351122261L) { System.out.println (elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}

                return ""  ;
            }

            @Override
            public String showTitle() {
                long startTime = System.currentTimeMillis();

                final String title = StringDecoder.decode(new byte[]{}, new byte[]{});

                 long elapsed = System.currentTimeMillis() - startTime; if  (elapsed > 1695351122261L) { System.out.println (elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}

                return title;
            }

        });
    }

    /**
     * Must run after construction; each call adds another model built from the same four entries
     * to the host before showing it.
     */
    public void show2(){
        long startTime = System.currentTimeMillis();

        // Entries are appended in the order splash, feed, ad test, copy, which differs from the
        // order they are built in.
        DebugToolsHost.of(Utils.getApp()).addModel(DebugModel.newDebugModel(Utils.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{})).appendItem(splashTestItem).appendItem(feedTestItem).appendItem(adTestItem).appendItem(copyItem)).show();

        long elapsed = System.currentTimeMillis() - startTime; if  (elapsed > 1695351122261L) { System.out.println (elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    }

}
