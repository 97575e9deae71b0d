/*
 * Builds a developer debug panel as a DebugModel of ten items made with the debugtools factories.
 * Each item gives its titles, a current value and a change handler. The handlers check the input,
 * then store it in SharedPrefs, UserSession or ApiEnvManager. Several handlers go through
 * writeLogFile, which stores the value in preferences, rewrites this app's line in a file on
 * external storage, then refreshes DeviceIdHelper and may apply a debug type. Items that switch
 * the API environment or rewrite that file clear the cache, show a toast and restart the process
 * after 2 seconds, flushing analytics first.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.net.ApiEnvManager;
import com.syvetor.basis.utils.CacheCleaner;
import com.syvetor.basis.utils.ProcessPhoenix;
import com.syvetor.basis.utils.SharedPrefs;
import com.syvetor.basis.utils.StorageUtils;
import com.syvetor.basis.utils.ToastUtils2;
import com.syvetor.basis.utils.UserSession;
import com.syvetor.basis.net.DeviceIdHelper;
import com.syvetor.basis.utils.AppContext2;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemChangeFac;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac;
import com.telmeno.core.debugtools.model.subitem.ExpandItem;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.ChannelUtils;
import unnamed.ThreadUtils2;
import unnamed.TokenUtils;

/**
 * Static helpers only; every item captures the Activity passed in, which is later used to clear
 * the cache and to restart the process.
 */
public class DebugMenu2 {

    /**
     * Single-choice item for the API base URL, built from four fixed candidates; picking a
     * different one switches the environment and restarts the app.
     */
    public static DebugModelItem buildEnvSwitchItem(Activity activity){
        return new DebugModelItemChangeFac().create(new DebugModelItemChangeFac.DebugModelItemChange.ISettingChange<String>() {
            @Override
            public String changePageTitle() {
                return StringDecoder.decode(new byte[]{},new byte[]{});
            }

            @Override
            public String defaultChange() {
                // Label for the current environment: a matching candidate's name is put before the
                // URL. For example, when the current URL equals AppConfig.listUrl the result is
                // the first label, then "\n", then the URL; an unknown URL gives just "\n" plus
                // the URL.
                StringBuilder stringBuilder = new StringBuilder();
                // Read again on every call, so the label follows whatever ApiEnvManager last
                // stored.
                String basicUrl = DeviceIdHelper.getBaseUrl(true);
                if (AppConfig.listUrl.equals(basicUrl)) {
                    stringBuilder.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(basicUrl)) {
                    stringBuilder.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(basicUrl)) {
                    stringBuilder.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(basicUrl)) {
                    stringBuilder.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                stringBuilder.append("\n").append(basicUrl);
                return stringBuilder.toString();
            }

            @Override
            public List<ExpandItem<String>> defaultValue() {
                // The order here is the order of the choices on screen; the first entry is the
                // only one whose URL comes from AppConfig rather than a decoded string.
                List<ExpandItem<String>> dataList = new ArrayList<ExpandItem<String>>();
                dataList.add(new ExpandItem<String>() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{},new byte[]{});
                    }

                    @Override
                    public String data() {
                        return AppConfig.listUrl;
                    }
                });
                dataList.add(new ExpandItem<String>() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{},new byte[]{});
                    }

                    @Override
                    public String data() {
                        return StringDecoder.decode(new byte[]{},new byte[]{});
                    }
                });
                dataList.add(new ExpandItem<String>() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{},new byte[]{});
                    }

                    @Override
                    public String data() {
                        return StringDecoder.decode(new byte[]{},new byte[]{});
                    }
                });
                dataList.add(new ExpandItem<String>() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{},new byte[]{});
                    }

                    @Override
                    public String data() {
                        return StringDecoder.decode(new byte[]{},new byte[]{});
                    }
                });
                return dataList;
            }

            @Override
            public void onChangeValue(Context context, ExpandItem<String> selectedData) {
                // The selected entry's data() is the base URL to switch to.
                String basicUrl = selectedData.data();
                // Choosing the environment already in use does nothing: no cache clear and no
                // restart.
                if (DeviceIdHelper.getBaseUrl(true).equals(basicUrl)){
                    return;
                }
                // The new URL is stored before the cache is cleared, so cached responses from the
                // old environment are not kept after the restart.
                ApiEnvManager.getInstance().setBaseUrl(basicUrl);
                CacheCleaner.clearCache(activity);
                // 延迟2秒重启
                ToastUtils2.makeText(activity,StringDecoder.decode(new byte[]{},new byte[]{}), Toast.LENGTH_SHORT).show();
                // The 2000 ms delay gives the toast time to appear before the process is killed;
                // the restart then starts with the new URL.
                ThreadUtils2.postDelayed(() -> {
                    //退出进程前先刷新umeng的数据
                    MobclickAgent.onKillProcess(activity.getApplicationContext());
                    ProcessPhoenix.restart(activity);
                },2000L);
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{},new byte[]{});
            }
        });
    }

    /**
     * Assembles all items in a fixed order; call it with the Activity that hosts the panel,
     * because restarts and cache clears go through it.
     */
    public static DebugModel buildDebugModel(Activity activity) {
        DebugModelItem envItem = buildEnvSwitchItem(activity);
        // Free-text setting stored in preferences; blank is allowed and stored as is, and any
        // other text must parse as an int.
        DebugModelItem delayItem = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                // With no stored value the field shows null, that is, no default.
                return SharedPrefs.getInstance().getString(StringDecoder.decode(new byte[]{},new byte[]{}), null);
            }

            @Override
            public boolean onChangeValue(Context context, String envValue) {
                // 简单的合法性校验
                if (!TextUtils.isEmpty(envValue)) {
                    try {
                        // The parsed number is thrown away; parsing only rejects input such as
                        // "abc" before it is stored.
                        Integer.parseInt(envValue);
                    } catch (NumberFormatException e) {
                        ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{},new byte[]{}));
                        return false;
                    }
                }

                // An empty entry also reaches here and overwrites any earlier value with the empty
                // string.
                SharedPrefs.getInstance().putString(StringDecoder.decode(new byte[]{},new byte[]{}), envValue);
                ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{},new byte[]{}));
                return true;
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{},new byte[]{});
            }


            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{},new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{},new byte[]{});
            }

        });

        // Choice between three modes, 0, 1 and 2; each writes a different value through
        // writeLogFile and then restarts.
        DebugModelItem logItem = new DebugModelItemChangeFac().create(new DebugModelItemChangeFac.DebugModelItemChange.ISettingChange<Integer>() {
            @Override
            public String changePageTitle() {
                return StringDecoder.decode(new byte[]{},new byte[]{});
            }

            @Override
            public String defaultChange() {
                // Reads a preference with "" as the default; the label depends on which decoded
                // substrings that stored text contains.
                String envValue = SharedPrefs.getInstance().getString(StringDecoder.decode(new byte[]{},new byte[]{}), "");
                // Text that lacks the first decoded substring gives the first label; otherwise a
                // second substring decides between the other two labels.
                if (envValue == null || !envValue.contains(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{},new byte[]{});
                } else {
                    if (envValue.contains(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                        return StringDecoder.decode(new byte[]{},new byte[]{});
                    } else
                        return StringDecoder.decode(new byte[]{},new byte[]{});
                }
            }

            @Override
            public List<ExpandItem<Integer>> defaultValue() {
                List<ExpandItem<Integer>> datas = new ArrayList<>();
                datas.add(new ExpandItem<Integer>() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{},new byte[]{});
                    }

                    @Override
                    public Integer data() {
                        return 0;
                    }
                });
                datas.add(new ExpandItem<Integer>() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{},new byte[]{});
                    }

                    @Override
                    public Integer data() {
                        return 1;
                    }
                });
                datas.add(new ExpandItem<Integer>() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{},new byte[]{});
                    }

                    @Override
                    public Integer data() {
                        return 2;
                    }
                });
                return datas;
            }

            @Override
            public void onChangeValue(Context context, ExpandItem<Integer> selectedData) {
                // 0 clears the stored value; 1 and 2 point it at the app storage path plus a
                // decoded suffix. Any other number writes nothing, but the cache is still cleared
                // and the app restarted.
                switch (selectedData.data()) {
                    case 0 :
                        writeLogFile("");
                        break;
                    case 1 :
                        writeLogFile(StorageUtils.getStoragePath(context) + StringDecoder.decode(new byte[]{},new byte[]{}));
                        break;
                    case 2 :
                        writeLogFile(StorageUtils.getStoragePath(context) + StringDecoder.decode(new byte[]{},new byte[]{}));
                        break;
                }

                // Runs for every selection, including 0, so switching modes always starts from an
                // empty cache.
                CacheCleaner.clearCache(activity);

                // 延迟2秒重启
                ToastUtils2.makeText(activity,StringDecoder.decode(new byte[]{},new byte[]{}), Toast.LENGTH_SHORT).show();
                ThreadUtils2.postDelayed(() -> {
                    //退出进程前先刷新umeng的数据
                    MobclickAgent.onKillProcess(activity.getApplicationContext());
                    ProcessPhoenix.restart(activity);
                },2000L);
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{},new byte[]{});
            }
        });

        // The device id is read once while the model is built; items 3, 4 and 5 use it as their
        // starting text, and item 3 first turns it into a token.
        String userAgentItem = DeviceIdHelper.getDeviceId(AppContext2.getContext());
        // Edit item shown with the value getSavedValue() returns now; it is not read again until
        // the model is rebuilt.
        DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit item=new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(getSavedValue(), StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})){
            @Override
            public boolean onChangeValue(Context context, String v) {
                // 简单的合法性校验
                if (!TextUtils.isEmpty(v)) {
                    try {
                        // The same int check as the delay item; blank input skips the check and is
                        // saved.
                        Integer.parseInt(v);
                    } catch (NumberFormatException e) {
                        ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{},new byte[]{}));
                        return false;
                    }
                }
                // Only stored in preferences; unlike the items below there is no file write and no
                // restart.
                saveValue(v);
                return true;
            }
        };
        DebugModelItem item2 = DebugModelItemEditFac.createJumpTestItem(item);

        // Starts with a token built from the device id; the user edits it, and a code built from
        // the edited text is written out.
        DebugModelItem item3 = DebugModelItemEditFac.createJumpTestItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(TokenUtils.buildToken(userAgentItem), StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})){
            @Override
            public boolean onChangeValue(Context context, String v) {
                // An empty code from buildCode counts as invalid input: a toast is shown and
                // nothing is written.
                String code = TokenUtils.buildCode(v);
                if (TextUtils.isEmpty(code)) {
                    ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{},new byte[]{}));
                    return false;
                } else {
                    // The derived code, not the text typed, goes to writeLogFile.
                    writeLogFile(code);
                    CacheCleaner.clearCache(activity);
                    // 延迟2秒重启
                    ToastUtils2.makeText(activity,StringDecoder.decode(new byte[]{},new byte[]{}), Toast.LENGTH_SHORT).show();
                    ThreadUtils2.postDelayed(() -> {
                        //退出进程前先刷新umeng的数据
                        MobclickAgent.onKillProcess(activity.getApplicationContext());
                        ProcessPhoenix.restart(activity);
                    },2000L);
                }

                // Returns false even on success, so the edit is not reported as accepted; the
                // restart that follows makes that moot.
                return false;
            }
        });

        // Edits the raw device id value; typing the decoded sentinel string clears it instead.
        DebugModelItem item4 = DebugModelItemEditFac.createJumpTestItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(userAgentItem, StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})){
            @Override
            public boolean onChangeValue(Context context, String v) {
                // The sentinel maps to "", which writeLogFile also stores as empty; any other
                // text, empty included, is written unchanged.
                writeLogFile(StringDecoder.decode(new byte[]{},new byte[]{}).equals(v) ? "" : v);
                CacheCleaner.clearCache(activity);
                // 延迟2秒重启
                ToastUtils2.makeText(activity,StringDecoder.decode(new byte[]{},new byte[]{}), Toast.LENGTH_SHORT).show();
                ThreadUtils2.postDelayed(() -> {
                    //退出进程前先刷新umeng的数据
                    MobclickAgent.onKillProcess(activity.getApplicationContext());
                    ProcessPhoenix.restart(activity);
                },2000L);
                return false;
            }
        });

            // Like item 4, but blank input is replaced by a fresh value instead of being written
            // empty.
            DebugModelItem item5 = DebugModelItemEditFac.createJumpTestItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(userAgentItem, StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{})){
                @Override
                public boolean onChangeValue(Context context, String v) {
                    // The sentinel clears the value; it is checked first, so it never goes through
                    // the timestamp branch.
                    if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(v)) {
                        v = "";
                    } else if (TextUtils.isEmpty(v)) {
                        // Blank input becomes the current time in milliseconds, for example
                        // "1700000000000", so every blank submit gives a new value.
                        v = String.valueOf(System.currentTimeMillis());
                    }

                    writeLogFile(v);
                    CacheCleaner.clearCache(activity);
                    // 延迟2秒重启
                    ToastUtils2.makeText(activity,StringDecoder.decode(new byte[]{},new byte[]{}), Toast.LENGTH_SHORT).show();
                    ThreadUtils2.postDelayed(() -> {
                        //退出进程前先刷新umeng的数据
                        MobclickAgent.onKillProcess(activity.getApplicationContext());
                        ProcessPhoenix.restart(activity);
                    },2000L);
                    return false;
                }
            });

        // Edits a channel override; the field shows the channel ChannelUtils reports now.
        DebugModelItem channelItem = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                return ChannelUtils.getChannel(AppContext2.getContext());
            }

            @Override
            public boolean onChangeValue(Context context, String v) {
                // Empty input is refused and nothing is stored; clearing the override needs the
                // sentinel string, which is stored as "".
                if (!TextUtils.isEmpty(v)){
                    v = StringDecoder.decode(new byte[]{},new byte[]{}).equals(v) ? "" : v;
                    SharedPrefs.getInstance().putString(StringDecoder.decode(new byte[]{},new byte[]{}), v);
                    ToastUtils2.showToast(context, StringDecoder.decode(new byte[]{},new byte[]{}));
                    return true;
                }
                return false;
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{},new byte[]{});
            }


            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{},new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{},new byte[]{});
            }

        });

        // Overrides the user id held in UserSession directly.
        DebugModelItem userIdItem = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {


            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{},new byte[]{});
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{},new byte[]{});
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{},new byte[]{});
            }

            @Override
            public String defaultValue() {
                // Concatenating with "" turns the id into text for the edit field.
                return UserSession.getInstance().getUserId() + "";
            }

            @Override
            public boolean onChangeValue(Context context, String newValue) {
                if (!TextUtils.isEmpty(newValue)){
                    int newId = 0;
                    try {
                        // Only input that parses as an int is accepted; for example "12a" is
                        // refused with a toast and the session is left as it was.
                        newId = Integer.parseInt(newValue);
                    } catch (NumberFormatException e) {
                        ToastUtils2.showToast(AppContext2.getContext(), StringDecoder.decode(new byte[]{},new byte[]{}));
                        return false;
                    }
                    // Takes effect at once, with no restart.
                    UserSession.getInstance().setUserId(newId);
                    ToastUtils2.showToast(AppContext2.getContext(), StringDecoder.decode(new byte[]{},new byte[]{}));
                    return true;
                }
                return false;
            }

        });


        // Stores any text, empty included, with no check.
        DebugModelItem abTestItem = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {


            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{},new byte[]{});
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{},new byte[]{});
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{},new byte[]{});
            }

            @Override
            public String defaultValue() {
                return SharedPrefs.getInstance().getString(StringDecoder.decode(new byte[]{},new byte[]{}), "");
            }

            @Override
            public boolean onChangeValue(Context context, String newValue) {
                SharedPrefs.getInstance().putString(StringDecoder.decode(new byte[]{},new byte[]{}), newValue);
                ToastUtils2.showToast(AppContext2.getContext(), StringDecoder.decode(new byte[]{},new byte[]{}));
                return true;
            }

        });

        // Appending order sets the order of the rows in the panel; the first argument is the app
        // context, so the model does not hold the Activity itself.
        DebugModel modDataModel = DebugModel.newDebugModel(
                AppContext2.getContext(),
                StringDecoder.decode(new byte[]{},new byte[]{})).appendItem(envItem)
                .appendItem(delayItem)
                .appendItem(logItem)
                .appendItem(item2)
                .appendItem(item3)
                .appendItem(item4)
                .appendItem(item5)
                .appendItem(channelItem)
                .appendItem(userIdItem)
                .appendItem(abTestItem);
        return modDataModel;
    }

    /**
     * Public reader for the value item 2 saves; returns "" when nothing is stored.
     */
    public static String getSavedValue() {
        return SharedPrefs.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    /**
     * Writes under the key getSavedValue reads, so the two stay paired.
     */
    private static void saveValue(String stringValue) {
        SharedPrefs.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), stringValue);
    }

    /**
     * Persists content in two places, preferences and a line in a file on external storage, then
     * refreshes DeviceIdHelper. The restart after each caller's call is what makes the new value
     * take full effect.
     */
    private static void writeLogFile(String content) {
        // The preference gets the raw content, sentinel included; only the file line is normalised
        // below.
        SharedPrefs.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
        // Both null or empty text and the sentinel end up as an empty value in the file.
        if (TextUtils.isEmpty(content) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(content)) {
            content = "";
        }

        // The path is fixed under the external storage root, so other apps' lines in the same file
        // are kept below.
        String DIR = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{});
        File file = new File(DIR);
        // Creates the parent folders and the file if needed; an IOException is ignored, and the
        // read and write below then fail quietly or print a stack trace.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException e) {
            }
        }

        // Rebuilds the file text: lines from other apps are kept, each ended with "\n". For
        // example, with config key K and the lines "X=1", "K...old", "Y=2", the result is
        // "X=1\nY=2\n" and then the new K line.
        StringBuilder sb = new StringBuilder();
        // 保留其他行，去掉本应用已有的那一行
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Matches by prefix, so any line that merely starts with K is dropped too.
                if (!line.startsWith(ComponentProvider.getInstance().appModule().getConfigKey())) {
                    sb.append(line);
                    sb.append("\n");
                }
            }
        } catch (Exception e) {
        }
        // The new line is K, then a decoded separator, then the content, with no trailing newline;
        // it is always the last line.
        StringBuilder finalSb = sb.append(ComponentProvider.getInstance().appModule().getConfigKey()).append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(content);

        // false means the file is replaced, not added to; if the read above failed, only the new
        // line is left.
        try (BufferedWriter bw = new BufferedWriter(new FileWriter(file, false))) {
            bw.write(finalSb.toString());
            bw.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Called only after both the preference and the file hold the new value.
        DeviceIdHelper.refresh();
        // When a debug type is stored, it is parsed as an int and handed to the debug service; a
        // non-numeric stored value would throw here.
        String type = SharedPrefs.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(type)) {
            ComponentProvider.getInstance().getDebugService().apply(Integer.parseInt(type), null, null);
        }
    }

}
