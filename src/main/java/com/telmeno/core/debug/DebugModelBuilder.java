/*
 * Builds the developer debug screen, a DebugModel bound to the given Activity that holds six
 * editable settings items. Each item comes from DebugModelItemEditFac and wraps an anonymous
 * callback object: titles and button text come from StringDecoder, defaultValue() supplies the
 * current value, and onChangeValue(context, s) checks and applies what the user typed. Entered
 * values go to three places: DebugLogWriter (the first two items), DebugSettings (the task-debug
 * and version-code items) or AdContext (the SDK-switch and user-ID items). buildDebugModel()
 * creates all six items, then appends them to the model in a fixed order.
 */
package com.telmeno.core.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceManager;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.DeviceIdHelper;
import unnamed.TagLogger;

/**
 * Holds no state of its own; every call to buildDebugModel() creates new item objects and a new
 * DebugModel.
 */
public class DebugModelBuilder {

    /** The key the task-debug item writes its number under (read by AdContext.getNumericDebugValue). */
    public static final String TASK_DEBUG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Creates a new DebugModel for the activity on each call. The anonymous callbacks read
     * AdContext and DebugSettings when the debug UI calls them, not while this method runs.
     */
    public static DebugModel buildDebugModel(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Read once here and passed to both jump-test items below. It comes from getUniqueId,
        // while the user-ID item's fallback further down uses getAndroidId, so the two may differ.
        String userId = DeviceIdHelper.getUniqueId(AdContext.getContext());

        // First jump-test item: it takes the device's unique ID plus three decoded strings and
        // writes one line to DebugLogWriter each time a value is submitted.
        DebugModelItem itemSendUMeDeviceInfoLog0 = DebugModelItemEditFac.createJumpTestItem(
                new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(userId,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})) {
                    @Override
                    public boolean onChangeValue(Context context, String s) {
                        long startTime = System.currentTimeMillis();
                        // A value matching the decoded constant is a request to log the Android
                        // ID; the constant itself is never written. Any other text, empty input
                        // included, is logged exactly as entered.
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(s)) {
                            String deviceId = DeviceIdHelper.getAndroidId(context);
                            DebugLogWriter.appendLog(deviceId);
                        } else {
                            DebugLogWriter.appendLog(s);
                        }
                        // The toast shows whichever branch ran, so the user always gets feedback
                        // after the log write.
                        ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1695351122265L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // Returns true on every path, so this item accepts any submitted value and
                        // never reports a rejection.
                        return true;
                    }
                });

        // Second jump-test item. It is built like the first but picks one device ID from three
        // cases and makes exactly one appendLog call at the end.
        DebugModelItem itemSendUMeDeviceInfoLog1 = DebugModelItemEditFac.createJumpTestItem(
                new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(userId,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})) {

                    @Override
                    public boolean onChangeValue(Context context, String s) {
                        long startTime = System.currentTimeMillis();
                        String deviceId;
                        // The checks run in order: a match with the decoded constant comes first,
                        // then empty input, then any other text. For an input of "abc", neither of
                        // the first two checks matches, so "abc" is logged unchanged.
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(s)) {
                            deviceId = DeviceIdHelper.getAndroidId(context);
                        } else if (TextUtils.isEmpty(s)) {
                            // Empty or null input becomes a decoded prefix plus the current time
                            // in milliseconds. Two empty submissions made at different
                            // milliseconds therefore log different IDs.
                            deviceId = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
                        } else {
                            deviceId = s;
                        }
                        // Shared by all three branches, so each submission writes exactly one log
                        // line.
                        DebugLogWriter.appendLog(deviceId);
                        ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1695351122265L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                });

        // Task-debug item: it accepts only integer input and stores it in DebugSettings under
        // TASK_DEBUG_KEY. It reads the current value back through
        // AdContext.getNumericDebugValue().
        DebugModelItem itemTaskDebug = new DebugModelItemEditFac().create(
                new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {

                    @Override
                    public String showTitle() {
                        long startTime = System.currentTimeMillis();
                        String string = StringDecoder.decode(new byte[]{}, new byte[]{});
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1695351122265L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return string;
                    }

                    @Override
                    public String editDialogTitleShow() {
                        long startTime = System.currentTimeMillis();
                        String string = StringDecoder.decode(new byte[]{}, new byte[]{});
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1695351122265L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return string;
                    }

                    @Override
                    public String rightButtonShow() {
                        long startTime = System.currentTimeMillis();
                        String string = StringDecoder.decode(new byte[]{}, new byte[]{});
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1695351122265L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return string;
                    }

                    @Override
                    public boolean onChangeValue(Context context, String s) {
                        long startTime = System.currentTimeMillis();
                        try {
                            // The parsed int is discarded; the call only serves as a check. Null,
                            // empty, "4x" and out-of-range text such as "99999999999" all throw
                            // NumberFormatException and end in the catch. "42" and "-3" pass, and
                            // the original string is stored, not the parsed number.
                            Integer.parseInt(s);
                            if (!TextUtils.isEmpty(s)) {
                                // If the input matches the decoded constant, an empty string is
                                // stored under the key instead of the typed text.
                                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(s)) {
                                    s = "";
                                }
                                // The stored value is the raw string, so "+7" is kept as "+7"
                                // rather than normalized to "7".
                                DebugSettings.getInstance().put(TASK_DEBUG_KEY, s);
                                ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1695351122265L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }

                                return true;
                            }
                        } catch (NumberFormatException e) {
                            // A parse failure only prints the stack trace; no toast is shown for
                            // it, and control falls through to return false.
                            e.printStackTrace();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1695351122265L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return false;
                    }

                    @Override
                    public String defaultValue() {
                        long startTime = System.currentTimeMillis();
                        // Supplies the value shown before editing, read through AdContext rather
                        // than straight from DebugSettings.
                        String value = AdContext.getNumericDebugValue();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1695351122265L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return value;
                    }
                });

        // SDK-switch item: it passes the input to AdContext.parseSwitchValue and reports the
        // resulting SDK name. It holds no state of its own.
        DebugModelItem itemAdSdkSwitch = new DebugModelItemEditFac().create(
                new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {

                    @Override
                    public String showTitle() {
                        long startTime = System.currentTimeMillis();
                        String string = StringDecoder.decode(new byte[]{}, new byte[]{});
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1695351122265L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return string;
                    }

                    @Override
                    public String editDialogTitleShow() {
                        long startTime = System.currentTimeMillis();
                        String string = StringDecoder.decode(new byte[]{}, new byte[]{});
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1695351122265L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return string;
                    }

                    @Override
                    public String rightButtonShow() {
                        long startTime = System.currentTimeMillis();
                        String string = StringDecoder.decode(new byte[]{}, new byte[]{});
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1695351122265L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return string;
                    }

                    @Override
                    public boolean onChangeValue(Context context, String s) {
                        long startTime = System.currentTimeMillis();
                        try {
                            // parseSwitchValue signals bad input by throwing
                            // NumberFormatException, and the catch below relies on that. Its
                            // return value is used only for display and logging here.
                            String sdkName = AdContext.parseSwitchValue(s);
                            // The success toast joins a decoded prefix with the parsed SDK name,
                            // so the user can see which SDK the input mapped to.
                            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkName);
                            // Logs the raw input and the parsed name together under a null tag, so
                            // both can be matched afterwards.
                            TagLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + s
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkName);
                        } catch (NumberFormatException e) {
                            // Invalid input gets a failure toast, and the method returns false
                            // before the success path runs.
                            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1695351122265L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            return false;
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1695351122265L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return true;
                    }

                    @Override
                    public String defaultValue() {
                        long startTime = System.currentTimeMillis();
                        // The default goes through the same parseSwitchValue as onChangeValue, so
                        // the dialog opens with the parsed form of the stored switch value, not
                        // the raw stored value.
                        String value = AdContext.parseSwitchValue(AdContext.getSwitchValue());
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1695351122265L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return value;
                    }
                });

        // User-ID item: it edits the user ID kept in AdContext.getParams() and falls back to the
        // device's Android ID when none is set.
        DebugModelItem itemUserId = new DebugModelItemEditFac().create(
                new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {

                    @Override
                    public String showTitle() {
                        long startTime = System.currentTimeMillis();
                        String string = StringDecoder.decode(new byte[]{}, new byte[]{});
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1695351122265L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return string;
                    }

                    @Override
                    public String editDialogTitleShow() {
                        long startTime = System.currentTimeMillis();
                        String string = StringDecoder.decode(new byte[]{}, new byte[]{});
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1695351122265L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return string;
                    }

                    @Override
                    public String rightButtonShow() {
                        long startTime = System.currentTimeMillis();
                        String string = StringDecoder.decode(new byte[]{}, new byte[]{});
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1695351122265L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return string;
                    }

                    @Override
                    public boolean onChangeValue(Context context, String s) {
                        long startTime = System.currentTimeMillis();
                        // Empty or null input is refused with a toast and leaves the stored user
                        // ID as it was.
                        if (!TextUtils.isEmpty(s)) {
                            // Any non-empty text is accepted without further checks and written
                            // into the shared AdContext params, not into DebugSettings.
                            AdContext.getParams().setUserId(s);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1695351122265L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            return true;
                        } else {
                            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1695351122265L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return false;
                    }

                    @Override
                    public String defaultValue() {
                        long startTime = System.currentTimeMillis();
                        String userId = AdContext.getParams().getUserId();
                        // With no user ID set, the Android ID is shown instead. Nothing is
                        // written, so the params stay empty until the user submits a value.
                        if (TextUtils.isEmpty(userId)) {
                            String s = DeviceIdHelper.getAndroidId(AdContext.getContext());
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1695351122265L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            return s;
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1695351122265L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return userId;
                    }
                });

        // Version-code item: it takes integer text, stores it in DebugSettings, and shows the
        // app's real version code by default.
        DebugModelItem itemTestVersionCode = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String showTitle() {
                long startTime = System.currentTimeMillis();
                String string = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1695351122266L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return string;
            }

            @Override
            public String editDialogTitleShow() {
                long startTime = System.currentTimeMillis();
                String string = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1695351122266L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return string;
            }

            @Override
            public String rightButtonShow() {
                long startTime = System.currentTimeMillis();
                String string = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1695351122266L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return string;
            }

            @Override
            public boolean onChangeValue(Context context, String s) {
                long startTime = System.currentTimeMillis();
                try {
                    // Same check as the task-debug item: null, empty, non-numeric or
                    // out-of-int-range text throws, so only integer strings such as "120" get
                    // stored.
                    Integer.parseInt(s);
                    if (!TextUtils.isEmpty(s)) {
                        // The key is decoded inline here rather than taken from a shared constant,
                        // so any code that reads it must decode the same bytes.
                        DebugSettings.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
                        ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));

                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1695351122266L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return true;
                    }
                } catch (NumberFormatException e) {
                    // A failed parse prints the stack trace and falls through to return false,
                    // with no toast.
                    e.printStackTrace();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1695351122266L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            }

            @Override
            public String defaultValue() {
                long startTime = System.currentTimeMillis();
                // Concatenating with "" turns the value from the scene-ad service into a string.
                // The default therefore reflects that service rather than any earlier value saved
                // through this item.
                String value = "" + ServiceManager.getService(IModuleSceneAdService.class).getAppVersionCode();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1695351122266L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return value;
            }
        });

        // The model is created with the activity and a decoded title, then the six items are
        // appended in the order they were built above.
        DebugModel debugModel = DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(itemSendUMeDeviceInfoLog0)
                .appendItem(itemSendUMeDeviceInfoLog1)
                .appendItem(itemTaskDebug)
                .appendItem(itemAdSdkSwitch)
                .appendItem(itemUserId)
                .appendItem(itemTestVersionCode);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122266L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Returns the newly built model; nothing is cached, so a second call creates a new model
        // and new items.
        return debugModel;

    }
}
