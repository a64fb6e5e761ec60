// Stand-in for the NetEase IM UIKit one-to-one chat screen: the conversation of the signed-in account (the one
// NimUIKit.login was handed) with the account, its texts listed, an input and 发送. NetEase's IM cloud cannot be had:
// the texts are kept by a stand-in IM server whose address is the system property nim.server (the stand-in server
// sets it); without it the chat says the service is not available.
package com.netease.nim.uikit.custom.session;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

public class P2PMessageActivity extends Activity {
    private String account;
    private ArrayAdapter<String> messages;
    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = getIntent().getStringExtra(SessionHelper.EXTRA_ACCOUNT);
        setTitle(account);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(this);
        title.setText(account);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(17);
        title.setTextColor(Color.parseColor("#282828"));
        page.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * getResources().getDisplayMetrics().density)));
        ListView list = new ListView(this);
        messages = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(messages);
        page.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        input = new EditText(this);
        input.setHint("说点什么…");
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty()) Toast.makeText(this, "请输入消息内容", Toast.LENGTH_SHORT).show();
            else call("/msg/sendMsg.action", text);
        });
        bar.addView(send);
        page.addView(bar);
        setContentView(page);
        call("/history/querySessionMsg.action", null);
    }

    /** Asks the IM server, as the signed-in account, to keep the text body (if any) to the account; lists the conversation it answers. */
    private void call(String path, String body) {
        LoginInfo me = NimUIKit.getLoginInfo();
        String server = System.getProperty("nim.server");
        if (me == null || server == null) {
            Toast.makeText(this, "消息服务不可用", Toast.LENGTH_SHORT).show();
            return;
        }
        new Thread(() -> {
            try {
                String form = "accid=" + URLEncoder.encode(me.getAccount(), "UTF-8") + "&token=" + URLEncoder.encode(me.getToken(), "UTF-8")
                        + "&to=" + URLEncoder.encode(account, "UTF-8") + (body == null ? "" : "&body=" + URLEncoder.encode(body, "UTF-8"));
                HttpURLConnection c = (HttpURLConnection) new URL(server + path).openConnection();
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.getBytes("UTF-8"));
                }
                JSONObject answer;
                try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
                    answer = new JSONObject(s.useDelimiter("\\A").next());
                }
                runOnUiThread(() -> show(answer, me.getAccount(), body != null));
            } catch (Exception e) {
                runOnUiThread(() -> Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show());
            }
        }).start();
    }

    /** The conversation's texts, oldest first, each with who sent it; a refusal is told in a toast. */
    private void show(JSONObject answer, String me, boolean sent) {
        JSONArray rows = answer.optJSONArray("data");
        if (answer.optInt("code") != 0 || rows == null) {
            Toast.makeText(this, answer.optString("msg"), Toast.LENGTH_SHORT).show();
            return;
        }
        messages.clear();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject m = rows.optJSONObject(i);
            messages.add((me.equals(m.optString("from")) ? "我" : m.optString("from")) + "：" + m.optString("body"));
        }
        if (sent) input.setText("");
    }
}
