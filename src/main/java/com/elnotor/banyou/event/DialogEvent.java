package com.elnotor.banyou.event;

import com.shuyu.textutillib.model.UserModel;

import java.util.ArrayList;

/** Users chosen on the "@" page; tag "atnotify" (typed "@") or "clickat" (the @ button). */
public class DialogEvent {
    private final String tag;
    private final ArrayList<UserModel> nameList;

    public DialogEvent(String tag, ArrayList<UserModel> nameList) {
        this.tag = tag;
        this.nameList = nameList;
    }

    public String getTag() {
        return tag;
    }

    public ArrayList<UserModel> getNameList() {
        return nameList;
    }
}
