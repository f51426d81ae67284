/*
 * Gathers device-integrity signals: SHA-256 fingerprints of the app's own signing certificates,
 * the activity names of installed packages, which installed packages match known tool names, and
 * whether the device looks rooted. Every method is static and keeps no state. Each check builds
 * its own built-in list, appends any caller extras, then queries PackageManager, the file system
 * or a shell command.
 */
package com.ixnetor.cheaterchecker;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class CheaterChecker {
    // Метод получения хешей цифровых подписей
    public static String[] getSignatures(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();

            // The API level picks the flag: GET_SIGNATURES below 28, and GET_SIGNING_CERTIFICATES
            // with signingInfo from 28 on. Both paths feed the same hashing helper.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                // Для Android версии ниже 9 Pie (API 28)
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                return processSignatures(packageInfo.signatures);
            } else {
                // Начиная с Android 9 Pie используем signingInfo
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
                // A null signingInfo skips the return here, so the method falls through to the
                // empty array below.
                if (packageInfo.signingInfo != null) {
                    return processSignatures(packageInfo.signingInfo.getApkContentsSigners()); // Для API 28+
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Any failure is printed and gives an empty array rather than null, so callers can always
        // iterate the result.
        return new String[0];
    }

    /**
     * Parses each signature as an X.509 certificate and hashes it, giving one 64-character
     * uppercase hex string per signer in input order. The whole loop shares one try, so a parse
     * failure on the third signature still returns the two hashes already collected. A null array
     * ends in an empty result.
     */
    private static String[] processSignatures(Signature[] signatures) {
        List<String> result = new ArrayList<>();

        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");

            for (Signature signature : signatures) {
                X509Certificate cert = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(signature.toByteArray()));
                MessageDigest md = MessageDigest.getInstance("SHA-256");
                // The digest covers the whole encoded certificate, not only its public key, so a
                // change to any certificate field changes the hash.
                byte[] publicKey = md.digest(cert.getEncoded());
                String md5 = bytesToHex(publicKey);

                result.add(md5);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return result.toArray(new String[0]);
    }

    /**
     * Writes each byte as two uppercase hex digits, and Formatter treats a negative byte as
     * unsigned: -1 becomes FF and 10 becomes 0A. An empty array gives an empty string.
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuilder result = new StringBuilder();

        for (byte b: bytes) {
            result.append(String.format("%02X", b));
        }

        return result.toString();
    }

    // Метод для получения списка активити
    public static Object GetActivities(Context context) {
        PackageManager pm = context.getPackageManager();

        // Fetches every installed package with its activity list filled in.
        List<PackageInfo> packages = pm.getInstalledPackages(PackageManager.GET_ACTIVITIES);

        // Null entries and packages without activities are skipped. The remaining names are joined
        // with commas and no trailing separator, so two names give "a.B,c.D" and none gives an
        // empty string. The String is returned typed as Object.
        String packagesStr = packages.stream()
                .filter(pInfo -> pInfo != null && pInfo.activities != null)
                .flatMap(pInfo -> Arrays.stream(pInfo.activities))
                .map(aInfo -> aInfo.name)
                .collect(Collectors.joining(","));

        return packagesStr;
    }

    // Проверка на наличие в девайсе пакетов читерских приложений
    public static String IsCheaterAppInstalled(Context context, String[] extraCheaterPackages) {
        List<ApplicationInfo> packages = context.getPackageManager().getInstalledApplications(0);
        StringBuilder sb = new StringBuilder();

        // Пакеты читерских приложений (можно добавить другие)
        String[] cheaterPackages = {
            "com.dimonvideo.luckypatcher",
            "com.cheatengine.cegui",
            "com.gameguardian",
            "org.sbtools.gamehack",
            "org.fakedev.fakegps",
            "com.znt.sandbox",
            "eu.chainfire.supersu",
            "de.robv.android.xposed.installer",
            "org.lsposed.manager",
            "com.solohsu.android.edxp.manager",
            "io.github.vvb2060.magiskdetector",
            "me.weishu.exp",
            "re.frida.server",
            "re.frida.Gadget",
            "com.github.android",
            "com.devadvance.rootcloak",
            "com.saurik.substrate",                         // Cydia Substrate
            "com.parallel.space",                           // Parallel Space
            "com.dualspace.lite",                           // Dual Space Lite
            "com.lbe.parallel",                             // Parallel App
            "com.excelliance.dualaid",                      // Dual Aid App
            "com.vphone.launcher",
            "com.vmos.glb",
            "com.vmos.pro",
            "app.greyshirts.sslcapture",                    // Capture SSL (HTTP(s) sniffer)
            "com.charlesproxy.android",                     // Charles Proxy
            "com.guoshi.httpcanary",                        // Http Canary
            "com.minhui.networkcapture",
            "com.evbadroid.wicap",
            "com.luckymore.proxy",
            "com.cih.game_cih",
            "com.kmods.freefiremod",                        // Kmods FreeFire Module
            "com.xmodgame",
            "com.wendjamker.framed",
            "com.burgess.wifikill",
            "catch_.me_.if_.you_.can_",
                "com.android.vending.billing.InAppBillingService.COIN",
                "com.android.vending.billing.InAppBillingService.LUCK"
        };

        // Объединение массивов пакетов читерских приложений
        if (extraCheaterPackages != null) {
            // Caller extras are appended after the built-in names, and null extras leave the list
            // unchanged. Duplicates do no harm because matching only asks whether any entry is
            // equal.
            cheaterPackages = Stream.concat(
                            Arrays.stream(cheaterPackages),
                            Arrays.stream(extraCheaterPackages))
                    .toArray(String[]::new);
        }

        // Matching is exact, case-sensitive equality against the combined list, so a prefix or a
        // differently cased name does not match.
        for (ApplicationInfo packageInfo : packages) {
            String packageName = packageInfo.packageName;

            boolean isCheater = Arrays.stream(cheaterPackages).anyMatch(cheaterPackage -> cheaterPackage.equals(packageName));
            if (isCheater) {
                // Each hit gets a trailing comma, giving for example "a.b,c.d,". An empty string
                // means no match, and each installed package appears at most once.
                sb.append(packageName);
                sb.append(",");
            }
        }

        return sb.toString();
    }

    // Процедура для проверки на root
    public static boolean CheckRooted(Context context, String[] extraRootFiles, String[] extraRootApps) {
        // The || chain stops at the first true. The which command is spawned only if no root file
        // exists, and package lookups and build tags run only after that.
        return (checkRootFiles(extraRootFiles) || checkSuCommand() || checkRootAppsInstalled(context, extraRootApps) || checkBuildTags());
    }

    // Проверка на наличие различных root-файлов и бинарников
    private static boolean checkRootFiles(String[] extraRootFiles) {
        // Стандартные пути к root-файлам
        String[] paths = {
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su"
        };

        if (extraRootFiles != null) {
            // Объединение массивов путей
            paths = Stream.concat(
                            Arrays.stream(paths),
                            Arrays.stream(extraRootFiles))
                    .toArray(String[]::new);
        }

        for (String path : paths) {
            File file = new File(path);
            // Returns on the first existing path. exists() also reports false when the file cannot
            // be seen by this process.
            if (file.exists()) {
                return true;
            }
        }

        return false;
    }

    // Проверка на выполнение команды su
    private static boolean checkSuCommand() {
        Process process = null;
        try {
            // Поиск su через which
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                // Any first output line counts as su found, and an empty stream counts as not
                // found.
                if (bufferedReader.readLine() != null) {
                    return true;
                }
            }
        }
        catch (Exception e) {
            // Исключение означает, что su недоступен
        }
        finally {
            if (process != null) {
                // Runs on every path, early return and exception included, so the child process is
                // never left running.
                process.destroy();
            }
        }

        return false;
    }

    // Проверка на установленные приложения Root
    private static boolean checkRootAppsInstalled(Context context, String[] extraRootApps) {
        // Список известных пакетов root-приложений
        String[] rootApps = {
            "com.noshufou.android.su",
            "com.thirdparty.superuser",
            "eu.chainfire.supersu",
            "com.koushikdutta.superuser",
            "com.zachspong.temprootremovejb",
            "com.ramdroid.appquarantine",
            "com.topjohnwu.magisk",
            "com.topjohnwu.magiskmanager"
        };

        if (extraRootApps != null) {
            // Объединение массивов пакетов
            rootApps = Stream.concat(
                    Arrays.stream(rootApps),
                    Arrays.stream(extraRootApps))
                    .toArray(String[]::new);

        }

        PackageManager pm = context.getPackageManager();
        for (String packageName : rootApps) {
            try {
                // getPackageInfo throws NameNotFoundException for a package that is not installed,
                // so reaching the return means this one is.
                pm.getPackageInfo(packageName, 0);

                return true; // Приложение с root-правами найдено
            }
            catch (PackageManager.NameNotFoundException e) {
                // Приложение не установлено
            }
        }

        return false;
    }

    // Проверка на наличие тестовых ключей в сборке
    private static boolean checkBuildTags() {
        String tags = android.os.Build.TAGS;

        // test-keys in Build.TAGS marks a build signed with test keys. Null tags count as not
        // rooted.
        return (tags != null && tags.contains("test-keys"));
    }
}
