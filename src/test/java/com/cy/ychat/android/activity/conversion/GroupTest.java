/*
 * Base for the group detail tests. open() signs a user in, starts GroupDetailActivity with group
 * id "25" and returns only after the title check passes. group() reads that same group from the
 * stub server's state. The static helpers read a TextView, the member grid, or one grid cell built
 * from the adapter.
 */
package com.cy.ychat.android.activity.conversion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.cy.ychat.android.AppTest;
import com.cy.ychat.android.R;

import stubserver.StubServer;

/** Group 25's detail screen opened as the app opens it, and the helpers its tests share. */
public abstract class GroupTest extends AppTest {

    protected StubServer.Group group() {
        return server.state.groups.get("25");
    }

    protected GroupDetailActivity open(String user) {
        signIn(user);
        GroupDetailActivity a = start(GroupDetailActivity.class,
                new Intent(app, GroupDetailActivity.class).putExtra(GroupDetailActivity.GROUP_ID, "25"));
        waitFor(() -> text(a, R.id.tv_title).startsWith("聊天信息("));
        return a;
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static GridView grid(Activity a) {
        return a.findViewById(R.id.gv_members);
    }

    protected static View cell(Activity a, int pos) {
        GridView g = grid(a);
        // Passing null as the recycled view makes the adapter build a new cell, so it reflects the
        // adapter's data at call time whether or not that cell is on screen.
        return g.getAdapter().getView(pos, null, g);
    }

    /** The child screen finished with RESULT_OK, handed back to its caller. */
    protected void back(Activity caller, Activity child) {
        waitFor(child::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(child).getResultCode());
        // Robolectric matches the child's own starting intent against the caller's earlier
        // startActivityForResult to find the request code it reports back.
        shadowOf(caller).receiveResult(child.getIntent(), Activity.RESULT_OK, null);
        idle();
    }
}
