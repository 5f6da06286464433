package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.mvp.presenter.GHIPresenter;

import java.util.ArrayList;

public interface PreferenceIPresenter extends GHIPresenter {
    void getMineDicts();
    void getDicts();
    /**
     * subscriptDicts takes the ids as an ArrayList and from as a String.
     */
    void subscriptDicts(ArrayList<String> ids, String from);
}
