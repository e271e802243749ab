/*
 * Drives the sign-in flows through the app's own screens against the backend server that AppTest
 * starts: login, two-step registration, password reset, e-mail binding, the agreement links, token
 * expiry and relaunch. Each test seeds accounts with server.user, reaches the login screen through
 * launchToLogin, types into fields and clicks, then waits on Device for the next activity or for a
 * toast. Verification codes are read back with server.lastCode after the send button is clicked,
 * so every flow waits for that code to exist before typing it. Results are also checked past the
 * UI, in UserUtil, SPManager and the ChatClient login state.
 */
package com.telbetix.yichen;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.hyphenate.chat.ChatClient;
import com.softgarden.baselibrary.utils.SPUtil;
import com.telbetix.yichen.ui.auth.bindemail.BindEmailActivity;
import com.telbetix.yichen.ui.auth.login.LoginActivity;
import com.telbetix.yichen.ui.auth.register.RegisterActivity;
import com.telbetix.yichen.ui.auth.retrievepassword.RetrievePasswordActivity;
import com.telbetix.yichen.ui.auth.settingpassword.SettingPasswordActivity;
import com.telbetix.yichen.ui.common.richtext.RichTextActivity;
import com.telbetix.yichen.ui.main.MainActivity;
import com.telbetix.yichen.utils.SPManager;
import com.telbetix.yichen.utils.UserUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AuthTest extends AppTest {

    @Test
    public void loginOpensMainAndShowsTheServersRefusal() {
        server.user("13900000001", "pw1", "ann@example.com");
        LoginActivity login = launchToLogin();
        // The wrong password is tried first on the same login screen; the refusal arrives as the
        // server's text in a toast, and the screen stays usable for the second try.
        logIn(login, "13900000001", "bad");
        toast("Wrong password");
        logIn(login, "13900000001", "pw1");
        device.waitFor(MainActivity.class, 3000);
        // The e-mail comes from the account seeded above; the chat client logs in on its own after
        // the main screen opens, under the user id as its name, so that check has to wait.
        assertEquals("ann@example.com", UserUtil.getUserEmail());
        assertEquals(UserUtil.getUserId(), SPManager.getUserId());
        device.waitUntil(() -> String.valueOf(UserUtil.getUserId()).equals(ChatClient.getInstance().getCurrentUserName()), 3000);
    }

    @Test
    public void registerInTwoStepsThenLogIn() {
        RegisterActivity reg = toRegister("13800000001");
        // toRegister leaves the code field empty, so the code the server recorded for this phone
        // is typed here.
        type(reg, R.id.et_verification_code, server.lastCode("13800000001"));
        click(reg, R.id.tv_next);
        SettingPasswordActivity pw = device.waitFor(SettingPasswordActivity.class, 3000);
        type(pw, R.id.et_password1, "secret1");
        type(pw, R.id.et_password2, "secret1");
        click(pw, R.id.tv_finish);
        LoginActivity login = device.waitFor(LoginActivity.class, 3000);
        // The success toast is raised while the register screen is finishing, so it is checked
        // after the login screen is already on top.
        toast(reg.getString(R.string.register_success));
        logIn(login, "13800000001", "secret1");
        // A newly registered account has no e-mail, so its first login goes to the binding screen
        // and not to main.
        device.waitFor(BindEmailActivity.class, 3000);
        // The job picked in the dialog (wheel row 2, shown as "Engineer") is stored with the
        // account and returns in the user bean saved at login.
        assertEquals("Engineer", SPManager.getUserBean().getJobName());
    }

    @Test
    public void registerRefusesMissingOrWrongCodeAndDifferentPasswords() {
        RegisterActivity reg = toRegister("13800000002");
        click(reg, R.id.tv_next);
        toast(reg.getString(R.string.input_verification_code));
        // The wrong code is chosen to differ from the real one in every case: if the server sent
        // "000000", "111111" is typed, otherwise "000000".
        type(reg, R.id.et_verification_code, "000000".equals(server.lastCode("13800000002")) ? "111111" : "000000");
        click(reg, R.id.tv_next);
        toast("Wrong verification code");
        type(reg, R.id.et_verification_code, server.lastCode("13800000002"));
        click(reg, R.id.tv_next);
        SettingPasswordActivity pw = device.waitFor(SettingPasswordActivity.class, 3000);
        type(pw, R.id.et_password1, "secret1");
        type(pw, R.id.et_password2, "secret2");
        click(pw, R.id.tv_finish);
        toast(pw.getString(R.string.confirm_same_password));
        // Passwords that differ must keep the user on the password screen, so it has to still be
        // the top activity.
        assertSame(pw, device.top());
    }

    @Test
    public void resetPasswordThenOnlyTheNewOneLogsIn() {
        server.user("13900000003", "old1", "bob@example.com");
        click(launchToLogin(), R.id.tv_forget_password);
        RetrievePasswordActivity rp = device.waitFor(RetrievePasswordActivity.class, 3000);
        type(rp, R.id.et_phone, "13900000003");
        click(rp, R.id.timer_text_view);
        // The reset screen sends its code from the timer button; the code exists only once that
        // request has reached the server.
        device.waitUntil(() -> server.lastCode("13900000003") != null, 3000);
        type(rp, R.id.et_code, server.lastCode("13900000003"));
        type(rp, R.id.et_password1, "new1");
        type(rp, R.id.et_password2, "new1");
        click(rp, R.id.tv_finish);
        LoginActivity login = device.waitFor(LoginActivity.class, 3000);
        // After the reset, the old password must be refused before the new one is shown to log in.
        logIn(login, "13900000003", "old1");
        toast("Wrong password");
        logIn(login, "13900000003", "new1");
        device.waitFor(MainActivity.class, 3000);
        device.waitUntil(() -> String.valueOf(UserUtil.getUserId()).equals(ChatClient.getInstance().getCurrentUserName()), 3000);
    }

    @Test
    public void bindEmailAfterFirstLoginCanBeSkippedAndBoundLater() {
        // An empty e-mail sends the first login to the binding screen, which here is skipped.
        server.user("13900000004", "pw4", "");
        logIn(launchToLogin(), "13900000004", "pw4");
        click(device.waitFor(BindEmailActivity.class, 3000), R.id.tv_skip);
        MainActivity main = device.waitFor(MainActivity.class, 3000);
        BindEmailActivity bind = bindEmail(main, "carl@example.com");
        click(bind, R.id.tv_finish);
        // Finishing the binding closes its screen, and the main screen it was started from must be
        // what is left.
        assertSame(main, device.waitUntil(() -> bind.isDestroyed(), 3000));
        toast(main.getString(R.string.bind_email_success));
        assertEquals("carl@example.com", UserUtil.getUserEmail());
    }

    @Test
    public void agreementAndPrivacyPolicyOpenFromRegister() {
        click(launchToLogin(), R.id.tv_register);
        RegisterActivity reg = device.waitFor(RegisterActivity.class, 3000);
        CheckBox agree = view(reg, R.id.tv_read_agress);
        // The agreement checkbox text holds two clickable spans, agreement first and privacy
        // policy second, matching the titles array; each is invoked directly with the checkbox as
        // its view.
        ClickableSpan[] links = ((Spanned) agree.getText()).getSpans(0, agree.length(), ClickableSpan.class);
        String[] titles = {"User Agreement", "Privacy Policy"};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(agree);
            RichTextActivity text = device.waitFor(RichTextActivity.class, 3000);
            // The page's WebView is the first child of the my_web_view container.
            WebView web = (WebView) ((ViewGroup) view(text, R.id.my_web_view)).getChildAt(0);
            // The content is loaded with loadDataWithBaseURL, which the Robolectric shadow
            // records; the wait ends once that call has happened.
            device.waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null, 3000);
            assertEquals(titles[i], ((TextView) view(text, R.id.tv_title)).getText().toString());
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h3>" + titles[i] + "</h3>"));
            // Going back must return to the register screen before the next link is tried.
            click(text, R.id.iv_back);
            device.waitFor(RegisterActivity.class, 3000);
        }
    }

    @Test
    public void expiredTokenForcesReLogin() {
        server.user("13900000005", "pw5", "dan@example.com");
        logIn(launchToLogin(), "13900000005", "pw5");
        BindEmailActivity bind = bindEmail(device.waitFor(MainActivity.class, 3000), "dan2@example.com");
        // Tokens are expired only after the binding screen is filled in, so the finish request is
        // the one the server refuses.
        server.expireTokens();
        click(bind, R.id.tv_finish);
        device.waitFor(LoginActivity.class, 3000);
        toast(bind.getString(R.string.please_login));
        // A refused token logs the user out: the stored user id falls back to -1 and the chat
        // client has no current user.
        assertEquals(-1L, (long) UserUtil.getUserId());
        assertNull(ChatClient.getInstance().getCurrentUserName());
    }

    @Test
    public void launchAfterLoginGoesToMainWithTheSplashImage() {
        server.user("13900000006", "pw6", "eve@example.com");
        logIn(launchToLogin(), "13900000006", "pw6");
        device.waitFor(MainActivity.class, 3000);
        // The device is closed while still logged in, and the saved splash image is removed so
        // that the relaunch has to load it again.
        device.close();
        SPUtil.remove(SPManager.SPLASH_IMAGE);
        device.launch();
        device.waitFor(MainActivity.class, 5000);
        // The relaunch goes straight to main on the saved login, and the splash image URL points
        // under the server's /files path.
        assertEquals(server.url() + "/files/splash.png", SPManager.getSplashImage().getImg());
    }

    private LoginActivity launchToLogin() {
        // Marking the first launch as done makes the launch end at the login screen for a
        // logged-out user.
        SPManager.setIsFirstLaunch(false);
        device.launch();
        return device.waitFor(LoginActivity.class, 5000);
    }

    /**
     * Only types and clicks; each caller waits for the next screen or toast itself.
     */
    private void logIn(Activity login, String phone, String password) {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.tv_login);
    }

    private void toast(String text) {
        // The wait ends as soon as the latest toast has this text; if it never does, the
        // assertEquals below fails showing both texts.
        device.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 3000);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** Register step one filled in (job "Engineer" from the dialog, code sent, agreement ticked), code left empty. */
    private RegisterActivity toRegister(String phone) {
        click(launchToLogin(), R.id.tv_register);
        RegisterActivity reg = device.waitFor(RegisterActivity.class, 3000);
        click(reg, R.id.tv_job);
        // The job dialog is shown asynchronously, so the fragment tag is polled before the dialog
        // is used.
        device.waitUntil(() -> reg.getSupportFragmentManager().findFragmentByTag("DictTypeDialog") != null, 3000);
        DialogFragment dialog = (DialogFragment) reg.getSupportFragmentManager().findFragmentByTag("DictTypeDialog");
        ((WheelView) dialog.getDialog().findViewById(R.id.wv_type)).setCurrentItem(2);
        // The confirm button inside the dialog has the id tv_ocnfirm; the wait below checks that
        // the chosen row reached the job field.
        dialog.getDialog().findViewById(R.id.tv_ocnfirm).performClick();
        device.waitUntil(() -> "Engineer".contentEquals(((TextView) view(reg, R.id.tv_job)).getText()), 3000);
        type(reg, R.id.et_company, "ACME Ducts");
        type(reg, R.id.et_name, "Ann Lee");
        type(reg, R.id.et_phone, phone);
        click(reg, R.id.timer_text_view);
        // The code is sent here but left untyped, so callers can try an empty or wrong code first.
        device.waitUntil(() -> server.lastCode(phone) != null, 3000);
        ((CheckBox) view(reg, R.id.tv_read_agress)).setChecked(true);
        return reg;
    }

    /** Opens the e-mail binding as the settings screen does (form 1) and sends the code. */
    private BindEmailActivity bindEmail(Activity from, String email) {
        // The binding screen is started directly, without going through settings.
        BindEmailActivity.start(from, 1, 1);
        BindEmailActivity bind = device.waitFor(BindEmailActivity.class, 3000);
        type(bind, R.id.et_email, email);
        click(bind, R.id.timer_text_view);
        // Codes for e-mail binding are recorded under the address, not the phone.
        device.waitUntil(() -> server.lastCode(email) != null, 3000);
        type(bind, R.id.et_code, server.lastCode(email));
        return bind;
    }
}
