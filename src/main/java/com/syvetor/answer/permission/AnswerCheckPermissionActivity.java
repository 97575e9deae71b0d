package com.syvetor.answer.permission;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.answer.R;
import com.syvetor.basis.statistics.StatisticsReporter;
import com.syvetor.basis.utils.AppContext2;
import com.syvetor.basis.utils.CacheCleaner;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.basis.utils.UserSession;
import com.syvetor.vipgift.StringDecoder;

import permissions.dispatcher.PermissionRequest;

/**
 * 申请权限页面
 * - 是否拒绝、是否已处理界面交互由实际的调用方负责
 */
public class AnswerCheckPermissionActivity extends AppCompatActivity {

    public interface PermissionCallback {
        void onAllowed();

        void onRejected();
    }

    public static PermissionCallback mAnswerPermissionCallback;

    public static void requestPermission(PermissionCallback callback) {
        mAnswerPermissionCallback = callback;
        ActivityUtils.startActivity(new Intent(AppContext2.getContext(), AnswerCheckPermissionActivity.class));
    }

    /**
     * @return true - 需要申请权限
     * 检测是否需要提示用户申请权限
     */
    public static boolean needRequestPermission(Context context) {
        return !hasPermission(context) && !hasDenied();
    }

    public static boolean hasStoragePermission() {
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean hasPhoneStatePermission() {
        boolean permission = PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + permission);
        return permission;
    }

    public static boolean hasPermission(Context context) {
        if (isNotNeedImeiPermission()) {
            return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        if (hasDenied()) {
            rejectAndFinish();
            return;
        }

        setContentView(R.layout.permission_statement);
        TextView storagePermTxt = (TextView) findViewById(R.id.permission_storage);
        SpannableString sb = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        storagePermTxt.setText(sb);

        TextView phoneStatePermTxt = (TextView) findViewById(R.id.permission_phonestate);
        SpannableString ss = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        phoneStatePermTxt.setText(ss);

        if (isNotNeedImeiPermission()) {
            phoneStatePermTxt.setVisibility(View.GONE);
            StoragePermissionHelper.requestPhoneStatePermission(this);
            StatisticsReporter.onPermissionPageShown();
        } else {
            StoragePermissionHelper.requestStoragePermission(this);
            StatisticsReporter.onPermissionPageShown();
            StatisticsReporter.onPermissionRequested();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StoragePermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    void checkStorageNeedPermission() {
        StatisticsReporter.setStoragePermissionResult(true);
        StatisticsReporter.setPhoneStatePermissionResult(true);
        allowAndFinish();
    }

    void checkStorageNotPhoneStateNeedPermission() {
        StatisticsReporter.setStoragePermissionResult(true);
        allowAndFinish();
    }

    void onStorageDenied() {
        saveDenied();
        StatisticsReporter.setStoragePermissionResult(hasStoragePermission());
        StatisticsReporter.setPhoneStatePermissionResult(hasPhoneStatePermission());
        rejectAndFinish();
    }

    void onStorageNotPhoneStateDenied() {
        saveDenied();
        StatisticsReporter.setStoragePermissionResult(false);
        rejectAndFinish();
    }

    void onStorageShowRationale(PermissionRequest request) {
        request.proceed();
    }

    void onStorageNotPhoneStateShowRationale(PermissionRequest request) {
        request.proceed();
    }

    void onStorageNeverAskAgain() {
        StatisticsReporter.setStoragePermissionResult(hasStoragePermission());
        StatisticsReporter.setPhoneStatePermissionResult(hasPhoneStatePermission());
        rejectAndFinish();
    }

    void onStorageNotPhoneStateNeverAskAgain() {
        StatisticsReporter.setStoragePermissionResult(false);
        rejectAndFinish();
    }

    @Override
    public void finish() {
        StatisticsReporter.onPermissionPageClosed(true);
        super.finish();
        overridePendingTransition(0, 0);
    }

    private static void saveDenied() {
        CacheCleaner cacheCleaner = CacheCleaner.getInstance(AppContext2.getContext());
        cacheCleaner.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        cacheCleaner.apply();
    }

    private static boolean hasDenied() {
        long tTimepoint = CacheCleaner.getInstance(AppContext2.getContext()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        long tCurtime = System.currentTimeMillis();

        return (tCurtime - tTimepoint) < 86400000L; // 24小时内是否有拒绝过权限
    }

    private static boolean isNotNeedImeiPermission() {
        boolean isNotNeed = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || !UserSession.getInstance().isPhoneStateAllowed();
        if (isNotNeed) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return isNotNeed;
    }

    public void allowAndFinish() {
        finish();
        if (mAnswerPermissionCallback != null) {
            mAnswerPermissionCallback.onAllowed();
        }
    }

    public void rejectAndFinish() {
        finish();
        if (mAnswerPermissionCallback != null) {
            mAnswerPermissionCallback.onRejected();
        }
    }

}
