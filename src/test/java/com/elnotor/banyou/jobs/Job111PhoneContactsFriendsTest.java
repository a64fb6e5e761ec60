package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.FriendActivity;
import com.elnotor.banyou.ui.activity.MobilePhoneContactActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 111: from 添加好友 the user opens the phone contacts and sees which contacts use the app, under their contact name. */
@RunWith(RobolectricTestRunner.class)
public class Job111PhoneContactsFriendsTest {
    /** The phone's address book: 美美 with user 3's number, and a number nobody uses. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{"美美", "138 0000 0003"});
            c.addRow(new Object[]{"老王", "139-0000-9999"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void contactsThatUseTheAppAreListed() throws Exception {
        JobSupport.signIn();
        Social.freshClicks();
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        FriendActivity friends = Robolectric.buildActivity(FriendActivity.class).setup().get();
        friends.findViewById(R.id.tv_friend_contacts).performClick();
        Intent next = shadowOf(friends).getNextStartedActivity();
        assertEquals(MobilePhoneContactActivity.class.getName(), next.getComponent().getClassName());
        MobilePhoneContactActivity contacts = Robolectric.buildActivity(MobilePhoneContactActivity.class, next).setup().get();
        RecyclerView list = contacts.findViewById(R.id.recyclerView_blacklist);
        View[] row = new View[1];
        JobSupport.await(() -> (row[0] = Social.row(list, "小美")) != null);
        assertNotNull("contact using the app not listed", row[0]);
        assertNotNull("no contact name", Social.text(row[0], "美美"));
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
