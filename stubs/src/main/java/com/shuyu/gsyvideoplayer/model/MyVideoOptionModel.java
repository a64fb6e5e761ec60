// Stand-in for the app's copy of GSYVideoPlayer (com.shuyu.gsyvideoplayer): a player option (category, name, value).
package com.shuyu.gsyvideoplayer.model;

public class MyVideoOptionModel {
    private final int category;
    private final String name;
    private final int value;

    public MyVideoOptionModel(int category, String name, int value) {
        this.category = category;
        this.name = name;
        this.value = value;
    }
}
