/*
 * Robolectric tests of the Mine tab and its settings screens: profile editing with a portrait
 * upload, the update download and install, clearing the cache, logout, the about and settings
 * pages, changing phone, email and password, feedback and sharing the app. Each test starts from
 * loggedIn, which creates the user on the server, logs in through LoginActivity and opens the Mine
 * tab, and most then open SetUpActivity through setUp. Every tap goes through tap, which runs the
 * main looper once so the next tap is accepted. Requests are awaited with answered, which watches
 * the progress dialogs. Intents that leave the app are read from device.outside, and the system's
 * download and picker results are driven by hand through Robolectric shadows.
 */
package com.telbetix.yichen;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.luck.picture.lib.PictureSelectorActivity;
import com.orhanobut.hawk.Hawk;
import com.telbetix.yichen.bean.auth.UserBean;
import com.telbetix.yichen.ui.auth.bindemail.BindEmailActivity;
import com.telbetix.yichen.ui.auth.login.LoginActivity;
import com.telbetix.yichen.ui.common.richtext.RichTextActivity;
import com.telbetix.yichen.ui.main.MainActivity;
import com.telbetix.yichen.ui.mine.mine.MineFragment;
import com.telbetix.yichen.ui.mine.mymaterial.MyMaterialActivity;
import com.telbetix.yichen.ui.mine.setup.AboutUsActivity;
import com.telbetix.yichen.ui.mine.setup.CommonSetUpActivity;
import com.telbetix.yichen.ui.mine.setup.alteremail.AlterEmailActivity;
import com.telbetix.yichen.ui.mine.setup.alterpassword.AlterPasswordActivity;
import com.telbetix.yichen.ui.mine.setup.alterphone.AlterPhoneActivity;
import com.telbetix.yichen.ui.mine.setup.feedback.FeedbackActivity;
import com.telbetix.yichen.ui.mine.setup.setup.SetUpActivity;
import com.telbetix.yichen.ui.mine.setup.shareapp.ShareAppActivity;
import com.telbetix.yichen.utils.SPManager;
import com.telbetix.yichen.utils.UserUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineTest extends AppTest {
    private static final String PHONE = "13800000001", PASSWORD = "secret1";

    /** Logs in through LoginActivity and opens the Mine tab, which starts these screens. */
    private Fragment loggedIn() {
        server.user(PHONE, PASSWORD);
        // Clearing the first-launch flag makes the launch lead to LoginActivity, which logIn waits
        // for.
        SPManager.setIsFirstLaunch(false);
        device.launch();
        logIn(PASSWORD);
        MainActivity main = device.waitFor(MainActivity.class, 5000);
        tap(main, R.id.rb_mine);
        // Throws NoSuchElementException if the tab holds no MineFragment.
        return main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment).findFirst().get();
    }

    private void logIn(String password) {
        LoginActivity login = device.waitFor(LoginActivity.class, 5000);
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_password, password);
        tap(login, R.id.tv_login);
    }

    /** A tap, then the app runs on (butterknife takes the next tap only after the main looper ran). */
    private void tap(Activity activity, int id) {
        // Looks the view up in the activity, then taps it and runs the looper.
        tap(view(activity, id));
    }

    private void tap(View view) {
        view.performClick();
        device.run(0);
    }

    private SetUpActivity setUp() {
        // The fragment starts the screen with request code 1, so its result goes back to the Mine
        // tab.
        SetUpActivity.start(loggedIn(), 1);
        return device.waitFor(SetUpActivity.class, 2000);
    }

    /** Waits until the requests under way are answered (their progress dialog is gone). */
    private void answered() {
        device.waitUntil(() -> {
            // Passes as soon as no ProgressDialog is showing, which includes the moment before a
            // request has put one up.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof ProgressDialog && d.isShowing()) return false;
            }
            return true;
        }, 5000);
    }

    private static View dialog(Activity activity, String name) {
        // The tagged fragment must already be added. Otherwise the lookup returns null and getView
        // throws.
        return ((DialogFragment) ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag(name)).getView();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    private void storage() {
        // The portrait picker, the update download and the share screen need these permissions
        // granted first.
        shadowOf(device.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void profileEditUploadsPortraitAndStoresEveryField() throws Exception {
        storage();
        Fragment tab = loggedIn();
        MyMaterialActivity.start(tab, 2);
        MyMaterialActivity profile = device.waitFor(MyMaterialActivity.class, 2000);
        assertEquals("Wei Ducts", text(profile, R.id.et_company_name));
        tap(profile, R.id.tv_alter_portrait);
        tap(dialog(profile, "AlterPortraitWayDialog").findViewById(R.id.tv_album));
        Activity picker = device.waitFor(PictureSelectorActivity.class, 2000);
        // The picker sends an ACTION_GET_CONTENT intent out of the app. Its answer is delivered to
        // the picker below.
        Intent gallery = device.outside.get(device.outside.size() - 1);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File photo = new File(device.app.getCacheDir(), "me.png");
        // A 40×40 RGB PNG in the cache stands as the picked photo.
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        device.waitFor(MyMaterialActivity.class, 2000);
        // The portrait upload runs behind a progress dialog, and it must finish before the fields
        // are edited.
        answered();

        type(profile, R.id.et_real_name, "Chen Jing");
        type(profile, R.id.et_company_name, "Jing Ducts");
        tap(profile, R.id.tv_job);
        answered();
        // Item 2 of the job wheel is Engineer, which the stored user shows below.
        View jobs = dialog(profile, "DictTypeDialog");
        ((WheelView) jobs.findViewById(R.id.wv_type)).setCurrentItem(2);
        tap(jobs.findViewById(R.id.tv_ocnfirm));
        tap(profile, R.id.tv_sex);
        // Choosing female is stored as sex 1.
        tap(dialog(profile, "SelectSexDialog").findViewById(R.id.rb_female));
        tap(profile, R.id.tv_date_of_birth);
        // Confirming the date picker without scrolling keeps today's date as the birthday.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ocnfirm));
        tap(profile, R.id.tv_save);
        device.waitFor(MainActivity.class, 5000);

        UserBean user = SPManager.getUserBean();
        String avatar = user.getHeaderImg();
        // The uploaded portrait comes back as a server file URL under /files/u.
        assertTrue(avatar, avatar.startsWith(server.url() + "/files/u"));
        assertEquals("Chen Jing", user.getRealname());
        assertEquals("Jing Ducts", user.getBusinessName());
        assertEquals("Engineer", user.getJobName());
        assertEquals(1, user.getSex());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), user.getBirthday());
        assertEquals("Chen Jing", ((TextView) tab.getView().findViewById(R.id.tv_name)).getText().toString());

        // Saved again without a new portrait: the avatar stays, the company shows as stored.
        MyMaterialActivity.start(tab, 2);
        // The second save sends no new portrait. The stored avatar URL must be unchanged.
        profile = device.waitFor(MyMaterialActivity.class, 2000);
        assertEquals("Jing Ducts", text(profile, R.id.et_company_name));
        tap(profile, R.id.tv_save);
        device.waitFor(MainActivity.class, 5000);
        assertEquals(avatar, SPManager.getUserBean().getHeaderImg());
    }

    @Test
    public void updateCheckDownloadsTheNewVersionAndInstallsIt() throws Exception {
        storage();
        SetUpActivity setUp = setUp();
        // The installed version is 1.0.0. The server offers 1.1.0 with the notes shown in the
        // dialog.
        assertEquals("Version 1.0.0", text(setUp, R.id.tv_version));
        tap(setUp, R.id.tv_app_update);
        answered();
        View update = dialog(setUp, "UpdateDialog");
        assertEquals("Version 1.1.0: quicker quotations and fixes.", ((TextView) update.findViewById(R.id.tv_hint)).getText().toString());
        tap(update.findViewById(R.id.tv_confirm));
        // Confirming queues a download and stores its id under extra_download_id in Hawk.
        device.waitUntil(() -> Hawk.contains("extra_download_id"), 3000);

        // The system's download service fetches the file and reports it done.
        long id = Hawk.get("extra_download_id");
        // The test plays the download service: it copies the request's URL into its destination,
        // marks it successful and broadcasts completion with the same id.
        DownloadManager manager = (DownloadManager) device.app.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(id));
        File apk = new File(request.getDestination().getPath());
        apk.getParentFile().mkdirs();
        try (InputStream in = new URL(request.getUri().toString()).openStream()) {
            Files.copy(in, apk.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        int before = device.outside.size();
        device.app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // The count before the broadcast separates the install intent from earlier outgoing
        // intents.
        device.waitUntil(() -> device.outside.size() > before, 3000);

        Intent install = device.outside.get(device.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install intent points at the apk through the app's FileProvider as a content URI,
        // not a file path.
        assertEquals("content://com.telbetix.yichen.fileprovider/external/download/yichen-1.1.0.apk", install.getData().toString());
    }

    @Test
    public void clearCacheEmptiesTheCacheAndHawk() throws Exception {
        // A 4096-byte file makes the shown cache size non-zero before clearing.
        Files.write(new File(device.app.getCacheDir(), "old.bin").toPath(), new byte[4096]);
        Hawk.put("spec", "kept");
        SetUpActivity setUp = setUp();
        assertFalse(text(setUp, R.id.tv_cache_size).startsWith("0"));
        tap(setUp, R.id.tv_clear_cache);
        tap(dialog(setUp, "ConfirmDialog").findViewById(R.id.tv_confirm));
        // Clearing runs asynchronously after the confirm dialog. The size label reaching "0 KB"
        // marks the end.
        device.waitUntil(() -> text(setUp, R.id.tv_cache_size).equals("0 KB"), 3000);
        assertEquals("0 KB", text(setUp, R.id.tv_cache_size));
        assertFalse(new File(device.app.getCacheDir(), "old.bin").exists());
        // Clearing also empties Hawk, so keys stored there are gone.
        assertFalse(Hawk.contains("spec"));
    }

    @Test
    public void logoutEndsTheSessionAndShowsLogin() {
        tap(setUp(), R.id.tv_logout);
        device.waitFor(LoginActivity.class, 3000);
        assertFalse(UserUtil.isUserLogin());
        device.back();
        // Logout finishes the main screens as well, so pressing back on the login screen leaves no
        // activity.
        assertNull(device.top());
    }

    @Test
    public void commonSettingsAboutUsAndBusinessCooperationOpen() {
        SetUpActivity setUp = setUp();
        tap(setUp, R.id.tv_common_set_up);
        tap(device.waitFor(CommonSetUpActivity.class, 2000), R.id.tv_notification_set_up);
        Intent settings = device.outside.get(device.outside.size() - 1);
        // Notification settings are opened in the system settings for this package, through an
        // outgoing intent.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(device.app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        device.back();
        tap(setUp, R.id.tv_about_us);
        AboutUsActivity about = device.waitFor(AboutUsActivity.class, 2000);
        assertTrue(host.Device.texts(about.getWindow().getDecorView()).contains("YiChen"));
        assertEquals("Version 1.0.0", text(about, R.id.tv_version));
        device.back();
        tap(setUp, R.id.tv_business_cooperation);
        assertEquals("Business cooperation", text(device.waitFor(RichTextActivity.class, 2000), R.id.tv_title));
    }

    @Test
    public void phoneChangeChecksOldThenNewNumber() {
        String newPhone = "13900000002";
        SetUpActivity setUp = setUp();
        tap(setUp, R.id.tv_alter_phone);
        AlterPhoneActivity alter = device.waitFor(AlterPhoneActivity.class, 2000);
        assertEquals(PHONE, text(alter, R.id.et_phone));
        // The first code goes to the current number. Only after it is checked does the same screen
        // take the new number.
        tap(alter, R.id.timer_text_view);
        answered();
        type(alter, R.id.et_code, server.lastCode(PHONE));
        tap(alter, R.id.tv_operate);
        answered();
        type(alter, R.id.et_phone, newPhone);
        tap(alter, R.id.timer_text_view);
        answered();
        // The new number gets its own code, read from the server.
        type(alter, R.id.et_code, server.lastCode(newPhone));
        tap(alter, R.id.tv_operate);
        device.waitFor(SetUpActivity.class, 5000);
        assertEquals(newPhone, text(setUp, R.id.tv_phone));
        // The change is saved both on the settings screen and in the stored user.
        assertEquals(newPhone, UserUtil.getUserPhone());
    }

    @Test
    public void emailChangeChecksOldThenNewAddressAndWithoutOneBinds() {
        String oldEmail = PHONE + "@example.com", newEmail = "jing@example.com";
        SetUpActivity setUp = setUp();
        assertEquals(oldEmail, text(setUp, R.id.tv_email));
        tap(setUp, R.id.tv_alter_email);
        AlterEmailActivity alter = device.waitFor(AlterEmailActivity.class, 2000);
        tap(alter, R.id.timer_text_view);
        answered();
        // As with the phone, the old address is verified before the new one receives a code.
        type(alter, R.id.et_code, server.lastCode(oldEmail));
        tap(alter, R.id.tv_operate);
        answered();
        type(alter, R.id.et_email, newEmail);
        tap(alter, R.id.timer_text_view);
        answered();
        type(alter, R.id.et_code, server.lastCode(newEmail));
        tap(alter, R.id.tv_operate);
        device.waitFor(SetUpActivity.class, 5000);
        assertEquals(newEmail, text(setUp, R.id.tv_email));
        assertEquals(newEmail, UserUtil.getUserEmail());

        // With the stored email empty, the same entry opens the bind screen instead of the change
        // screen.
        UserUtil.saveUserEmaiil("");
        tap(setUp, R.id.tv_alter_email);
        device.waitFor(BindEmailActivity.class, 2000);
    }

    @Test
    public void passwordChangeNeedsANewLogin() {
        tap(setUp(), R.id.tv_alter_password);
        AlterPasswordActivity alter = device.waitFor(AlterPasswordActivity.class, 2000);
        type(alter, R.id.et_old_password, PASSWORD);
        type(alter, R.id.et_new_password, "secret2");
        type(alter, R.id.et_confirm_password, "secret2");
        tap(alter, R.id.tv_confirm);
        // The change is confirmed in a dialog. It then ends the session and sends the user to
        // login.
        tap(dialog(alter, "ConfirmDialog").findViewById(R.id.tv_confirm));
        device.waitFor(LoginActivity.class, 5000);
        assertFalse(UserUtil.isUserLogin());
        // Logging in with the new password proves the server stored it.
        logIn("secret2");
        device.waitFor(MainActivity.class, 5000);
    }

    @Test
    public void passwordChangeRefusesTheOldPasswordAndADifferingConfirmation() {
        tap(setUp(), R.id.tv_alter_password);
        AlterPasswordActivity alter = device.waitFor(AlterPasswordActivity.class, 2000);
        type(alter, R.id.et_old_password, PASSWORD);
        type(alter, R.id.et_new_password, PASSWORD);
        type(alter, R.id.et_confirm_password, PASSWORD);
        tap(alter, R.id.tv_confirm);
        // Each check fails before the confirm dialog: first a new password equal to the old one,
        // then a confirmation that differs.
        assertEquals("The new password must differ from the old one", ShadowToast.getTextOfLatestToast());
        type(alter, R.id.et_new_password, "secret2");
        type(alter, R.id.et_confirm_password, "secret3");
        tap(alter, R.id.tv_confirm);
        assertEquals("The two passwords do not match", ShadowToast.getTextOfLatestToast());
        assertNull(alter.getSupportFragmentManager().findFragmentByTag("ConfirmDialog"));
    }

    @Test
    public void feedbackNeedsATextAndIsSentWithItsType() {
        tap(setUp(), R.id.tv_feedback);
        FeedbackActivity feedback = device.waitFor(FeedbackActivity.class, 2000);
        // The question types load from the server, so the wheel is read after answered.
        tap(feedback, R.id.tv_select_question_type);
        answered();
        View types = dialog(feedback, "QuestionTypeDialog");
        ((WheelView) types.findViewById(R.id.wv_type)).setCurrentItem(1);
        // Item 1 of the wheel is App problem.
        tap(types.findViewById(R.id.tv_ocnfirm));
        assertEquals("App problem", text(feedback, R.id.tv_question_type));
        tap(feedback, R.id.tv_submit);
        // The type alone is not enough: submitting without text shows this toast and sends
        // nothing.
        assertEquals("Please describe your question or suggestion", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.et_question_opinion, "The price list should show the tax.");
        tap(feedback, R.id.tv_submit);
        // Success returns to SetUpActivity and thanks the user.
        device.waitFor(SetUpActivity.class, 5000);
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAppSendsTheServersQrCodeLinkToWeChat() {
        storage();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering a package named com.tencent.mm makes the share screen treat the app as
        // installed.
        shadowOf(device.app.getPackageManager()).installPackage(weChat);
        tap(setUp(), R.id.tv_share_app);
        ShareAppActivity share = device.waitFor(ShareAppActivity.class, 2000);
        // The screen loads the QR code from the server, and its container shows once that request
        // is answered.
        answered();
        assertTrue(view(share, R.id.cl_container).isShown());
        tap(share, R.id.tv_wechat);
        Intent sent = device.outside.get(device.outside.size() - 1);
        assertEquals("com.tencent.mm", sent.getPackage());
        // The shared text carries the server's QR code image URL, sent to that package only.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(server.url() + "/files/app-qrcode.png"));
        assertEquals("Shared successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("WeChat", text(share, R.id.tv_wechat));
        // Finishing the share screen returns to the settings screen, whose labels are intact.
        share.finish();
        assertEquals("Share the app", text(device.waitFor(SetUpActivity.class, 2000), R.id.tv_share_app));
    }
}
