/*
 * Helper screen that performs one archive operation, chosen by the ACTION extra of its launching
 * intent, and reports back by broadcast. onCreate first asks for external storage read and write
 * permission; on grant, start runs ArchiveTask, ArchiveLoadTask or ArchiveClearTask, while denial
 * or cancellation broadcasts an archive failure and closes. Each broadcast carries this app's
 * package name, version and the extension extra from the launching intent, plus either progress
 * and total or a final result string. The screen finishes when a task reports done, and finishing
 * skips the transition animation.
 */
package com.game.ba;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * 缓存管理辅助界面
 */
public class CacheActivity extends Activity {
    /** 操作名称 */
    private static final String ACTION = "ACTION";
    /** 动作：归档 */
    private static final String ACTION_ARCHIVE = "com.lion.market.archive.action.action_archive";
    /** 动作：数据还原 */
    private static final String ACTION_ARCHIVE_LOAD = "com.lion.market.archive.action.action_archive_load";
    /** 动作：数据清空 */
    private static final String ACTION_ARCHIVE_CLEAR = "com.lion.market.archive.action.action_archive_clear";
    /** 动作：开启注册 */
    private static final String ACTION_OPEN_REGISTER = "com.lion.market.archive.action.action_open_register";
    /** 额外信息名，结果，成功，失败 */
    private static final String EXTRA_NAME_RESULT = "extra_name_result";
    /** 额外信息名，游戏包名 */
    private static final String EXTRA_NAME_PACKAGE_NAME = "extra_name_package_name";
    /** 额外信息名，游戏版本 */
    private static final String EXTRA_NAME_VERSION_NAME = "extra_name_version_name";
    /** 额外信息名，游戏版本号 */
    private static final String EXTRA_NAME_VERSION_CODE = "extra_name_version_code";
    /** 额外信息名，进度 */
    private static final String EXTRA_NAME_PROGRESS = "extra_name_progress";
    /** 额外信息名，总计 */
    private static final String EXTRA_NAME_TOTAL = "extra_name_total";
    /** 归档路径 */
    private static final String EXTRA_NAME_ARCHIVE_PATH = "extra_name_archive_path";
    /** 额外信息名，归档目录路径 */
    private static final String EXTRA_NAME_ARCHIVE_DIR_PATH = "extra_name_archive_dir_path";
    /**
     * 额外信息名，扩展名
     */
    private static final String EXTRA_NAME_EXT = "extra_name_ext";

    /**
     * Intent extra key for the zip path: the file to write when archiving, the file to extract
     * when restoring.
     */
    private static final String ARCHIVE_FILE_PATH = "archive_file_path";
    private static final String ARCHIVE_FILE_NAME = "archive_file_name";

    /**
     * Intent extra key for the list of file paths to put in the zip, or to pass to the clear step.
     */
    private static final String ARCHIVE_PATH_LIST = "archive_path_list";
    /** 成功 */
    private static final String RESULT_SUCCESS = "success";
    /** 失败 */
    private static final String RESULT_FAIL = "fail";
    /**
     * Created in onCreate and kept so that permission results can be forwarded to it.
     */
    private PermissionsHelper mPermissionsHelper;

    /**
     * Extension extra read from the launching intent in onCreate and echoed in every broadcast.
     */
    private String mExt;

    /**
     * 初始化Intent，设置游戏包名相关信息
     *
     * @param intent
     */
    private void initIntent(Intent intent) {
        String packageName = getPackageName();
        String versionName = "";
        int versionCode = 0;
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo = null;
        // If the package lookup fails, the broadcast still goes out with version name "" and
        // version code 0.
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
            versionCode = packageInfo.versionCode;
            versionName = packageInfo.versionName;
        } catch (Exception e) {
        }
        intent.putExtra(EXTRA_NAME_PACKAGE_NAME, packageName);
        intent.putExtra(EXTRA_NAME_VERSION_NAME, versionName);
        intent.putExtra(EXTRA_NAME_VERSION_CODE, versionCode);
        // 扩展名
        intent.putExtra(EXTRA_NAME_EXT, mExt);
    }

    /**
     * An empty or null result makes this a progress broadcast carrying progress and total; any
     * other result makes it a final broadcast carrying the result and archive path instead. For
     * example, onProgress(10, 100) sends only progress 10 and total 100, while a successful finish
     * sends "success" with the zip's path.
     */
    private void sendBroadcastArchive(String result, long progress, long total, String archivePath) {
        Intent intent = new Intent(ACTION_ARCHIVE);
        initIntent(intent);
        if (TextUtils.isEmpty(result)) {
            // 进度
            intent.putExtra(CacheActivity.EXTRA_NAME_PROGRESS, progress);
            // 总计
            intent.putExtra(CacheActivity.EXTRA_NAME_TOTAL, total);
        } else {
            intent.putExtra(EXTRA_NAME_RESULT, result);
            intent.putExtra(CacheActivity.EXTRA_NAME_ARCHIVE_PATH, archivePath);
        }
        sendBroadcast(intent);
    }

    /**
     * Same split as sendBroadcastArchive, but with no path extra.
     */
    private void sendBroadcastArchiveClear(String result, long progress, long total) {
        Intent intent = new Intent(ACTION_ARCHIVE_CLEAR);
        initIntent(intent);
        if (TextUtils.isEmpty(result)) {
            // 进度
            intent.putExtra(CacheActivity.EXTRA_NAME_PROGRESS, progress);
            // 总计
            intent.putExtra(CacheActivity.EXTRA_NAME_TOTAL, total);
        } else {
            intent.putExtra(EXTRA_NAME_RESULT, result);
        }
        sendBroadcast(intent);
    }

    /**
     * Same split again, for the restore action.
     */
    private void sendBroadcastArchiveLoad(String result, long progress, long total) {
        Intent intent = new Intent(ACTION_ARCHIVE_LOAD);
        initIntent(intent);
        if (TextUtils.isEmpty(result)) {
            // 进度
            intent.putExtra(CacheActivity.EXTRA_NAME_PROGRESS, progress);
            // 总计
            intent.putExtra(CacheActivity.EXTRA_NAME_TOTAL, total);
        } else {
            intent.putExtra(EXTRA_NAME_RESULT, result);
        }
        sendBroadcast(intent);
    }

    /**
     * 开始
     */
    private void start() {
        // Sets up the CacheUtils singleton (storage root, record file, loaded paths) before any
        // task uses it.
        CacheUtils.getInstance().initApplication(getApplication());
        // 动作
        String action = getIntent().getStringExtra(ACTION);
        try {
            // The action match ignores case; a missing action matches nothing and falls through to
            // finish.
            if (ACTION_ARCHIVE.equalsIgnoreCase(action)) {
                String dirPath = getIntent().getStringExtra(EXTRA_NAME_ARCHIVE_DIR_PATH);
                String filePath = getIntent().getStringExtra(ARCHIVE_FILE_PATH);
                // filePath becomes the task's destination zip path and pathList the files to put
                // in it.
                ArrayList<String> pathList = getIntent().getStringArrayListExtra(ARCHIVE_PATH_LIST);
                // 归档数据
                new ArchiveTask(CacheActivity.this.getApplicationContext(), filePath, pathList,
                        new ArchiveTask.OnArchiveCallback() {
                            @Override
                            public void onProgress(Long progress, Long total) {
                                sendBroadcastArchive(null, progress, total, null);
                            }

                            @Override
                            public void onDone(ArchiveBean archiveBean) {
                                // A null bean means failure: the result becomes "fail" and the
                                // path is sent as an empty string.
                                String archivePath = archiveBean != null ? archiveBean.path : "";
                                // 发送结果
                                String resultString = RESULT_SUCCESS;
                                if (archiveBean == null) {
                                    resultString = RESULT_FAIL;
                                }
                                // The final broadcast goes out before finish; progress and total
                                // are ignored because the result is non-empty.
                                sendBroadcastArchive(resultString, 0, 0, archivePath);
                                finish();
                            }
                        }).execute();
            } else if (ACTION_ARCHIVE_LOAD.equalsIgnoreCase(action)) {
                // The zip path is passed to execute, where the task reads it as its only argument;
                // pathList goes to the clear step that runs before extraction.
                String filePath = getIntent().getStringExtra(ARCHIVE_FILE_PATH);
                ArrayList<String> pathList = getIntent().getStringArrayListExtra(ARCHIVE_PATH_LIST);
                // 还原数据
                new ArchiveLoadTask(this, pathList, new ArchiveLoadTask.OnArchiveLoadCallback() {
                    @Override
                    public void onProgress(Long progress, Long total) {
                        sendBroadcastArchiveLoad(null, progress, total);
                    }

                    @Override
                    public void onDone(boolean result) {
                        // After a successful restore the task ends the whole process once this
                        // callback returns, so the broadcast must be sent here first.
                        String resultString = RESULT_SUCCESS;
                        if (!result) {
                            resultString = RESULT_FAIL;
                        }
                        // 发送结果
                        sendBroadcastArchiveLoad(resultString, 0, 0);
                        finish();
                    }
                }).execute(filePath);
            } else if (ACTION_ARCHIVE_CLEAR.equalsIgnoreCase(action)) {
                // The clear task publishes no progress, so onProgress below stays empty, and it
                // always reports true.
                ArrayList<String> pathList = getIntent().getStringArrayListExtra(ARCHIVE_PATH_LIST);
                // 清空数据
                new ArchiveClearTask(this, pathList, new ArchiveClearTask.OnArchiveLoadCallback() {
                    @Override
                    public void onProgress(Long progress, Long total) {

                    }

                    @Override
                    public void onDone(boolean result) {
                        // As with restore, the process ends right after this callback, so the
                        // result broadcast is sent here.
                        String resultString = RESULT_SUCCESS;
                        if (!result) {
                            resultString = RESULT_FAIL;
                        }
                        // 发送结果
                        sendBroadcastArchiveClear(resultString, 0, 0);
                        finish();
                    }
                }).execute();
            } else if (ACTION_OPEN_REGISTER.equalsIgnoreCase(action)) {

            } else {
                // 关闭页面
                finish();
            }
        } catch (Exception e) {
            // A failure while reading extras or starting a task closes the screen without any
            // result broadcast.
            finish();
        }
    }

    @Override
    public void finish() {
        // Calling overridePendingTransition(0, 0) right after super.finish removes the closing
        // animation.
        super.finish();
        // 覆盖掉进出动画
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the REQUEST_PERMISSION_SETTING request code with RESULT_CANCELED, the result code
        // says nothing about the grant, so both storage permissions are checked again.
        if (requestCode == PermissionsHelper.REQUEST_PERMISSION_SETTING && resultCode == Activity.RESULT_CANCELED) {
            if (PermissionsHelper.checkPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                start();
            } else {
                // Denial is always reported on the archive action, whatever action was requested.
                sendBroadcastArchive(RESULT_FAIL, 0, 0, "");
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read first because initIntent adds it to every broadcast, including the failure sent on
        // denial.
        mExt = getIntent().getStringExtra(EXTRA_NAME_EXT);

        mPermissionsHelper = new PermissionsHelper();
        // Asks for both storage permissions under request code 1011; start runs only from the
        // success callback here or after a recheck in onActivityResult.
        mPermissionsHelper.requestPermission(this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                1011, new PermissionsHelper.OnPermissionsListener() {
                    @Override
                    public void onSuccess(int requestCode) {
                        start();
                    }

                    // Failure is treated like a cancel: a failed archive broadcast, then finish.
                    @Override
                    public void onFail(int requestCode) {
                        // 按取消处理
                        onCancel();
                    }

                    @Override
                    public void onCancel() {
                        sendBroadcastArchive(RESULT_FAIL, 0, 0, "");
                        finish();
                    }

                    @Override
                    public boolean onShowTipDialog() {
                        return true;
                    }

                    @Override
                    public String getPermissionTip() {
                        return "未开启存储权限会对您的存档使用造成影响，您可以在【应用权限管理】中手动开启存储权限~";
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets the helper match the request code and call the listener set up in
        // onCreate.
        if (mPermissionsHelper != null) {
            mPermissionsHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        }
    }
}
