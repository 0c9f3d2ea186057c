package com.lanbefen;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbefen.login.LoginActivity;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import in.co.veldezo.R;
import stubserver.StubServer;

/**
 * Drives the app the way a user does: the stub server runs in-process, replies arrive on the main
 * looper, which is run while waiting for a screen to show them.
 */
public class AppTestSupport {

    public static StubServer server() {
        deliverRepliesOnMainLooper();
        // The Retrofit platform must be fixed before the server, or any client, is built.
        StubServer server = StubServer.start();
        // reset runs on every call, because the one shared server outlives a single test.
        server.reset();
        return server;
    }

    /**
     * Retrofit hands replies to the main looper only when it sees Android's VM; under the JVM it
     * calls back on OkHttp's threads. Its platform is chosen once, so it is made here as Android's.
     */
    public static void deliverRepliesOnMainLooper() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            new retrofit2.Retrofit.Builder();
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // At most 500 passes of 20 ms. Time spent in idle() and in the condition is not counted,
        // so the real wait can be longer.
        for (int waited = 0; waited < 10000; waited += 20) {
            // Runs work posted to the main looper, such as reply callbacks, before each check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    public static <T> T waitFor(String what, Supplier<T> value) {
        // A one-slot array hands back the value the condition saw, so value is not called again
        // after the wait.
        Object[] found = new Object[1];
        // null means "not yet", so a supplier whose real answer is null always times out.
        waitUntil(what, () -> (found[0] = value.get()) != null);
        @SuppressWarnings("unchecked") T result = (T) found[0];
        return result;
    }

    /** The next activity the given one started, launched as the system would launch it. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Intents with no component (the permission request) are the system's, not a screen.
        Intent intent = waitFor(expected.getSimpleName() + " to be started", () -> {
            Intent started = shadowOf(from).getNextStartedActivity();
            // Returning null for a component-less intent keeps waiting. The next pass pops the
            // following started intent.
            return started != null && started.getComponent() == null ? null : started;
        });
        // Only the first screen started is checked; any other screen fails the test rather than
        // being skipped.
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + " instead of " + expected.getName());
        }
        // setup() runs the lifecycle through resume and makes the screen visible, as a launch
        // would.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static LoginActivity loginScreen() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Types the user name and password into the login screen and taps Sign In. */
    public static void signIn(LoginActivity login, String userName, String password) {
        type(login.findViewById(R.id.editUserName), userName);
        type(login.findViewById(R.id.editPassword), password);
        click(login.findViewById(R.id.btnSignIn));
    }

    public static void type(View field, String text) {
        // Fails with a clear message when the id is missing from the screen, before the cast.
        assertNotNull(field);
        ((EditText) field).setText(text);
    }

    public static void click(View view) {
        assertNotNull(view);
        view.performClick();
        // Work posted by the click runs before the caller reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the newest alert dialog that is showing, once one shows. */
    public static String alertMessage() {
        AlertDialog dialog = waitFor("an alert", () -> {
            // Only a showing alert counts. An earlier dismissed alert can still be the latest one.
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            return latest != null && latest.isShowing() ? latest : null;
        });
        // String.valueOf gives "null" for an alert with no message instead of throwing.
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    /** The newest dialog that is showing (custom-layout dialogs of the app), once one shows. */
    public static Dialog dialog() {
        return waitFor("a dialog", () -> {
            // Only the newest dialog is checked; if it was dismissed, an older dialog still
            // showing is not found.
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest.isShowing() ? latest : null;
        });
    }

    public static String text(View view) {
        assertNotNull(view);
        return ((TextView) view).getText().toString();
    }


    public static android.app.Application application() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs in from the login screen and returns the home screen it opens. */
    public static com.lanbefen.home.HomeActivity home(String userName, String password) {
        LoginActivity login = loginScreen();
        signIn(login, userName, password);
        return next(login, com.lanbefen.home.HomeActivity.class);
    }

    /** Waits for an alert whose message contains the text, closes it and returns the message. */
    public static String alertWith(String part) {
        AlertDialog dialog = waitFor("an alert with " + part, () -> {
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            return latest != null && latest.isShowing()
                    && String.valueOf(shadowOf(latest).getMessage()).contains(part) ? latest : null;
        });
        // Dismissed so a later alertWith or alertMessage cannot match this alert again.
        dialog.dismiss();
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    /** Waits for a custom dialog whose text_dialog view contains the text. */
    public static Dialog dialogWith(String part) {
        return waitFor("a dialog with " + part, () -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            // Dialogs without a text_dialog view never match.
            View text = latest == null || !latest.isShowing() ? null : latest.findViewById(R.id.text_dialog);
            return text != null && text(text).contains(part) ? latest : null;
        });
    }

    /** Picks the member suggestion with that user name, as a tap on its drop-down row does. */
    public static void pick(android.widget.AutoCompleteTextView field, String userName) {
        // Every adapter item is cast to UserInfo. The wait returns only a non-null Integer, so
        // unboxing to int is sound.
        int position = waitFor("suggestion " + userName, () -> {
            android.widget.ListAdapter adapter = field.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                if (userName.equals(((com.lanbefen.model.UserInfo) adapter.getItem(i)).getUserName())) {
                    return i;
                }
            }
            return null;
        });
        // A throwaway ListView stands in as the parent that carries the field's adapter to the
        // listener.
        android.widget.ListView parent = new android.widget.ListView(field.getContext());
        parent.setAdapter(field.getAdapter());
        // Calls the field's item-click listener directly, with position also used as the id.
        field.getOnItemClickListener().onItemClick(parent, null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows a list shows once it shows the given number of them (laid out on a 1080x1920 screen). */
    public static java.util.List<View> rows(androidx.recyclerview.widget.RecyclerView list, int count) {
        java.util.List<View> rows = new java.util.ArrayList<>();
        waitUntil(count + " rows", () -> {
            // Measured and laid out on every pass, because rows appear as children only after
            // layout.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            rows.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                rows.add(list.getChildAt(i));
            }
            // Both counts must equal count. A list with more rows than fit in 1920 px never
            // matches and times out.
            return list.getAdapter() != null && list.getAdapter().getItemCount() == count && rows.size() == count;
        });
        return rows;
    }

    /**
     * Each row of a recharge list keeps its own status colour (green SUCCESS, red otherwise), and a
     * SUCCESS row's holder bound again to a failed row, as on scrolling, shows no share icon.
     */
    public static void assertStatusRows(androidx.recyclerview.widget.RecyclerView list, int count) {
        // Stays -1 until a row of that kind is seen. The list needs at least one SUCCESS row and
        // one other row, or the holder lookup below fails.
        int success = -1, failed = -1;
        for (View row : rows(list, count)) {
            boolean ok = text(row.findViewById(R.id.txtStatus)).equals("SUCCESS");
            org.junit.Assert.assertEquals(list.getResources().getColor(ok ? R.color.newgreen : R.color.red),
                    ((android.graphics.drawable.GradientDrawable) row.findViewById(R.id.txtStatus).getBackground()).getColor().getDefaultColor());
            // When several rows share a status, the last one seen is used.
            if (ok) success = list.getChildAdapterPosition(row); else failed = list.getChildAdapterPosition(row);
        }
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(success);
        list.getAdapter().bindViewHolder(holder, failed);
        org.junit.Assert.assertEquals(View.GONE, holder.itemView.findViewById(R.id.imgShareImage).getVisibility());
    }

    /** Selects a spinner item as a user does; its listener hears of it as on a device. */
    public static void select(View spinner, int position) {
        android.widget.Spinner view = (android.widget.Spinner) spinner;
        view.setSelection(position);
        // The listener is called directly, with position as the id, so the test does not depend on
        // when the spinner itself reports the change.
        view.getOnItemSelectedListener().onItemSelected(view, view.getSelectedView(), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The newest showing dialog that holds the given view (custom dialogs, not the loader). */
    public static Dialog dialogWith(int viewId) {
        return waitFor("a dialog with view " + viewId, () -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest.isShowing() && latest.findViewById(viewId) != null ? latest : null;
        });
    }

    /** Taps an item of the screen's navigation drawer (nav_view). */
    public static void drawer(Activity screen, int itemId) {
        com.google.android.material.navigation.NavigationView nav = screen.findViewById(R.id.nav_view);
        // Fires the menu item's action without opening the drawer; 0 passes no flags.
        nav.getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Robolectric's own TabHost shadow adds no tab views; the plan screen needs the real ones.
     * Named in robolectric.properties, so every test shares one sandbox (and one stub server).
     */
    @org.robolectric.annotation.Implements(android.widget.TabHost.class)
    public static class RealTabHost extends org.robolectric.shadows.ShadowViewGroup {
    }

    /**
     * The empty TabSpec shadow serves the same purpose: with no overridden methods, the real
     * TabSpec code runs.
     */
    @org.robolectric.annotation.Implements(android.widget.TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
