/*
 * Reads the install referrer from a connected InstallReferrerClient and saves it. The client, the
 * InstallInfoProvider and a Context are all taken from fields of the holder's nested object, so
 * the holder must carry them in those slots. For kind 0 the details are converted to InstallInfo,
 * kept on the provider, and written to preferences; other kinds do nothing but close the
 * connection.
 */
package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;

import io.bidmachine.core.Logger;
import io.bidmachine.internal.BackgroundTask;
import io.bidmachine.internal.InstallInfo;

import kotlin.Unit;

public final class InstallReferrerTask implements BackgroundTask {

    public final com.moloco.sdk.acm.services.e connectionHolder;
    public final int kind;

    public InstallReferrerTask(com.moloco.sdk.acm.services.e connectionHolder, int i) {
        this.connectionHolder = connectionHolder;
        this.kind = i;
    }

    public final void execute() {
        // c_3 holds the client, d_3 the provider and b_3 the Context used for preferences.
        com.moloco.sdk.acm.eventprocessing.e context = (com.moloco.sdk.acm.eventprocessing.e) this.connectionHolder.c_3;
        InstallReferrerClient installReferrerClient = (InstallReferrerClient) context.c_3;
        InstallInfoProvider infoProvider = (InstallInfoProvider) context.d_3;
        switch (kind) {
            case 0: {
                SharedPreferences appPreferences;
                InstallInfoWriter action;
                try {
                    ReferrerDetails referrerDetails = installReferrerClient.getInstallReferrer();
                    InstallInfo installInfo = infoProvider.toInstallInfo(referrerDetails);
                    // an install info without any value is not stored
                    if (installInfo.installReferrer == null && installInfo.installVersion == null) {
                        Long l = installInfo.referrerClickTimestamp;
                        if (l == null || l.longValue() == 0) {
                            Long l2 = installInfo.installBeginTimestamp;
                            if (l2 == null || l2.longValue() == 0) {
                                Long l3 = installInfo.referrerClickServerTimestamp;
                                if (l3 == null || l3.longValue() == 0) {
                                    Long l4 = installInfo.installBeginServerTimestamp;
                                    if ((l4 == null || l4.longValue() == 0) && installInfo.googlePlayInstant == null) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Set before the write, so the provider holds the new value even if saving
                    // fails.
                    infoProvider.installInfo = installInfo;
                    appPreferences = com.moloco.sdk.internal.publisher.f0.a((Context) context.b_3);
                    action = new InstallInfoWriter(installInfo);
                } catch (Throwable th) {
                    Logger.error(th);
                    break;
                }
                try {
                    SharedPreferences.Editor edit = appPreferences.edit();
                    action.invoke(edit);
                    edit.apply();
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable ignored) {
                    // a failed write is ignored
                }
                break;
            }
        }
        // Reached after every break, including the skipped and failed cases, so the connection is
        // ended once for any kind.
        installReferrerClient.endConnection();
    }
}
