/*
 * Robolectric tests of CacheActivity. It is started with an intent that names an action, an
 * archive file and a list of data folders relative to external storage. It answers with a
 * broadcast that carries the same action plus a result, the archive path, the package name and the
 * version. setUp writes a small save file and grants storage access, and run starts the activity
 * and idles the main looper so its work is done before the assertions. Cases cover archiving,
 * restoring, clearing, an unknown action, and the storage-refusal path through its dialog and the
 * settings screen.
 */
package com.game.ba;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class CacheActivityTest {
    private static final String SAVE = "Android/data/zombie.survival.craft.z/files/save.dat";
    private Application app;
    private File save;
    private File archive;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // AsyncTask work runs inline, so any background task the activity starts has finished by
        // the time run returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Granted up front so most tests reach the archive step at once. The two refusal tests
        // deny these permissions again before starting.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        save = new File(Environment.getExternalStorageDirectory(), SAVE);
        save.getParentFile().mkdirs();
        // The known content "level 7" lets the restore test tell the archived state apart from a
        // later change.
        Files.write(save.toPath(), "level 7".getBytes(StandardCharsets.UTF_8));
        // Only the path is chosen here and no file is created, so a load with no earlier archive
        // finds nothing.
        archive = new File(Environment.getExternalStorageDirectory(), "archives/slot1.zip");
    }

    private ActivityController<CacheActivity> run(String action) {
        ArrayList<String> paths = new ArrayList<>();
        // Folders are given relative to external storage. This one is the folder holding save.dat,
        // so the whole folder is archived, restored or cleared.
        paths.add("Android/data/zombie.survival.craft.z/files");
        Intent intent = new Intent().setClassName(app, CacheActivity.class.getName())
                .putExtra("ACTION", "com.lion.market.archive.action." + action)
                .putExtra("archive_file_path", archive.getAbsolutePath())
                .putStringArrayListExtra("archive_path_list", paths);
        ActivityController<CacheActivity> c = Robolectric.buildActivity(CacheActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    private Intent lastBroadcast() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Takes the newest broadcast, because a test can run several actions in a row.
        return sent.get(sent.size() - 1);
    }

    private static void refuseAskedPermissions(CacheActivity activity) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The activity is expected to ask for both storage permissions under code 1011. The
        // refusal is then delivered by hand with both denied, as a user saying no would.
        assertEquals(1011, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void archiveZipsTheGameData() {
        CacheActivity activity = run("action_archive").get();
        Intent done = lastBroadcast();
        assertEquals("com.lion.market.archive.action.action_archive", done.getAction());
        assertEquals("success", done.getStringExtra("extra_name_result"));
        assertEquals(archive.getAbsolutePath(), done.getStringExtra("extra_name_archive_path"));
        assertEquals("zombie.survival.craft.z", done.getStringExtra("extra_name_package_name"));
        assertEquals("1.0", done.getStringExtra("extra_name_version_name"));
        assertEquals(1, done.getIntExtra("extra_name_version_code", 0));
        // A non-empty file shows that data was written. Its entries are not inspected.
        assertTrue(archive.length() > 0);
        // The activity finishes by itself once the answer has been broadcast.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void archiveNameWithoutExtensionSucceeds() {
        // A name without .zip is used as given: the archive appears at that exact path.
        archive = new File(Environment.getExternalStorageDirectory(), "archives/slot1");
        run("action_archive");
        assertEquals("success", lastBroadcast().getStringExtra("extra_name_result"));
        assertTrue(archive.length() > 0);
    }

    @Test
    public void archiveLoadRestoresAfterAChange() throws Exception {
        run("action_archive");
        // Changing the save after archiving means only a real restore brings back "level 7".
        Files.write(save.toPath(), "level 1".getBytes(StandardCharsets.UTF_8));
        run("action_archive_load");
        Intent done = lastBroadcast();
        assertEquals("com.lion.market.archive.action.action_archive_load", done.getAction());
        assertEquals("success", done.getStringExtra("extra_name_result"));
        assertEquals("level 7", new String(Files.readAllBytes(save.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void archiveLoadWithoutArchiveFails() {
        // No archive exists at that path in this test, so loading answers fail and leaves the save
        // in place.
        run("action_archive_load");
        assertEquals("fail", lastBroadcast().getStringExtra("extra_name_result"));
        assertTrue(save.exists());
    }

    @Test
    public void archiveClearRemovesTheGameData() {
        run("action_archive_clear");
        Intent done = lastBroadcast();
        assertEquals("com.lion.market.archive.action.action_archive_clear", done.getAction());
        assertEquals("success", done.getStringExtra("extra_name_result"));
        // Clearing deletes the files under the listed folder, so save.dat is gone afterwards.
        assertFalse(save.exists());
    }

    @Test
    public void unknownActionJustFinishes() {
        CacheActivity activity = run("action_unknown").get();
        assertTrue(activity.isFinishing());
        // An unknown action sends no broadcast at all; the activity just finishes.
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }

    @Test
    public void storageRefusedAnswersFail() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CacheActivity activity = run("action_archive").get();
        refuseAskedPermissions(activity);
        // After the refusal the activity shows a dialog. Its negative button gives up: the answer
        // is fail and no archive file is made.
        AlertDialog tip = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        tip.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("fail", lastBroadcast().getStringExtra("extra_name_result"));
        assertTrue(activity.isFinishing());
        assertFalse(archive.exists());
    }

    @Test
    public void storageGrantedInSettingsThenArchives() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CacheActivity activity = run("action_archive").get();
        refuseAskedPermissions(activity);
        AlertDialog tip = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The positive button opens the app's details settings screen for a result, with data
        // package:zombie.survival.craft.z.
        tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("package:zombie.survival.craft.z", settings.getDataString());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("success", lastBroadcast().getStringExtra("extra_name_result"));
        assertTrue(archive.length() > 0);
    }
}
