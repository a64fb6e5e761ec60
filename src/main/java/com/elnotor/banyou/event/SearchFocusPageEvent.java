package com.elnotor.banyou.event;

/** Sets the type the next SearchEvent carries. */
public class SearchFocusPageEvent {
    private final String type;

    public SearchFocusPageEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
