// Stand-in for JD Kepler (com.kepler.jd.Listener.OpenAppAction): progress of opening a page in the JD app.
package com.kepler.jd.Listener;

public interface OpenAppAction {
    void onStatus(int status, String url);
}
