/*
 * Extends BaseRecordListIView, which needs no import because it sits in this same package. It adds
 * two titles and a description block.
 */
package com.dalmenix.application.ghfragmentiview;

public interface PurseDetailedListIView extends BaseRecordListIView {

    void setLeftTitle(String leftTitle);

    void setRightTitle(String rightTitle);

    void setPurseDescriptionTitle(String purseDescriptionTitle);

    void setPurseDescriptionContent(String purseDescriptionContent);
}
