/*
 * Runs the runtime permission flow for an activity. requestPermission stores the request code and
 * listener. It reports success at once when every permission is already granted, and otherwise
 * asks the system for the permissions still lacking. The activity must forward its
 * onRequestPermissionsResult to this helper, which matches the stored code and reports success or
 * failure to the listener. Unless the listener declines, it then shows a dialog that either opens
 * the app's settings page or reports a cancel. One helper tracks one request at a time, since each
 * new request overwrites the stored code and listener.
 */
package com.game.ba;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class PermissionsHelper {
    /**
     * Request code passed to startActivityForResult when the settings page is opened, so the
     * activity receives that result under this number.
     */
    public static final int REQUEST_PERMISSION_SETTING = 1199;// 自定义

    private OnPermissionsListener mOnPermissionsListener;// 权限回调
    /**
     * Set by requestPermission; onRequestPermissionsResult ignores results carrying any other
     * code.
     */
    private int mRequestCode;

    public PermissionsHelper() {
    }

    /**
     * 检查所有权限是否授权
     *
     * @param context     上下文
     * @param permissions 要授权的所有权限
     * @return 是否授权
     */
    public static boolean checkPermissions(Context context, String[] permissions) {
        // Before API 23 permissions are granted at install time, so the check passes without
        // asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // 如果返回的是PackageManager.PERMISSION_GRANTED，表示有权限，如果是PackageManager.PERMISSION_DENIED，表示无权限
        for (String permission : permissions) {
            // Stops at the first permission that is not granted; an empty array returns true.
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取需要动态获取的权限
     *
     * @param activity    上下文
     * @param permissions 要申请的权限
     * @return 需要动态获取的权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    private List<String> getPermissions(Activity activity, String[] permissions) {
        List<String> lackPermissions = new ArrayList<>();
        for (String p : permissions) {
            // A permission is kept when it is not granted or when the system reports that a
            // rationale should be shown.
            if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED || activity.shouldShowRequestPermissionRationale(p)) {
                lackPermissions.add(p);
            }
        }
        return lackPermissions;
    }

    /**
     * 提示对话框
     *
     * @param context 上下文
     */
    private void showPermissionsDialog(final Activity context, String msg) {
        // A null or empty tip from the listener falls back to the built-in message.
        if (TextUtils.isEmpty(msg)) {
            msg = "当前应用需开此权限才可使用。请点击确定按钮进行权限授权！";
        }
        // The dialog cannot be dismissed by back or an outside tap, so it closes only through a
        // button. The positive button opens settings without calling the listener, and the
        // negative one calls onCancel.
        new AlertDialog.Builder(context,
                android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                .setTitle("提示").setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startSettings(context);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mOnPermissionsListener != null) {
                    mOnPermissionsListener.onCancel();
                }
            }
        }).setCancelable(false).create().show();
    }

    /**
     * 启动系统设置页面
     */
    private void startSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI selects this app's own details page in system settings.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
    }

    /**
     * 确认所有权限是否都已授权
     */
    private boolean verificationPermissions(int[] grantResults) {
        for (int result : grantResults) {
            // An empty results array passes this loop, so it counts as all granted.
            if (result != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    /**
     * 权限请求返回结果,请在activity中Override onRequestPermissionsResult方法中调用本方法！
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 授权结果
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are dropped, so an activity can forward every permission
        // result here.
        if (requestCode == mRequestCode) {
            if (verificationPermissions(grantResults)) {
                if (mOnPermissionsListener != null)
                    mOnPermissionsListener.onSuccess(requestCode);
            } else {
                if (mOnPermissionsListener != null)
                    mOnPermissionsListener.onFail(requestCode);

                String msg = null;

                if (mOnPermissionsListener != null) {
                    msg = mOnPermissionsListener.getPermissionTip();
                }

                // Without a listener the dialog is always shown with the default text; with one,
                // onShowTipDialog decides after onFail has already been called.
                if (mOnPermissionsListener == null || mOnPermissionsListener.onShowTipDialog()) {
                    showPermissionsDialog(activity, msg);
                }
            }
        }
    }

    /**
     * 请求权限
     *
     * @param activity    上下文
     * @param permissions 要请求的权限
     */
    public void requestPermission(Activity activity, String[] permissions, int requestCode, OnPermissionsListener listener) {
        // Code and listener are stored before checking, because the system's answer arrives later
        // in onRequestPermissionsResult and is matched against them.
        this.mRequestCode = requestCode;
        mOnPermissionsListener = listener;
        boolean isFull = checkPermissions(activity, permissions);
        if (isFull) {
            if (mOnPermissionsListener != null)
                mOnPermissionsListener.onSuccess(requestCode);
        } else {
            List<String> lackPermissions = getPermissions(activity, permissions);
            // Only the lacking permissions are requested; if camera is granted but storage is not,
            // only storage is asked for, under the caller's request code.
            activity.requestPermissions(lackPermissions.toArray(new String[0]), requestCode);
        }
    }

    /**
     * 权限回调接口
     */
    public interface OnPermissionsListener {
        /**
         * 授权成功
         */
        void onSuccess(int requestCode);

        /**
         * 授权失败
         */
        void onFail(int requestCode);

        /**
         * 是否弹出授权提示框
         */
        boolean onShowTipDialog();

        /**
         * 获取权限提示
         */
        String getPermissionTip();

        /**
         * 取消授权
         */
        void onCancel();
    }
}
