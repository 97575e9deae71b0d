/*
 * Builds and posts system notifications for push messages. It keeps one NotificationManager in a
 * lazily created singleton for notify, cancel and createChannel, while showNotification and
 * showCustomNotification fetch their own manager from the context passed in. showNotification
 * picks a ringtone with getSoundUri, fills placeholders in the remote title and content, and then
 * either posts a standard notification built by buildNotification or hands off to
 * showCustomNotification. showCustomNotification uses a RemoteViews layout and may wait for Glide
 * to load an image before posting. On Android O and later, each posting path creates the channel
 * anew before building, deleting any existing one first, and every post is reported to
 * PushAutoTrackHelper.onNotify.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syvetor.basis.R;
import com.syvetor.basis.utils.RomUtils;
import com.syvetor.basis.utils.UserSession;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

/**
 * <p>
 * 推送消息通知显示辅助类
 * </br><ul>
 * <li>自动适配android版本</li>
 * <li>声音渠道更新,每次都会删除渠道重建</li>
 * </ul>
 */
public class NotificationHelper {
    /**
     * Style codes compared against endtStyle. TYPE_RIGHT and NOTIFY_ID choose the custom
     * RemoteViews layout, but only when the remote title and content are both present. TYPE_NONE
     * drops the large icon from the standard layout, and any other value gets the standard layout
     * with the large icon.
     */
    private final int TYPE_RIGHT = 1;//右侧显示图片
    private final int NOTIFY_ID = 2;//左侧显示图片
    private final int TYPE_NONE = 3;//无图片

    /**
     * Keys matched against soundType in getSoundUri to pick a bundled raw ringtone; any other
     * value yields no custom sound.
     */
    private final String SOUND_IPHONE_KEY = com.syvetor.vipgift.b.a(new byte[]{},
            new byte[]{});
    private final String SOUND_GOLD_KEY = com.syvetor.vipgift.b.a(new byte[]{},
            new byte[]{});

    /**
     * Markers in the remote title and content: PLACEHOLDER_NAME is replaced by the user name and
     * PLACEHOLDER_TOKEN by the token string.
     */
    private final String PLACEHOLDER_NAME = com.syvetor.vipgift.b.a(new byte[]{},
            new byte[]{});
    private final String PLACEHOLDER_TOKEN = com.syvetor.vipgift.b.a(new byte[]{},
            new byte[]{});

    /**
     * volatile is what makes the double-checked lock in getInstance hand other threads a fully
     * constructed helper.
     */
    private volatile static NotificationHelper instance;
    /**
     * Taken once from the first context given to getInstance. The null checks in cancel, cancelAll
     * and createChannel guard against getSystemService returning null.
     */
    private final NotificationManager notificationManager;

    private NotificationHelper(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(com.syvetor.vipgift.b.a(new byte[]{},
                new byte[]{}));
    }

    /**
     * The outer null check skips locking once the helper exists. The inner check stops two threads
     * that both saw null from each building one. Contexts passed on later calls are ignored.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(context);
                }
            }
        }

        return instance;
    }

    /**
     * 创建渠道
     */
    public void createChannel(StringPair channel) {
        // isMonitorRom false gives the channel the default notification sound, with lights and
        // vibration enabled.
        createChannel(channel, true, false);
    }

    /**
     * 发送通知，不带 tag
     */
    public void notify(int id, StringPair channel, Notification.Builder builder, boolean first, boolean isMonitorRom) {
        // A null tag keys the notification by id alone, so cancel(null, id) removes it.
        notifyOnChannel(null, id, channel, builder, first, isMonitorRom);
    }

    public void notifyOnChannel(String tag, int id, StringPair channel, Notification.Builder builder, boolean isFirst, boolean isMonitorRom) {
        // On O and later the channel must exist and be bound before build(), or the system will
        // not show the notification. Below O, channel is never read and may be null. Reposting
        // with the same tag and id replaces the earlier notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(channel, isFirst, isMonitorRom);
            builder.setChannelId(channel.first);
        }
        Notification notification = builder.build();
        notificationManager.notify(tag, id, notification);
        // Reported after posting, with the same tag and id, so the tracker sees exactly what was
        // shown.
        PushAutoTrackHelper.onNotify(notificationManager, tag, id, notification);
    }

    public void cancelAll() {
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    public void cancel(String tag, int id) {
        if (notificationManager != null) {
            // A null tag matches notifications posted through notify without a tag.
            notificationManager.cancel(tag, id);
        }
    }

    /**
     * 创建渠道，已存在时先删除再重建
     */
    public void createChannel(StringPair channel, boolean isFirst, boolean isMonitorRom) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager == null) {
                return;
            }
            // 创建渠道
            NotificationChannel notificationChannel;
            String channelId = channel.first;
            String channelName = channel.second;
            // Sound, lights and vibration of a channel cannot be changed once it is created, so an
            // existing channel with this id is deleted and rebuilt. Both branches end with a
            // freshly configured channel.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                applyChannelSettings(isMonitorRom, notificationChannel);
                notificationManager.createNotificationChannel(notificationChannel);
            } else {
                // 先删除, 再创建渠道
                notificationManager.deleteNotificationChannel(channelId);
                notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                applyChannelSettings(isMonitorRom, notificationChannel);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

    /**
     * Monitored ROMs get a silent channel with no sound, lights or vibration. Others get the
     * system default notification sound and default audio attributes, with lights and vibration
     * on. The empty vibration pattern is set in both cases.
     */
    private void applyChannelSettings(boolean isMonitorRom, NotificationChannel notificationChannel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isMonitorRom) {
                notificationChannel.setSound(null, null);
                notificationChannel.setVibrationPattern(new long[]{});
            } else {
                notificationChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                notificationChannel.setVibrationPattern(new long[]{});
            }
            notificationChannel.enableLights(!isMonitorRom);
            notificationChannel.enableVibration(!isMonitorRom);
        }
    }


    /**
     * 展示消息
     *
     * @param context           上下文
     * @param channel           通知渠道
     * @param id                消息id
     * @param intent            PendingIntent
     * @param titleDefault      默认标题
     * @param contentDefault    默认内容
     * @param titleNew          远端下发标题(与远端下发内容都不为空时，展示远端下发标题)
     * @param contentNew        远端下发内容(与远端下发标题都不为空时，展示远端下发内容)
     * @param endtStyle         样式类型
     * @param image             样式的图标
     * @param soundType         铃声类型
     */
    public void showNotification(Context context, StringPair channel, int id, PendingIntent intent,
                                 String titleDefault, String contentDefault, String titleNew, String contentNew, int endtStyle, String image, String soundType) {
        //指定声音
        Uri sound = getSoundUri(context, soundType);
        // 识别标题内容的占位符，并替换
        if (!TextUtils.isEmpty(titleNew) && !TextUtils.isEmpty(contentNew)) {
            // name starts from a fixed fallback and is replaced by the session's user name when
            // one is stored.
            String name = com.syvetor.vipgift.b.a(new byte[]{},
                    new byte[]{});
            String nameTemp = UserSession.getInstance().getUserName();
            if (!TextUtils.isEmpty(nameTemp)) {
                name = nameTemp;
            }
            // token is a fixed string; unlike name it has no session lookup.
            String token = com.syvetor.vipgift.b.a(new byte[]{},
                    new byte[]{});
            String title;
            String content;
            // 替换标题名称
            if (titleNew.contains(PLACEHOLDER_NAME)) {
                title = titleNew.replace(PLACEHOLDER_NAME, name);
            } else {
                title = titleNew;
            }
            // 替换标题token
            if (title.contains(PLACEHOLDER_TOKEN)) {
                title = title.replace(PLACEHOLDER_TOKEN, token);
            }
            // 替换内容名称
            if (contentNew.contains(PLACEHOLDER_NAME)) {
                content = contentNew.replace(PLACEHOLDER_NAME, name);
            } else {
                content = contentNew;
            }
            // 替换内容token
            if (content.contains(PLACEHOLDER_TOKEN)) {
                content = content.replace(PLACEHOLDER_TOKEN, token);
            }
            // Custom image styles are reached only when both remote strings are non-empty.
            // Example: endtStyle TYPE_RIGHT with an empty contentNew skips this block, so
            // titleDefault and contentDefault are shown in a standard notification with the large
            // icon.
            if (endtStyle == TYPE_RIGHT || endtStyle == NOTIFY_ID) {
                showCustomNotification(context, channel, id, intent, title, content, endtStyle, image, sound);
                return;
            }
            // Other styles fall through to the standard path, with the filled remote text
            // replacing the defaults.
            titleDefault = title;
            contentDefault = content;
        }

        Notification.Builder builder = buildNotification(context, intent, sound);

        // Text is parsed as HTML, so simple markup in pushed titles and content renders as
        // styling.
        builder.setContentTitle(Html.fromHtml(titleDefault));
        builder.setContentText(Html.fromHtml(contentDefault));

        if (endtStyle != TYPE_NONE) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon));
        }

        // This is the manager from this call's context, not the singleton's field.
        NotificationManager manager = (NotificationManager) context.getSystemService(com.syvetor.vipgift.b.a(new byte[]{},
                new byte[]{}));
        // The channel is rebuilt and bound before build() so the built notification carries the
        // channel id.
        createChannelAndBind(channel, sound, builder, manager);

        Notification notification = builder.build();

        // ROM type 5 also gets FLAG_ONGOING_EVENT, which stops the user from swiping the
        // notification away; all others only auto-cancel on tap. Assigning flags overwrites any
        // flags build() had set.
        if (RomUtils.getRomType() == 5) {
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        } else {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }
        // Posted by id with no tag, so a later push with the same id replaces this one.
        manager.notify(id, notification);
        PushAutoTrackHelper.onNotify(manager, id, notification);
    }

    /**
     * Fills the custom layout with HTML-parsed title and content and shows at most one image slot,
     * then posts. With a slot and an image URL, posting is deferred until Glide finishes;
     * otherwise the notification is posted at once.
     */
    private void showCustomNotification(Context context, StringPair channel,
                                        int id, PendingIntent intent, String title, String content, int endtStyle, String image, Uri sound) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
        remoteViews.setTextViewText(R.id.tv_title, Html.fromHtml(title));
        remoteViews.setTextViewText(R.id.tv_content, Html.fromHtml(content));
        final int imageView;

        // showNotification only passes TYPE_RIGHT or NOTIFY_ID. The default branch hides both
        // slots and sets imageView to 0, the sentinel that skips image loading below.
        switch (endtStyle) {
            case TYPE_RIGHT: // 只显示右侧
                imageView = R.id.iv_right;
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_right, View.VISIBLE);
                break;
            case NOTIFY_ID: // 显示左侧
                imageView = R.id.iv_left;
                remoteViews.setViewVisibility(R.id.iv_left, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
                break;
            default:
                imageView = 0;
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
                break;
        }

        // 判断当前是否为深色模式，并更改文字颜色
        try {
            // Any exception from the colour probe is caught, so the notification is still posted
            // using the layout's own text colours.
            if (isDarkBackground(context)) {
                remoteViews.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.custom_notification_title_color));
                remoteViews.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Notification.Builder builder = buildNotification(context, intent, sound);

        // The custom RemoteViews replaces the standard content view; the title and text setters
        // are not used on this path.
        builder.setContent(remoteViews);
        NotificationManager manager = (NotificationManager) context.getSystemService(com.syvetor.vipgift.b.a(new byte[]{},
                new byte[]{}));
        createChannelAndBind(channel, sound, builder, manager);

        Notification notification = builder.build();
        // On this path FLAG_ONGOING_EVENT is set for every ROM, unlike the standard path, which
        // adds it only for ROM type 5.
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        // 异步加载图片
        if (imageView != 0 && !TextUtils.isEmpty(image)) {
            // Copied into finals for capture by the anonymous Runnable and listener.
            final String imageUrl = image;
            final NotificationManager systemManager = manager;
            final Notification builtNotification = notification;
            final int notifyId = id;
            ThreadUtils2.post(new Runnable() {
                @Override
                public void run() {
                    // Loading through the application context ties the request to the application
                    // rather than to a caller's lifecycle.
                    Glide.with(context.getApplicationContext())
                            .asBitmap()
                            .load(imageUrl)
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                                               DataSource dataSource, boolean isFirstResource) {
                                    remoteViews.setImageViewBitmap(imageView, resource);
                                    if (systemManager != null) {
                                        systemManager.notify(notifyId, builtNotification);
                                        PushAutoTrackHelper.onNotify(systemManager, notifyId, builtNotification);
                                    }
                                    // Returning true tells Glide the listener consumed the bitmap,
                                    // so no target receives it.
                                    return true;
                                }

                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target,
                                                            boolean isFirstResource) {
                                    // 加载失败时仍展示不带图片的通知
                                    if (systemManager != null) {
                                        systemManager.notify(notifyId, builtNotification);
                                        PushAutoTrackHelper.onNotify(systemManager, notifyId, builtNotification);
                                    }
                                    // Returning false lets Glide pass the failure on; the
                                    // notification has already been posted without the image.
                                    return false;
                                }
                            })
                            .submit();
                }
            });


        } else {
            // With a null manager nothing is posted and no error is raised.
            if (manager != null) {
                manager.notify(id, notification);
                PushAutoTrackHelper.onNotify(manager, id, notification);
            }
        }

    }

    /**
     * Shared builder settings for both layouts. The small icon depends on whether the ROM supports
     * coloured small icons. The sound applies before O, while O and later take the sound from the
     * channel. Priority is max, the post time is shown, a tap runs the intent and clears the
     * notification.
     */
    private Notification.Builder buildNotification(Context context, PendingIntent intent, Uri soundUri) {
        int resId = RomUtils.supportsColorSmallIcon() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(resId)//图标
                .setSound(soundUri)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)//设置是否显示时间
                .setAutoCancel(true)//设置点击通知后是否自动清除
                .setContentIntent(intent);

        // 设置锁屏界面上的通知可见性
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // VISIBILITY_PRIVATE hides the notification's content on a secure lock screen and
            // shows only a redacted form.
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        return builder;
    }

    /**
     * Unlike createChannel, this always deletes and recreates the channel. On O and later manager
     * must be non-null, since it is dereferenced unchecked. With a null sound the new channel
     * keeps its default sound.
     */
    private void createChannelAndBind(StringPair channel, Uri soundUri, Notification.Builder builder, NotificationManager manager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 创建渠道
            String id = channel.first;
            String name = channel.second;
            NotificationChannel notificationChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
            setChannelSound(soundUri, notificationChannel);
            // Deleting first makes the new sound take effect, because createNotificationChannel on
            // an existing id would not change its sound.
            manager.deleteNotificationChannel(id);
            manager.createNotificationChannel(notificationChannel);
            builder.setChannelId(channel.first);
        }
    }

    private void setChannelSound(Uri sound, NotificationChannel channel) {
        if (sound == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Sonification content with notification usage makes the custom ringtone play on the
            // notification audio stream.
            channel.setSound(sound, new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build());
        }
    }

    /**
     * 获取铃声
     *
     * @param endtType 铃声分类
     */
    private Uri getSoundUri(Context context, String endtType) {
        // A null or unknown endtType returns null, since the key equals() checks are false for it;
        // callers then get the default sound. Each known type joins fixed strings around the
        // package name and appends the raw resource id.
        Uri soundUri = null;
        if (SOUND_IPHONE_KEY.equals(endtType)) {
            //推送消息提示音-苹果
            soundUri = Uri.parse(com.syvetor.vipgift.b.a(new byte[]{},
                    new byte[]{}) + context.getPackageName() + com.syvetor.vipgift.b.a(new byte[]{},
                    new byte[]{}) + R.raw.notify_iphone);
        } else if (SOUND_GOLD_KEY.equals(endtType)) {
            soundUri = Uri.parse(com.syvetor.vipgift.b.a(new byte[]{},
                    new byte[]{}) + context
                    .getPackageName() + com.syvetor.vipgift.b.a(new byte[]{},
                    new byte[]{}) + R.raw.notify_gold);
        }
        return soundUri;
    }

    /**
     * 判断通知栏是否为深色下(只适用原生通知)
     */
    private boolean isDarkBackground(Context context) {
        // A default text colour far from black means the notification background is dark. Example:
        // white text is about 441.7 from black, over the 180 limit, so the background counts as
        // dark.
        return !isColorSimilar(Color.BLACK, getDefaultTextColor(context));
    }

    /**
     * 获得默认的TextView的颜色
     */
    private int getDefaultTextColor(Context context) {
        // An empty notification is built only to obtain the system's default content layout. The
        // layout is inflated locally and the colour of android.R.id.title is read; if that view is
        // missing, a breadth-first search of the layout's text views is used instead.
        int textColor;

        Notification.Builder builder = new Notification.Builder(context);
        Notification notification = builder.build();
        RemoteViews remoteViews;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            remoteViews = builder.createContentView();
        } else {
            remoteViews = notification.contentView;
        }
        int layoutId = remoteViews.getLayoutId();
        ViewGroup notificationLayout = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);
        int titleViewId = android.R.id.title;
        if (notificationLayout.findViewById(titleViewId) != null) {
            TextView title = (TextView) notificationLayout.findViewById(titleViewId);
            textColor = title.getCurrentTextColor();
        } else {
            textColor = findTextColor(notificationLayout);
        }
        return textColor;
    }

    /**
     * 判断两个颜色是否相近
     */
    private boolean isColorSimilar(int color1, int color2) {
        // Alpha is forced to opaque so that only RGB counts. Colours are similar when their
        // Euclidean RGB distance is under 180. Example: black against 0x808080 gives
        // sqrt(3*128*128) ≈ 221.7, so they are not similar.
        int a = color1 | 0xff000000,
                b = color2 | 0xff000000;
        int diff = (Color.red(a) - Color.red(b)) * (Color.red(a) - Color.red(b)) +
                (Color.green(a) - Color.green(b)) * (Color.green(a) - Color.green(b)) +
                (Color.blue(a) - Color.blue(b)) * (Color.blue(a) - Color.blue(b));
        return Math.sqrt(diff) < 180.0;
    }

    /**
     * 广度遍历寻找文字颜色
     */
    private int findTextColor(ViewGroup parent) {
        // Returns 0 when no non-white TextView exists. Later matches overwrite earlier ones, so
        // the result is the last non-white TextView in breadth-first order.
        int foundTextColor = 0;
        LinkedList<ViewGroup> que = new LinkedList<>();
        que.add(parent);
        while (que.size() > 0) {
            ViewGroup vg = que.getFirst();
            for (int i = 0; i < vg.getChildCount(); ++i) {
                if (vg.getChildAt(i) instanceof ViewGroup) {
                    que.add((ViewGroup) vg.getChildAt(i));
                } else if (vg.getChildAt(i) instanceof TextView) {
                    if (((TextView) vg.getChildAt(i)).getCurrentTextColor() != Color.WHITE) {
                        foundTextColor = ((TextView) vg.getChildAt(i)).getCurrentTextColor();
                    }
                }
            }//end for
            // Used with getFirst this acts as a poll; remove(Object) drops the first equal
            // element, which is this head.
            que.remove(vg);
        }
        return foundTextColor;
    }


}
