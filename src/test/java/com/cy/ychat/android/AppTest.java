package com.cy.ychat.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cy.ychat.android.common.Consts;
import com.cy.ychat.android.manager.DataManager;
import com.cy.ychat.android.pojo.UserInfo;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import javax.imageio.ImageIO;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import stubserver.StubServer;

/**
 * Each test runs the app under Robolectric against a fresh stand-in server on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;
    protected Context app;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        Consts.SERVER_URL = server.url();
        app = RuntimeEnvironment.getApplication();
        // ButterKnife's debounce flag is static: a re-enable dropped at the end of a test must not leak.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main thread until the condition holds: the app's requests answer on other threads. */
    protected void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** Lets the main thread run what is posted to it (and re-enables ButterKnife's debounced clicks). */
    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the server's answer to requests in flight: a few rounds of network and main thread. */
    protected void settle() {
        for (int i = 0; i < 30; i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Signed in as a login leaves it: the server's user and token stored, the IM connected. */
    protected UserInfo signIn(String userId) {
        StubServer.User u = server.state.users.get(userId);
        UserInfo user = new Gson().fromJson("{\"userId\":\"" + u.userId + "\",\"token\":\"" + u.token + "\",\"imToken\":\""
                + u.imToken + "\",\"mobilePhone\":\"" + u.mobilePhone + "\",\"nickName\":\"" + u.nickName + "\"}", UserInfo.class);
        DataManager.getInstance().saveUserInfo(app, user);
        DataManager.getInstance().saveToken(app, u.token);
        DataManager.getInstance().saveShanLiLangUserId(app, u.mallUserId);
        RongIM.connect(u.imToken, null);
        idle();
        return user;
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(app, cls));
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts the screen that the activity asked for last, as the system would. */
    protected <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = nextStarted(from, expected);
        return start(expected, next);
    }

    protected Intent nextStarted(Activity from, Class<?> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static int vis(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected void click(View view) {
        view.performClick();
        idle();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected MaterialDialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof MaterialDialog ? (MaterialDialog) dialog : null;
    }

    protected void confirm() {
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }

    /** A one-pixel PNG file of the colour, as a gallery would hand it over. */
    protected static File png(int rgb) throws IOException {
        File file = File.createTempFile("pick", ".png");
        BufferedImage image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, rgb);
        ImageIO.write(image, "png", file);
        return file;
    }

    protected boolean imConnected() {
        return RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }
}
