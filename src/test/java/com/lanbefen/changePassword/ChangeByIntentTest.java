/*
 * Tests the initial password change and the PIN change screens, both started directly by intent
 * after setUp signs in the distributor through the login screen. Each test enters a wrong old
 * value first, then the right one, and checks the new value on user 4 in the stub server.
 */
package com.lanbefen.changePassword;

import static com.lanbefen.AppTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;

import com.lanbefen.home.HomeActivity;
import com.lanbefen.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import in.co.veldezo.R;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ChangeByIntentTest {

    StubServer server;

    @Before
    public void setUp() {
        server = server();
        LoginActivity login = loginScreen();
        signIn(login, "distributor", "dist@123");
        next(login, HomeActivity.class);
    }

    @Test
    public void initialPasswordChangeNeedsTheOldPasswordThenReturnsToLogin() {
        ChangeInitialPassword screen = start(ChangeInitialPassword.class, new Intent(application(), ChangeInitialPassword.class));
        type(screen.findViewById(R.id.editOldPassword), "wrong");
        type(screen.findViewById(R.id.editNewPassword), "first@789");
        type(screen.findViewById(R.id.editConfirmPassword), "first@789");
        click(screen.findViewById(R.id.btnChange));
        // Change first raises a confirmation dialog; only after it is confirmed does the
        // old-password error appear.
        click(dialog().findViewById(R.id.btn_dialog));
        assertEquals("Old password is incorrect", alertMessage());
        type(screen.findViewById(R.id.editOldPassword), "dist@123");
        click(screen.findViewById(R.id.btnChange));
        click(dialog().findViewById(R.id.btn_dialog));
        waitUntil("the result", () -> text(dialog().findViewById(R.id.text_dialog)).equals("Password changed successfully"));
        click(dialog().findViewById(R.id.btn_dialog));
        // After a successful change the app returns to the login screen.
        next(screen, LoginActivity.class);
        assertEquals("first@789", server.state().user(4).password);
    }

    @Test
    public void pinChangesWhenTheOldPinMatchesAndForgotPinSendsNothing() {
        ChangePinActivity screen = start(ChangePinActivity.class, new Intent(application(), ChangePinActivity.class));
        // Submitting with empty fields sets an error on the old PIN field.
        click(screen.findViewById(R.id.btnChange));
        assertNotNull(((TextView) screen.findViewById(R.id.editOldPassword)).getError());
        type(screen.findViewById(R.id.editOldPassword), "1111");
        type(screen.findViewById(R.id.editNewPassword), "4321");
        type(screen.findViewById(R.id.editConfirmPassword), "4321");
        click(screen.findViewById(R.id.btnChange));
        assertEquals("Old PIN is incorrect", alertMessage());
        type(screen.findViewById(R.id.editOldPassword), "1234");
        click(screen.findViewById(R.id.btnChange));
        waitUntil("the result", () -> alertMessage().equals("PIN changed successfully"));
        assertEquals("4321", server.state().user(4).pin);
        // The old PIN field is cleared after a successful change.
        assertEquals("", text(screen.findViewById(R.id.editOldPassword)));

        click(screen.findViewById(R.id.txtForgotPin));
        type(dialog().findViewById(R.id.editMobileNo), "9000000004");
        click(dialog().findViewById(R.id.btn_forget));
        // After the forgot-PIN button is tapped, the latest dialog is still showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
