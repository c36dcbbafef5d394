/*
 * Exercises sign-in, registration, third-party phone binding and password recovery, using the
 * backend rule for every HTTP path. setUp answers the code-sending and user-info paths every flow
 * touches. assertOpensMain checks the shared end state of a successful flow: the main screen
 * started, token and name stored in the account, chat logged in as userid7, and user info
 * requested with the new token. tearDown logs the chat client out so the next test starts without
 * a chat session.
 */
package com.quatavel.imb.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.hyphenate.chat.EMClient;
import com.quatavel.imb.R;
import com.quatavel.imb.common.ASignManager;
import com.quatavel.imb.host.BackendStandIn;
import com.quatavel.imb.host.Host;
import com.quatavel.imb.router.ARouter;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sign-in, registration, third-party phone binding and password recovery against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String PHONE = "13800000000";
    @Rule
    public final BackendStandIn backend = new BackendStandIn();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The code-sending path always succeeds with an empty payload; the tests read its form to
        // tell the registration, recovery and sign-in variants apart.
        backend.ok("/User/send_code", "\"\"");
        // User info returns Ann with id "7", which is where the expected username and chat id
        // userid7 come from.
        backend.ok("/Personal/userInfo", "{\"user\":{\"id\":\"7\",\"type\":\"2\",\"username\":\"Ann\",\"mobile\":\"" + PHONE + "\"}}");
    }

    @After
    public void tearDown() throws Exception {
        EMClient.getInstance().logout(false);
    }

    private Activity signInScreen() {
        // Opens the sign-in screen the router starts for mode 1.
        return Host.open(() -> ARouter.goSignIn(app, 1));
    }

    /** Waits until the screen opens main, then checks the signed-in account and the chat login. */
    private void assertOpensMain(Activity activity, String token) {
        // peekNextStartedActivity waits without consuming, so the following getNextStartedActivity
        // still sees the same intent.
        assertTrue(Host.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals("com.quatavel.imb.ui.MainActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(token, ASignManager.getInstance().getCurrentAccount().getToken());
        assertEquals("Ann", ASignManager.getInstance().getCurrentAccount().getUsername());
        assertEquals("userid7", EMClient.getInstance().getCurrentUser());
        assertEquals(token, backend.sent("/Personal/userInfo").get("token"));
    }

    @Test
    public void phoneCodeSignInOpensMain() {
        backend.ok("/User/login", "{\"token\":\"tok1\"}");
        Activity login = Host.start(new Intent(app, com.quatavel.imb.ui.login.LoginActivity.class));
        Host.type(login, R.id.loginPhoneEt, PHONE);
        Host.click(login, R.id.loginGetCodeBtn);
        assertEquals(PHONE, backend.sent("/User/send_code").get("mobile"));
        assertEquals(View.VISIBLE, login.findViewById(R.id.inputCodeView).getVisibility());
        // Typing the code submits the login by itself; no button is pressed.
        Host.type(login, R.id.loginPinEntryEt, "1234");
        assertOpensMain(login, "tok1");
        Map<String, String> form = backend.sent("/User/login");
        assertEquals(PHONE, form.get("mobile"));
        assertEquals("1234", form.get("code"));
    }

    @Test
    public void phoneCodeSignInShowsTheRefusalOfAWrongCode() {
        // A full body with status 0 makes the app treat the login as refused and show the message
        // from msg.
        backend.register("/User/login", "{\"status\":0,\"msg\":\"验证码错误\"}");
        Activity login = Host.start(new Intent(app, com.quatavel.imb.ui.login.LoginActivity.class));
        Host.type(login, R.id.loginPhoneEt, PHONE);
        Host.click(login, R.id.loginGetCodeBtn);
        ShadowToast.reset();
        Host.type(login, R.id.loginPinEntryEt, "0000");
        // The status check's toast, then the refusal's own toast from onError on the main thread.
        assertTrue(Host.idleUntil(() -> ShadowToast.shownToastCount() == 2));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A refused login starts no screen.
        assertEquals(null, Host.nextStarted(login));
    }

    @Test
    public void phoneCodeSignInRefusesMalformedPhone() {
        Activity login = Host.start(new Intent(app, com.quatavel.imb.ui.login.LoginActivity.class));
        // A seven-digit number is rejected locally: a toast is shown, the phone step stays
        // visible, and the request check below proves no request at all was sent.
        Host.type(login, R.id.loginPhoneEt, "1380000");
        Host.click(login, R.id.loginGetCodeBtn);
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, login.findViewById(R.id.inputPhoneView).getVisibility());
        assertTrue(backend.requests().isEmpty());
    }

    @Test
    public void passwordOrCodeSignInOpensMainAndLinksOn() {
        backend.ok("/User/login", "{\"token\":\"tok2\"}");
        Activity login = signInScreen();
        Host.click(login, R.id.forgetTv);
        // Each link starts a screen, and getNextStartedActivity consumes its intent so the next
        // check sees only the next start.
        assertEquals("com.quatavel.imb.ui.login.ForgetPwActivity", shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        Host.click(login, R.id.goRegisterLl);
        assertEquals("com.quatavel.imb.ui.login.RegisterActivity", shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // loginTypeTv toggles between code and password input; two taps return to password mode.
        Host.click(login, R.id.loginTypeTv);
        assertEquals(View.VISIBLE, login.findViewById(R.id.codeLl).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.passwordLl).getVisibility());
        Host.click(login, R.id.loginTypeTv);
        assertEquals(View.VISIBLE, login.findViewById(R.id.passwordLl).getVisibility());
        // The visibility toggle switches the password field to the visible-password input type.
        Host.click(login, R.id.hidePwLl);
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, ((EditText) login.findViewById(R.id.passwordEdt)).getInputType());

        Host.type(login, R.id.phoneEdt, PHONE);
        Host.type(login, R.id.passwordEdt, "secret");
        Host.click(login, R.id.loginTv);
        assertOpensMain(login, "tok2");
        Map<String, String> form = backend.sent("/User/login");
        assertEquals("secret", form.get("password"));
        // A password sign-in sends type "0" along with the password.
        assertEquals("0", form.get("type"));
    }

    @Test
    public void thirdPartyButtonsGoThroughUmengAndBindPhoneSignsIn() {
        Activity login = signInScreen();
        Host.click(login, R.id.wxLl);
        // Without a working third-party authorisation the button only shows a failure toast and
        // sends nothing to the backend.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("授权失败："));
        assertTrue(backend.requests().isEmpty());

        backend.ok("/personal/userEdit", "\"\"");
        // Binding starts from the token returned by a third-party sign-in; that token is what the
        // bind request and the final account carry.
        ARouter.goNewBindPhone(app, "tok3");
        Activity bind = Host.start(shadowOf(app).getNextStartedActivity());
        Host.type(bind, R.id.phoneEdt, PHONE);
        Host.click(bind, R.id.getCodeTv);
        assertEquals(PHONE, backend.sent("/User/send_code").get("mobile"));
        Host.type(bind, R.id.codeEdt, "5678");
        // Tapping userLl before submitting is followed by type "2" in the submitted form, as in
        // registration.
        Host.click(bind, R.id.userLl);
        Host.click(bind, R.id.commitTv);
        assertOpensMain(bind, "tok3");
        Map<String, String> form = backend.sent("/personal/userEdit");
        assertEquals("tok3", form.get("token"));
        assertEquals(PHONE, form.get("mobile"));
        assertEquals("5678", form.get("code"));
        assertEquals("2", form.get("type"));
    }

    @Test
    public void registrationRegistersAndSignsIn() {
        backend.ok("/User/register", "{\"token\":\"tok4\"}");
        Activity login = signInScreen();
        Host.click(login, R.id.goRegisterLl);
        Activity register = Host.follow(login);
        Host.click(register, R.id.userLl);
        Host.type(register, R.id.phoneEdt, PHONE);
        Host.click(register, R.id.getCodeTv);
        // Registration asks for its code with type "1"; recovery uses "2".
        assertEquals("1", backend.sent("/User/send_code").get("type"));
        Host.type(register, R.id.codeEdt, "2468");
        Host.type(register, R.id.passwordEdt, "secret");
        Host.click(register, R.id.registerTv);
        assertOpensMain(register, "tok4");
        Map<String, String> form = backend.sent("/User/register");
        assertEquals(PHONE, form.get("mobile"));
        assertEquals("2468", form.get("code"));
        assertEquals("secret", form.get("password"));
        assertEquals("2", form.get("type"));
    }

    @Test
    public void passwordRecoverySendsNewPasswordAndReturns() {
        backend.ok("/user/forget_password", "\"\"");
        Activity login = signInScreen();
        Host.click(login, R.id.forgetTv);
        Activity forget = Host.follow(login);
        Host.type(forget, R.id.phoneEdt, PHONE);
        Host.click(forget, R.id.getCodeTv);
        assertEquals("2", backend.sent("/User/send_code").get("type"));
        Host.type(forget, R.id.codeEdt, "1357");
        Host.type(forget, R.id.newPwEdt, "newpw");
        Host.type(forget, R.id.morePwEdt, "newpw");
        Host.click(forget, R.id.commitTv);
        // Recovery ends by finishing its screen rather than opening main.
        assertTrue(Host.idleUntil(forget::isFinishing));
        Map<String, String> form = backend.sent("/user/forget_password");
        assertEquals(PHONE, form.get("mobile"));
        assertEquals("newpw", form.get("password"));
        assertEquals("1357", form.get("code"));
    }
}
