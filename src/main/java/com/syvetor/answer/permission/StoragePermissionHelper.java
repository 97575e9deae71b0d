package com.syvetor.answer.permission;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class StoragePermissionHelper {
    private static final int STORAGE_REQUEST_CODE = 0;
    private static final int PHONE_STATE_REQUEST_CODE = 1;
    private static final String[] STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
    private static final String[] PHONE_STATE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private StoragePermissionHelper() {
    }

    static void requestStoragePermission(AnswerCheckPermissionActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, STORAGE_PERMISSIONS)) {
            target.checkStorageNeedPermission();
            return;
        }

        if (PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
            target.onStorageShowRationale(new StoragePermissionRequest(target));
            return;
        }
        ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, STORAGE_REQUEST_CODE);
    }

    static void requestPhoneStatePermission(AnswerCheckPermissionActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PHONE_STATE_PERMISSIONS)) {
            target.checkStorageNotPhoneStateNeedPermission();
            return;
        }

        if (PermissionUtils.shouldShowRequestPermissionRationale(target, PHONE_STATE_PERMISSIONS)) {
            target.onStorageNotPhoneStateShowRationale(new PhoneStatePermissionRequest(target));
            return;
        }
        ActivityCompat.requestPermissions(target, PHONE_STATE_PERMISSIONS, PHONE_STATE_REQUEST_CODE);
    }

    static void handlePermissionResult(AnswerCheckPermissionActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case STORAGE_REQUEST_CODE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNeedPermission();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
                        target.onStorageNeverAskAgain();
                    } else {
                        target.onStorageDenied();
                    }
                }
                break;
            case PHONE_STATE_REQUEST_CODE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNotPhoneStateNeedPermission();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PHONE_STATE_PERMISSIONS)) {
                        target.onStorageNotPhoneStateNeverAskAgain();
                    } else {
                        target.onStorageNotPhoneStateDenied();
                    }
                }
                break;
        }
    }

    private static final class PhoneStatePermissionRequest implements PermissionRequest {
        private final WeakReference<AnswerCheckPermissionActivity> weakTarget;

        private PhoneStatePermissionRequest(AnswerCheckPermissionActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            AnswerCheckPermissionActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PHONE_STATE_PERMISSIONS, PHONE_STATE_REQUEST_CODE);
        }

        @Override
        public void cancel() {
            AnswerCheckPermissionActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.onStorageNotPhoneStateDenied();
        }
    }

    private static final class StoragePermissionRequest implements PermissionRequest {
        private final WeakReference<AnswerCheckPermissionActivity> weakTarget;

        private StoragePermissionRequest(AnswerCheckPermissionActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            AnswerCheckPermissionActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, STORAGE_REQUEST_CODE);
        }

        @Override
        public void cancel() {
            AnswerCheckPermissionActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.onStorageDenied();
        }
    }
}
