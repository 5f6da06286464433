/*
 * Record list view that also takes a description title and content, plus left and right column
 * titles.
 */
package dalmenix.com.application.ghfragmentiview;

public interface PurseDetailedListIView extends BaseRecordListIView {
    void setPurseDescriptionTitle(String s);

    void setPurseDescriptionContent(String s);

    void setLeftTitle(String s);

    void setRightTitle(String s);
}
