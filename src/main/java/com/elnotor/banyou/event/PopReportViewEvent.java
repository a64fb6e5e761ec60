package com.elnotor.banyou.event;

import com.elnotor.banyou.entity.response.AuthorInfo;
import com.elnotor.banyou.entity.response.VideoInfo;
import com.star.baselibrary.base.BaseEvent;

/** Asks the page the more-menu came from (from) to open the report panel for a "film" or a "user". */
public class PopReportViewEvent extends BaseEvent {
    public final String type;
    public final int from;
    public int position;
    public VideoInfo videoInfo;
    public AuthorInfo authorInfo;

    public PopReportViewEvent(String type, int from, AuthorInfo authorInfo) {
        this.type = type;
        this.from = from;
        this.authorInfo = authorInfo;
    }

    public PopReportViewEvent(String type, int from, int position, VideoInfo videoInfo) {
        this.type = type;
        this.from = from;
        this.position = position;
        this.videoInfo = videoInfo;
    }
}
