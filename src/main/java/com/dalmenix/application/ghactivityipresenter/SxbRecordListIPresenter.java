/*
 * Adds an sxb asset fetch annotated @Background and an unannotated goMove call to the record-list
 * presenter contract.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.modules.threadpool.Background;

public interface SxbRecordListIPresenter extends BaseRecordListIPresenter {
    @Background
    void getSxbAsset();
    void goMove();
}
