package com.microquation.linkedme.android.callback;

import com.microquation.linkedme.android.indexing.LMUniversalObject;
import com.microquation.linkedme.android.referral.LMError;
import com.microquation.linkedme.android.util.LinkProperties;

/**
 * Stand-in for LinkedME's LMSimpleInitListener (deep-link SDK): the callback the SDK calls once
 * its start-up deep-link lookup finishes.
 */
public abstract class LMSimpleInitListener {
    public abstract void onSimpleInitFinished(LMUniversalObject lmUniversalObject, LinkProperties linkProperties, LMError error);
}
