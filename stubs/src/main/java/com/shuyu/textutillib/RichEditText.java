// Stand-in for GSYRickText (com.shuyu.textutillib): an EditText holding coloured @mentions and #topics#.
package com.shuyu.textutillib;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import com.shuyu.textutillib.listener.OnEditTextUtilJumpListener;
import com.shuyu.textutillib.model.TopicModel;
import com.shuyu.textutillib.model.UserModel;

import java.util.ArrayList;
import java.util.List;

/** A mention is "@name ", a topic "#name# "; typing "@" or "#" asks the listener to pick one. */
public class RichEditText extends EditText {
    List<UserModel> nameList = new ArrayList<>();
    List<TopicModel> topicList = new ArrayList<>();
    int atColor = Color.BLUE;
    int topicColor = Color.BLUE;
    OnEditTextUtilJumpListener jumpListener;

    public RichEditText(Context context) {
        this(context, null);
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (jumpListener == null || count != 1) return;
                char c = s.charAt(start);
                if (c == '@') jumpListener.notifyAt();
                else if (c == '#') jumpListener.notifyTopic();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public String getRealText() {
        return getText().toString();
    }

    /** The mentioned users whose "@name" is still in the text. */
    public List<UserModel> getRealUserList() {
        List<UserModel> list = new ArrayList<>();
        for (UserModel u : nameList) if (getRealText().contains(mention(u))) list.add(u);
        return list;
    }

    /** The topics whose "#name#" is still in the text. */
    public List<TopicModel> getRealTopicList() {
        List<TopicModel> list = new ArrayList<>();
        for (TopicModel t : topicList) if (getRealText().contains(topic(t))) list.add(t);
        return list;
    }

    private static String mention(UserModel u) {
        String name = u.getUser_name() == null ? "" : u.getUser_name();
        return name.startsWith("@") ? name : "@" + name;
    }

    private static String topic(TopicModel t) {
        return "#" + t.getTopicName() + "#";
    }

    private void insert(String text, int color) {
        Editable editable = getText();
        int start = Math.max(getSelectionStart(), 0);
        editable.insert(start, text + " ");
        editable.setSpan(new ForegroundColorSpan(color), start, start + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSelection(start + text.length() + 1);
    }

    /** Drops the "@" or "#" just typed before the cursor (it started the pick). */
    private void dropTyped(char c) {
        int cursor = getSelectionStart();
        if (cursor > 0 && getText().charAt(cursor - 1) == c) getText().delete(cursor - 1, cursor);
    }

    public void resolveAtResult(UserModel userModel) {
        nameList.add(userModel);
        insert(mention(userModel), atColor);
    }

    public void resolveAtResultByEnterAt(UserModel userModel) {
        dropTyped('@');
        resolveAtResult(userModel);
    }

    /** For a user whose name already carries its "@". */
    public void resolveText(UserModel userModel) {
        resolveAtResult(userModel);
    }

    public void resolveTopicResult(TopicModel topicModel) {
        topicList.add(topicModel);
        insert(topic(topicModel), topicColor);
    }

    public void resolveTopicResultByEnter(TopicModel topicModel) {
        dropTyped('#');
        resolveTopicResult(topicModel);
    }

    /** Puts saved text back, colouring the mentions and topics it holds. */
    public void resolveInsertText(Context context, String text, List<UserModel> users, List<TopicModel> topics) {
        nameList = users == null ? new ArrayList<UserModel>() : new ArrayList<>(users);
        topicList = topics == null ? new ArrayList<TopicModel>() : new ArrayList<>(topics);
        setText(text == null ? "" : text);
        Editable editable = getText();
        for (UserModel u : nameList) colour(editable, mention(u), atColor);
        for (TopicModel t : topicList) colour(editable, topic(t), topicColor);
        setSelection(editable.length());
    }

    private static void colour(Editable editable, String part, int color) {
        String text = editable.toString();
        for (int i = text.indexOf(part); i >= 0 && !part.isEmpty(); i = text.indexOf(part, i + part.length())) {
            editable.setSpan(new ForegroundColorSpan(color), i, i + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
