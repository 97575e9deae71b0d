/*
 * Shows a device debug panel once one permission is granted. The panel holds a model of app, MDID,
 * channel, device id, activation and ad id values built by buildDeviceModel, plus a second model
 * whose callback opens the device service's own panel. Most values come from the device service of
 * ComponentProvider. The activation fields read a SyhBean fetched once and fall back to decoded
 * defaults when it is null. Unlike the other launchers, denial only shows a toast, with no
 * permission guide. Rationale prompts re-request unconditionally.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;
import com.syvetor.basis.componentprovider.syh.bean.SyhBean;
import com.syvetor.basis.utils.AppContext2;
import com.syvetor.basis.utils.ToastUtils2;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemCopyFac;

import java.util.List;

import unnamed.ChannelUtils;

class DeviceDebugLauncher {
    static void showDebugPanel(Activity activity) {
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity1, shouldRequest) -> requestAgain(activity1, shouldRequest))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // buildDeviceModel runs inside onGranted, so device values are read only
                        // once the permission is held.
                        com.telmeno.core.debugtools.DebugToolsHost.of(AppContext2.getContext())
                                .addModel(buildDeviceModel(activity))
                                .addModel(DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), () -> {
                                    openSyhPanel(activity);
                                }))
                                .show();
                    }

                    private static void openSyhPanel(Activity activity) {
                        ComponentProvider.getInstance().getDeviceService().showPanel(activity);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // The denied and denied-forever lists are not inspected here; both cases
                        // end in the same toast.
                        ToastUtils2.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }

    /**
     * again(true) is called for every rationale, so the request always resumes immediately.
     */
    private static void requestAgain(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        shouldRequest.again(true);
    }

    /**
     * Most values are read from the device service when this runs. The activation items are the
     * exception: they read the captured bean each time defaultValue() is called.
     */
    static DebugModel buildDeviceModel(Activity activity) {
        String channel = ChannelUtils.getChannel(activity);
        DebugModelItem channelModel = createItem(channel, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Compares the device service's app name with its version name. The result only picks
        // which title labels the app-name item.
        String isOldDevice = ComponentProvider.getInstance().getDeviceService().getAppName().equals(ComponentProvider.getInstance().getDeviceService().getVersionName())
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
        DebugModelItem userModel = createItem(ComponentProvider.getInstance().getDeviceService().getAppName(), isOldDevice);
        // An item with a fixed decoded title and an empty value. It is placed directly after the
        // app-name item in the model.
        DebugModelItem userLineModel = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String defaultValue() {
                return "";
            }
        });
        // mdidInfo is dereferenced without a null check, so getMdidInfo() must return a bean for
        // this panel to build. DebugModelFactory, by contrast, guards the same call.
        MdidInfoBean mdidInfo = ComponentProvider.getInstance().getDeviceService().getMdidInfo();
        DebugModelItem oaidModel = createItem(mdidInfo.getOaid(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem cdidModel = createItem(mdidInfo.getCdid(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem deviceIdModel = createItem(ComponentProvider.getInstance().getDeviceService().getDeviceIdFor(activity), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The activation bean is fetched once and captured by the three items below. Each checks
        // it for null inside defaultValue() and shows a decoded placeholder when there is no bean.
        SyhBean deviceActivateBean = ComponentProvider.getInstance().getDeviceService().getDeviceActivateBean();
        DebugModelItem activeIdModel = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                // String.valueOf turns the activation id into text whatever its declared type.
                return deviceActivateBean == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : String.valueOf(deviceActivateBean.getActivateId());
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
        DebugModelItem activeTimeModel = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                return deviceActivateBean == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : deviceActivateBean.getActivateTime();
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
        DebugModelItem activeChannelModel = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                return deviceActivateBean == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : deviceActivateBean.getActivateChannel();
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
        DebugModelItem adIdModel = createItem(ComponentProvider.getInstance().getDeviceService().getAdId(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Items are appended in display order, starting with the app-name item and the
        // empty-valued line item and ending with the ad id.
        return DebugModel.newDebugModel(activity,
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(userModel)
                .appendItem(userLineModel)
                .appendItem(oaidModel)
                .appendItem(cdidModel)
                .appendItem(channelModel)
                .appendItem(deviceIdModel)
                .appendItem(activeIdModel)
                .appendItem(activeTimeModel)
                .appendItem(activeChannelModel)
                .appendItem(adIdModel);
    }

    /**
     * Same helper as in DebugModelFactory: the item's getters return the captured value and title
     * unchanged.
     */
    private static DebugModelItem createItem(String defaultValue, String showTitle) {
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
