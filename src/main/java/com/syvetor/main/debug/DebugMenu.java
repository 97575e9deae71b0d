/*
 * Builds the debug tools page as a DebugModel that holds button and switch items, each made from
 * an anonymous callback object. Buttons act when clicked: they make a signed fetch, clear a cache,
 * or request a JSON message, and report progress through ToastUtils2. Each switch reads its state
 * from SharedPrefs in defaultValue and writes it back in onChangeValue, so the key and values used
 * by those two methods must stay in step. buildDebugModel creates new item objects on every call
 * and appends them in a fixed order.
 */
package com.syvetor.main.debug;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Response;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.utils.AppContext2;
import com.syvetor.basis.utils.CacheCleaner;
import com.syvetor.basis.utils.ProcessPhoenix;
import com.syvetor.basis.utils.SharedPrefs;
import com.syvetor.basis.utils.ToastUtils2;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemButtonFac;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemSwitchFac;

import org.json.JSONObject;

import unnamed.ApiRequester;

/**
 * Builds the items of the debug tools page.
 */
public class DebugMenu {
    /**
     * Decoded once, when the class is initialised, and shared by every caller.
     */
    public static final String defaultTitle = StringDecoder.decode(new byte[]{}, new byte[]{});



    /**
     * Creates each item as a local variable first and only combines them in the chained append at
     * the end, so the variable names have no effect on the order the page shows.
     */
    public static DebugModel buildDebugModel() {
        DebugModelItem debugItemSkinResetColor = new DebugModelItemButtonFac()
                .create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})){
                    @Override
                    public void onClick(Context context) {
                        try {
                            // Runs before the request starts, so the first message appears at once
                            // and the result messages follow only when a callback runs.
                            ToastUtils2.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Passes a success callback and an error callback; only the success
                            // path goes on to restart, and the error path just shows a message.
                            ApiRequester.getInstance().fetchSigned(object -> {
                                ToastUtils2.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // Called after the success message is queued, so the message is
                                // requested before the restart rather than after it.
                                ProcessPhoenix.restart(context);
                            }, e -> {
                                ToastUtils2.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            });
                        } catch (Exception e2) {
                            // The catch only covers what is thrown while onClick itself runs, not
                            // anything thrown inside the callbacks, and it only logs, so the user
                            // gets no message on this path.
                            e2.printStackTrace();
                        }
                    }
                });

        DebugModelItem debugItemResetPermissions = new DebugModelItemButtonFac()
                .create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})){
                    @Override
                    public void onClick(Context context) {
                        try {
                            ToastUtils2.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Uses the application context from AppContext2 rather than the
                            // clicked view's context. If clear throws, the message after it is
                            // skipped and control jumps to the catch below.
                            CacheCleaner.getInstance(AppContext2.get()).clear();
                            ToastUtils2.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                });

        DebugModelItem debugITemResetBubbleColor = new DebugModelItemSwitchFac()
                .create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public boolean defaultValue() {
                        // Boolean.parseBoolean is true only for the text "true" in any letter
                        // case, so a stored "TRUE" reads as on, while "1", an empty value or null
                        // reads as off.
                        return Boolean.parseBoolean(SharedPrefs.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }

                    @Override
                    public void onChangeValue(Context context, boolean checked) {
                        // Stores "true" or "false", which parseBoolean above reads back exactly,
                        // so the switch keeps its position across reads.
                        SharedPrefs.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.toString(checked));
                    }

                    @Override
                    public boolean canClick() {
                        // Every switch on this page returns true here, so none can be locked.
                        return true;
                    }
                });



        DebugModelItem debugItemShowAdMessage = new DebugModelItemButtonFac()
                .create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})){
                    @Override
                    public void onClick(Context context) {
                        // The cast fixes the lambda's target type as a Volley listener of
                        // JSONObject. Unlike the other buttons, this call has no try/catch, so an
                        // exception thrown by request leaves onClick.
                        ComponentProvider.getInstance().getApiService().request((Response.Listener<JSONObject>) object -> {
                                    // optString returns an empty string instead of throwing when
                                    // the key is missing, so the message is still shown for a
                                    // reply without that field.
                                    String msg = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    ToastUtils2.show(AppContext2.get(), msg);
                                }, e -> {
                                    // Shows the error's own message text, using the application
                                    // context rather than the click context.
                                    ToastUtils2.show(AppContext2.get(), e.getMessage());
                                }
                        );
                    }
                });

        DebugModelItem debugItemHotStyleIgnoreTime = new DebugModelItemSwitchFac()
                .create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public boolean defaultValue() {
                        // TextUtils.equals treats two nulls as equal and does not throw on null,
                        // so the switch is on only when the stored value, or the fallback if the
                        // key is absent, equals the compared string.
                        return  TextUtils.equals(SharedPrefs.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onChangeValue(Context context, boolean checked) {
                        // The value written when checked must be the same string that defaultValue
                        // compares against, or the switch will read back as off after it is turned
                        // on.
                        if (checked) {
                            SharedPrefs.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            SharedPrefs.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public boolean canClick() {
                        return true;
                    }
                });



        DebugModelItem debugItemVipPrivilege = new DebugModelItemSwitchFac()
                .create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public boolean defaultValue() {
                        // Same check as the other string-matched switches: on only when the stored
                        // text equals the compared string, with the second argument used when the
                        // key is unset.
                        return  TextUtils.equals(SharedPrefs.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onChangeValue(Context context, boolean checked) {
                        // Writes one of two fixed strings rather than a boolean, so defaultValue
                        // and this method share the encoding and must be changed together.
                        if (checked) {
                            SharedPrefs.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                        } else {
                            SharedPrefs.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public boolean canClick() {
                        return true;
                    }
                });



        DebugModelItem debugItemHotEntranceDevelop = new DebugModelItemSwitchFac()
                .create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public boolean defaultValue() {
                        // Reads its state with the same string comparison as the other
                        // string-matched switches, so any written value other than the compared
                        // string counts as off.
                        return TextUtils.equals(SharedPrefs.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onChangeValue(Context context, boolean checked) {
                        if (checked) {
                            SharedPrefs.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                        } else {
                            SharedPrefs.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        // The three messages use the top activity from ActivityUtils as their
                        // context, not the context passed in. Each is built with makeText and
                        // shown with LENGTH_SHORT, and all three run after the preference is
                        // written, whichever way the switch moved.
                        ToastUtils2.makeText(ActivityUtils.getTopActivity(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                        ToastUtils2.makeText(ActivityUtils.getTopActivity(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                        ToastUtils2.makeText(ActivityUtils.getTopActivity(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public boolean canClick() {
                        return true;
                    }
                });


        DebugModelItem debugItemSkip = new DebugModelItemSwitchFac()
                .create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public boolean defaultValue() {
                        // Parsed with Boolean.parseBoolean, as in the earlier boolean switch, so
                        // only a case-insensitive "true" turns it on.
                        return Boolean.parseBoolean(SharedPrefs.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }

                    @Override
                    public void onChangeValue(Context context, boolean checked) {
                        // Boolean.toString gives "true" or "false", matching how defaultValue
                        // reads the value back.
                        SharedPrefs.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.toString(checked));
                    }

                    @Override
                    public boolean canClick() {
                        return true;
                    }
                });

        DebugModelItem debugItemFlagSwitch = new DebugModelItemSwitchFac()
                .create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public boolean defaultValue() {
                        // On only when the stored string, or the fallback for a missing key,
                        // equals the compared string.
                        return TextUtils.equals(SharedPrefs.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onChangeValue(Context context, boolean checked) {
                        // Both branches write to the same key and differ only in the value, so
                        // turning the switch off replaces the stored value instead of deleting it.
                        if (checked) {
                            SharedPrefs.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            SharedPrefs.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public boolean canClick() {
                        return true;
                    }
                });

        // appendItem is chained on the model that newDebugModel returns, and the append order here
        // is the order the items are added: the signed fetch button first and the last
        // string-matched switch ninth. Each of the nine items is appended exactly once.
        return DebugModel.newDebugModel(AppContext2.get(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(debugItemSkinResetColor)
                .appendItem(debugItemResetPermissions)
                .appendItem(debugITemResetBubbleColor)
                .appendItem(debugItemShowAdMessage)
                .appendItem(debugItemHotStyleIgnoreTime)
                .appendItem(debugItemVipPrivilege)
                .appendItem(debugItemHotEntranceDevelop)
                .appendItem(debugItemSkip)
                .appendItem(debugItemFlagSwitch);
    }
}
