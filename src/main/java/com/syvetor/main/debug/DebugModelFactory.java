/*
 * Builds one debug model listing app, user and device values, each as a copyable item that pairs a
 * value with a title. The values come from channel and version utilities, DeviceIdHelper, the
 * account and device services of ComponentProvider, UserSession, ClientUtils and AppConfig. A
 * missing device id, user name or OAID falls back to a default string before its item is created.
 * The items are appended in a fixed display order that differs from the order in which they are
 * computed.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.syvetor.basis.componentprovider.account.UserInfoBean2;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;
import com.syvetor.basis.net.DeviceIdHelper;
import com.syvetor.basis.utils.AppContext2;
import unnamed.AppUtils2;
import com.syvetor.basis.utils.ClientUtils;
import com.syvetor.basis.utils.DeviceUtils;
import com.syvetor.basis.utils.UserSession;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemCopyFac;

import unnamed.AppConfig;
import unnamed.ChannelUtils;

class DebugModelFactory {

    static DebugModel buildDebugModel(Activity activity) {
        String channel = ChannelUtils.getChannel(AppContext2.getContext());
        DebugModelItem channelModel = createItem(channel, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String deviceIdFormat = DeviceIdHelper.getDeviceId();
        // An empty or null device id is replaced by a decoded placeholder. Otherwise getDeviceId()
        // is called a second time and that result is shown.
        if (TextUtils.isEmpty(deviceIdFormat)) {
            deviceIdFormat = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            deviceIdFormat = DeviceIdHelper.getDeviceId();
        }
        DebugModelItem deviceIdModel = createItem(deviceIdFormat, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String userName = StringDecoder.decode(new byte[]{}, new byte[]{});
        UserInfoBean2 user = ComponentProvider.getInstance().getAccountService().getUserInfo();
        // The decoded default stays in place when getUserInfo() returns null or its userName is
        // null.
        if(!(user == null || user.userName == null)){
            userName = user.userName;
        }
        DebugModelItem userModel = createItem(userName,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Compares the device serial with the hashed id. The result only chooses which of two
        // titles labels the hashed-id item, not the value it shows.
        String isOldDevice = DeviceUtils.getDeviceSerial(AppContext2.getContext()).equals(DeviceIdHelper.getHashedId(AppContext2.getContext()))
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
        DebugModelItem hashedDeviceModel = createItem(DeviceIdHelper.getHashedId(AppContext2.getContext()), isOldDevice);
        DebugModelItem uidModel = createItem(String.valueOf(UserSession.getInstance().getUid()), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Context context = AppContext2.getContext();
        // The version code is read for this app's own package name, taken from the context.
        DebugModelItem versionModel = createItem(String.valueOf(AppUtils2.getVersionCode(context, context.getPackageName())),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem clientIdModel = createItem(ClientUtils.getClientId(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        MdidInfoBean mdidInfo = ComponentProvider.getInstance().getDeviceService().getMdidInfo();
        // The OAID defaults to an empty string when the device service has no MDID info or its
        // OAID is null.
        String oaid = "";
        if(mdidInfo != null && mdidInfo.getOaid() != null){
           oaid = mdidInfo.getOaid();
        }
        DebugModelItem oaidModel = createItem(oaid, StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem secretKeyModel = createItem(ComponentProvider.getInstance().getAccountService().getUserKey(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem privacyUrlModel = createItem(AppConfig.privacyUrl, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The device info object is serialized to JSON with Gson, so the whole structure fits into
        // a single item's value.
        DebugModelItem deviceInfoModel = createItem(GsonUtils.toJson(DeviceIdHelper.getDeviceInfo(context)),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // isTestEnv() picks between two decoded labels for the environment item's value.
        String environment = DeviceIdHelper.isTestEnv() ?
                StringDecoder.decode(new byte[]{4, 4, -47, -119, -66}, new byte[]{}) :
                StringDecoder.decode(new byte[]{1, 2, -47, -119, -66}, new byte[]{});
        DebugModelItem environmentModel = createItem(environment, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // appendItem returns the model, so items are chained. This order, not the computation
        // order above, sets the display order, starting with the privacy URL.
        return DebugModel.newDebugModel(AppContext2.getContext(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(privacyUrlModel)
                .appendItem(environmentModel)
                .appendItem(channelModel)
                .appendItem(secretKeyModel)
                .appendItem(uidModel)
                .appendItem(versionModel)
                .appendItem(deviceIdModel)
                .appendItem(userModel)
                .appendItem(hashedDeviceModel)
                .appendItem(oaidModel)
                .appendItem(clientIdModel)
                .appendItem(deviceInfoModel);
    }


    /**
     * Wraps a value and a title in an ISettingCopy whose getters return the captured arguments.
     * The item therefore shows the values as they were when the model was built.
     */
    private static DebugModelItem createItem(String defaultValue,String showTitle) {
        return new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                return defaultValue;
            }

            @Override
            public String showTitle() {
                return showTitle;
            }
        });
    }
}
