package com.elnotor.banyou.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;

import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.entity.request.ContactsRequest;
import com.sobot.chat.api.model.Information;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class Util {
    private static final Util instance = new Util();

    public static Util getInsatance() {
        return instance;
    }

    /** True when a network connection is up. */
    public static boolean checkNetwork(Context context) {
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** True when WeChat is installed. */
    public static boolean isWeixinAvilible() {
        try {
            MyApplication.getInstance().getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Reads the phone book into list (one entry per contact, with all its numbers) and returns it. */
    public static ArrayList<ContactsRequest> getContactData(Context context, ArrayList<ContactsRequest> list) {
        list.clear();
        Map<String, ContactsRequest> byName = new LinkedHashMap<>();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        try (Cursor c = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null)) {
            while (c != null && c.moveToNext()) {
                String name = c.getString(0) == null ? "" : c.getString(0);
                String number = c.getString(1) == null ? "" : c.getString(1).replace(" ", "").replace("-", "");
                ContactsRequest contact = byName.get(name);
                if (contact == null) {
                    contact = new ContactsRequest(name, new ArrayList<>());
                    byName.put(name, contact);
                }
                if (!number.isEmpty()) contact.getNumberList().add(number);
            }
        } catch (SecurityException e) {
            TLog.error(e.toString());
        }
        list.addAll(byName.values());
        return list;
    }

    /** Who opens the customer service chat: the logged-in user, under the app key of the manifest meta-data "SOBOT_APPKEY". */
    public static Information upLoadInfo2Sobot(Context context) {
        MyApplication app = MyApplication.getInstance();
        Information info = new Information();
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            info.setApp_key(meta == null ? null : meta.getString("SOBOT_APPKEY"));
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        info.setPartnerid(app.getUserId_2());
        info.setUname(app.getUserName());
        info.setFace(app.getAvatar());
        info.setTel(app.getPhone());
        return info;
    }

    /** Lower-case hex SHA-1 of the UTF-8 text. */
    public String getSha1(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
