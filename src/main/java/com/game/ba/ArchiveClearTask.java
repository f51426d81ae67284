/*
 * Runs CacheUtils.clearArchiveFile on a background thread, then reports through the callback and
 * ends the process. Since doInBackground always returns true, every run reaches the kill.
 */
package com.game.ba;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;

/**
 * 清除缓存数据
 */
public class ArchiveClearTask extends AsyncTask<String, String, Boolean> {
    private Context mContext;
    private ArrayList<String> mPathList;
    private OnArchiveLoadCallback mOnArchiveLoadCallback;

    public ArchiveClearTask(Context context, ArrayList<String> pathList, OnArchiveLoadCallback onArchiveLoadCallback) {
        mContext = context;
        mPathList = pathList;
        mOnArchiveLoadCallback = onArchiveLoadCallback;
    }

    @Override
    protected Boolean doInBackground(String... strings) {
        // 清空游戏根目录下的文件
        CacheUtils.getInstance().clearArchiveFile(mContext, mPathList);
        // clearArchiveFile swallows its own exceptions, so there is no failure result to return
        // here.
        return true;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        // The callback runs before the kill so the caller can send its result broadcast and finish
        // while the process is still alive.
        if (mOnArchiveLoadCallback != null) {
            mOnArchiveLoadCallback.onDone(aBoolean);
        }
        if (aBoolean) {
            // 结束整个进程
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * onProgress is part of the contract, but this task never calls it.
     */
    public interface OnArchiveLoadCallback {
        /**
         * 进度回调
         *
         * @param progress
         * @param total
         */
        void onProgress(Long progress, Long total);

        /**
         * 回调
         *
         * @param result
         */
        void onDone(boolean result);
    }
}
