package com.star.baselibrary.util.intface;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes a coded notice to every registered listener, in the order they were added.
 */
public class ObserverManager {
    private static final ObserverManager INSTANCE = new ObserverManager();
    private final List<ObserverListener> listeners = new ArrayList<>();

    public static ObserverManager getInstance() {
        return INSTANCE;
    }

    public void add(ObserverListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void remove(ObserverListener listener) {
        listeners.remove(listener);
    }

    public void notifyObserver(int code, String reason, Object data) {
        for (ObserverListener l : new ArrayList<>(listeners)) l.observerUpData(code, reason, data);
    }
}
