package com.cy.ychat.android.activity.conversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.cy.ychat.android.AppTest;
import com.cy.ychat.android.activity.MainActivity;
import com.cy.ychat.android.activity.WelcomeActivity;

import org.junit.Test;

import io.rong.imkit.RongIM;

public class ConversationListTest extends AppTest {

    private ConversationListActivity open(String query) {
        return start(ConversationListActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("rong://com.cy.ychat.android/conversationlist" + query)));
    }

    // A push uri reconnects a stored login and opens the main screen, else the welcome screen.
    @Test
    public void pushReconnectsOrWelcomes() {
        nextStarted(open("?push=true"), WelcomeActivity.class);
        signIn("1");
        RongIM.getInstance().logout();
        ConversationListActivity a = open("?push=true");
        assertTrue(imConnected());
        nextStarted(a, MainActivity.class);
        assertTrue(a.isFinishing());
    }

    // A refused reconnect is said, and the screen closes.
    @Test
    public void refusedReconnectCloses() {
        server.state.users.get("1").imToken = "";
        signIn("1");
        ConversationListActivity a = open("?push=true");
        assertTrue(a.isFinishing());
        assertEquals("RC_CONN_TOKEN_INCORRECT", toast());
        assertFalse(dialog().isShowing());
    }

    // A plain uri opens the main screen at once when connected, after reconnecting when not.
    @Test
    public void plainOpensMain() {
        signIn("1");
        nextStarted(open(""), MainActivity.class);
        RongIM.getInstance().logout();
        assertFalse(imConnected());
        ConversationListActivity a = open("");
        assertTrue(imConnected());
        nextStarted(a, MainActivity.class);
    }
}
