/*
 * Checks that the launcher screen opens the login screen, and only once, and that the login layout
 * has its user name, password and sign-in views.
 */
package in.co.veldezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lanbefen.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void launcherOpensTheLoginScreenOnce() throws Exception {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Application app = RuntimeEnvironment.getApplication();
        Intent next = null;
        // Up to 50 rounds of 100 ms. Each round drains the main looper and takes the next recorded
        // activity start, if any.
        for (int waited = 0; next == null && waited < 5000; waited += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the splash opened no screen", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // getNextStartedActivity has already removed the first start, so any start recorded during
        // this 2.5 s wait counts as a second one.
        Thread.sleep(2500);
        assertNull("the login screen was opened twice", shadowOf(app).getNextStartedActivity());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertNotNull(login.findViewById(R.id.editUserName));
        assertNotNull(login.findViewById(R.id.editPassword));
        assertNotNull(login.findViewById(R.id.btnSignIn));
    }
}
