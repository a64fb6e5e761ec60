package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.FriendActivity;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.MobilePhoneContactActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 111: from the Mine tab's 关注 (the friends page), 手机通讯录 uploads the phone book and lists the contacts who use
 * the app under their app name and their contact name: 晓晓 and 阿海; a number nobody uses is not listed.
 */
@RunWith(RobolectricTestRunner.class)
public class Job111PhoneContactsFriendsTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    /** The phone's address book: 晓晓's and 阿海's numbers as the user saved them (阿海's with the country code), and a number nobody uses. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{"晓晓同学", "138 0000 7991"});
            c.addRow(new Object[]{"木头", "+86 138-0000-7992"});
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
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        MainActivity main = MineSteps.mineTab();
        MineSteps.minePage(main).findViewById(R.id.tv_follow).performClick();
        Activity friends = MineSteps.next(main);
        assertTrue(friends instanceof FriendActivity);
        friends.findViewById(R.id.tv_friend_contacts).performClick();
        Activity contacts = MineSteps.next(friends);
        assertTrue(contacts instanceof MobilePhoneContactActivity);
        assertTrue(MineSteps.shows(contacts, "晓晓同学"));
        assertTrue(MineSteps.shows(contacts, "晓晓"));
        assertTrue(MineSteps.shows(contacts, "木头"));
        assertTrue(MineSteps.shows(contacts, "阿海"));
        assertNull(MineSteps.text(contacts.getWindow().getDecorView(), "老王"));
    }
}
