// Stand-in for AgentWeb 4 (com.just.agentweb): loads pages into the AgentWeb WebView.
package com.just.agentweb;

public interface IUrlLoader {
    void loadUrl(String url);
}
