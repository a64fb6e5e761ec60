package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.Launcher;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 88: the grass post's comment sheet (PlantGrassCommentActivity; nothing in the app starts it, so it is opened
 * as -Dscreen opens it; its code reads no extras and only shows its layout as a sheet at the bottom). The sheet
 * shows 全部评论 on top, the comment list in the remaining height, the input and 发送 at the bottom, where the user
 * types a comment.
 */
@RunWith(RobolectricTestRunner.class)
public class Job088GrassCommentSheetTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void sheetShowsListAndInput() throws Exception {
        JobSupport.signIn("13800008304", "123456");
        Activity sheet = Launcher.open("com.elnotor.banyou.ui.activity.PlantGrassCommentActivity");
        assertEquals(Gravity.BOTTOM, sheet.getWindow().getAttributes().gravity);
        ViewGroup root = (ViewGroup) ((ViewGroup) sheet.findViewById(android.R.id.content)).getChildAt(0);
        assertNotNull(Social.text(root, "全部评论"));
        RecyclerView list = find(root, RecyclerView.class);
        EditText input = find(root, EditText.class);
        View send = Social.text(root, "发送");
        assertTrue("the list has no room", list.getHeight() > root.getHeight() / 2);
        int[] at = new int[2], rootAt = new int[2];
        root.getLocationInWindow(rootAt);
        input.getLocationInWindow(at);
        assertTrue("the input is not at the bottom", at[1] + input.getHeight() > rootAt[1] + root.getHeight() - root.getHeight() / 6);
        send.getLocationInWindow(at);
        assertTrue("发送 is not at the bottom", at[1] + send.getHeight() > rootAt[1] + root.getHeight() - root.getHeight() / 6);
        input.append("这棵草种得好");
        assertEquals("这棵草种得好", input.getText().toString());
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
