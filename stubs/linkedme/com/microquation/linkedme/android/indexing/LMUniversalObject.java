package com.microquation.linkedme.android.indexing;

import java.util.HashMap;

/**
 * Stand-in for LinkedME's LMUniversalObject: the content a deep link carries (title, metadata).
 */
public class LMUniversalObject {
    private String title;
    private final HashMap<String, String> metadata = new HashMap<>();

    public String getTitle() {
        return title;
    }

    public HashMap<String, String> getMetadata() {
        return metadata;
    }
}
