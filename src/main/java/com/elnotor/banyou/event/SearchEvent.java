package com.elnotor.banyou.event;

/** A new search of this type ("all", "user", "video", ...) for the result pages. */
public class SearchEvent {
    private final String type;

    public SearchEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
