/*
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not served): records the
 * user id and every logged event in memory instead of sending them. Only the members Analytics calls.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private String userId;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setUserId(String id) {
        userId = id;
    }

    public void logEvent(String name, Bundle params) {
        events.add(name);
    }

    /** The names logged so far, oldest first. */
    public List<String> getLoggedEvents() {
        return new ArrayList<>(events);
    }

}
