/*
 * Builds a debug panel model listing device, app and activation details for the given activity.
 * createDebugModel gathers each value and wraps each value and title pair in a DebugModelItem.
 * Fixed values go through createModelItem. Values that must be computed when the item asks for
 * them go through an inline ISettingCopy. All items are then appended in a fixed order to a new
 * DebugModel. The network item queries the user service, and the three activation items read
 * fields of a DeviceActivateBean captured once beforehand; both happen only inside defaultValue.
 * Every method times itself and prints the elapsed time only past a fixed threshold.
 */
package com.telmeno.core.debug;

import android.app.Activity;
import android.content.Context;

import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.ServiceManager;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemCopyFac;
import com.telmeno.core.deviceActivate.DeviceActivateBean;
import com.telmeno.core.deviceActivate.DeviceActivateManager;

import com.syvetor.vipgift.StringDecoder;
import unnamed.DeviceIdHelper;
import unnamed.NetworkUtils2;

/**
 * Holds only static methods; createDebugModel is the single non-private entry point.
 */
class DebugInfoBuilder {
    /**
     * The activity serves both as the owner passed to DebugModel.newDebugModel and as the Context
     * for the client id lookup. Values handed to createModelItem are read here at build time, so
     * those items show a snapshot taken when the model is built.
     */
    static DebugModel createDebugModel(final Activity context) {
        long l = System.currentTimeMillis();
        DebugModelItem appId = DebugInfoBuilder.createModelItem(AdContext.getAppId(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The unique id is compared with the Android id to pick its title: equal values select the
        // first title, different values the second. getUniqueId is called once for the comparison
        // and again on the next line for the value.
        String uniqueIdTitle = DeviceIdHelper.getUniqueId(AdContext.getContext()).equals(DeviceIdHelper.getAndroidId(AdContext.getContext())) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        DebugModelItem uniqueId = DebugInfoBuilder.createModelItem(DeviceIdHelper.getUniqueId(AdContext.getContext()), uniqueIdTitle);
        // Built inline rather than through createModelItem, so the user service is only queried
        // inside defaultValue, when the item asks for its value, not while the model is being
        // assembled.
        DebugModelItem network = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy(){

            @Override
            public String defaultValue() {
                long l = System.currentTimeMillis();
                WxUserLoginResult wxUserLoginResult = ServiceManager.getService(IUserService.class).getWxUserInfo();
                // With no login result, a fixed placeholder text is returned instead of
                // dereferencing null.
                if (wxUserLoginResult == null) {
                    String text = StringDecoder.decode(new byte[]{}, new byte[]{});
                    long elapsed = System.currentTimeMillis() - l;
                    if (elapsed > 1695351122263L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return text;
                }
                // IP and city are shown on two lines; a null field appears as the text null
                // through string concatenation.
                String text = wxUserLoginResult.getCurrentIp() + "\n" + wxUserLoginResult.getCurrentCity();
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1695351122263L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return text;
            }

            @Override
            public String showTitle() {
                long l = System.currentTimeMillis();
                String text = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1695351122263L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return text;
            }
        });
        DebugModelItem oaid = DebugInfoBuilder.createModelItem(AdContext.getDeviceInfo().getOaid(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem cdid = DebugInfoBuilder.createModelItem(AdContext.getDeviceInfo().getCdid(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This item has an empty value and only a title. In the final order it sits between cdid
        // and appId.
        DebugModelItem emptyItem = DebugInfoBuilder.createModelItem("", StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The explicit cast passes the activity to getClientId as a plain Context.
        DebugModelItem clientId = DebugInfoBuilder.createModelItem(AdContext.getClientId((Context)context), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Fetched once and captured by the three activation items below. If it is null, each of
        // them shows a placeholder instead of a bean field.
        final DeviceActivateBean deviceActivateBean = DeviceActivateManager.getInstance().getBean();
        DebugModelItem natureChannel = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy(){

            @Override
            public String defaultValue() {
                long l = System.currentTimeMillis();
                // String.valueOf turns the flag into its text form, such as true or false.
                String text = deviceActivateBean == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : String.valueOf(deviceActivateBean.isNatureChannel);
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1695351122264L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return text;
            }

            @Override
            public String showTitle() {
                long l = System.currentTimeMillis();
                String text = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1695351122264L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return text;
            }
        });
        DebugModelItem activityChannel = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy(){

            @Override
            public String defaultValue() {
                long l = System.currentTimeMillis();
                // Only a null bean triggers the placeholder; a null activityChannel on a present
                // bean is returned as null.
                String text = deviceActivateBean == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : deviceActivateBean.activityChannel;
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1695351122264L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return text;
            }

            @Override
            public String showTitle() {
                long l = System.currentTimeMillis();
                String text = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1695351122264L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return text;
            }
        });
        DebugModelItem winningIdea = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy(){

            @Override
            public String defaultValue() {
                long l = System.currentTimeMillis();
                // Same rule as the channel item: a present bean with a null winningIdea yields
                // null, not the placeholder.
                String text = deviceActivateBean == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : deviceActivateBean.winningIdea;
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1695351122264L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return text;
            }

            @Override
            public String showTitle() {
                long l = System.currentTimeMillis();
                String text = StringDecoder.decode(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1695351122264L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return text;
            }
        });
        // The numeric version code is turned into text, so 123 becomes the string 123.
        DebugModelItem sdkVersionCode = DebugInfoBuilder.createModelItem(String.valueOf(AdContext.getSdkVersionCode()), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The log prefix is used as a config key. The item therefore shows the config value stored
        // under that prefix, not the prefix itself.
        DebugModelItem logPrefix = DebugInfoBuilder.createModelItem(AdContext.getConfigValue(AdContext.getLogPrefix()), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each boolean check is shown as one of two fixed texts, chosen by the check's result.
        DebugModelItem hasNetworkInterface = DebugInfoBuilder.createModelItem(NetworkUtils2.hasNetworkInterface() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem unknownSourcesEnabled = DebugInfoBuilder.createModelItem(DeviceIdHelper.isFirstSecureSettingOn(AdContext.getContext()) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem adbEnabled = DebugInfoBuilder.createModelItem(DeviceIdHelper.isSecondSecureSettingOn(AdContext.getContext()) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // When no location is known the array is null, and the placeholder branch below never
        // reads an index.
        double[] location = DeviceIdHelper.getLastLocation(AdContext.getContext());
        // Elements 0 and 1 are joined with a fixed separator text; a null array gives a
        // placeholder instead.
        String locationText = location != null ? location[0] + StringDecoder.decode(new byte[]{}, new byte[]{}) + location[1] : StringDecoder.decode(new byte[]{}, new byte[]{});
        DebugModelItem locationItem = DebugInfoBuilder.createModelItem(locationText, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Append order sets display order, from unique id first to location last. appId was built
        // first but is appended after the empty item. The calls chain because each appendItem
        // result feeds the next call.
        DebugModel debugModel = DebugModel.newDebugModel(context, StringDecoder.decode(new byte[]{}, new byte[]{})).appendItem(uniqueId).appendItem(network).appendItem(oaid).appendItem(cdid).appendItem(emptyItem).appendItem(appId).appendItem(clientId).appendItem(natureChannel).appendItem(activityChannel).appendItem(winningIdea).appendItem(sdkVersionCode).appendItem(logPrefix).appendItem(hasNetworkInterface).appendItem(unknownSourcesEnabled).appendItem(adbEnabled).appendItem(locationItem);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1695351122264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debugModel;
    }

    /**
     * Wraps a fixed value and title into an item. Both are captured when this is called, so later
     * changes to their sources are not reflected, and each is returned exactly as given, null
     * included.
     */
    private static DebugModelItem createModelItem(final String value, final String title) {
        long l = System.currentTimeMillis();
        DebugModelItem debugModelItem = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy(){

            @Override
            public String defaultValue() {
                long l = System.currentTimeMillis();
                String text = value;
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1695351122264L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return text;
            }

            @Override
            public String showTitle() {
                long l = System.currentTimeMillis();
                String text = title;
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1695351122264L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return text;
            }
        });
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1695351122264L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debugModelItem;
    }

}
