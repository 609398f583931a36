// Stand-in for Google Analytics' Tracker (play-services-analytics), not the real library: it only
// keeps the screen name and the last hit in memory; nothing leaves the process.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    private String screenName;
    private Map<String, String> lastHit;

    Tracker() {
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        lastHit = new HashMap<>(hit);
        lastHit.put("&cd", screenName);
    }
}
