/*
 * Turns one red packet record into three display strings: the simplified amount on the left, the
 * creation date in the centre and the remark on the right.
 */
package dalmenix.com.application.ghbean;

import dalmenix.com.application.ghapibean.RedRecordBean;
import dalmenix.com.application.ghutils.GHStringUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;

public class ItemThreeBean implements Serializable {

    public String left;
    public String center;
    public String right;

    public void setRedRecordContent(RedRecordBean.RedRecordContent redRecordContent) {
        this.left = redRecordContent.simplified_display_amount;
        final SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
        // Renders the parsed creation time as a four-digit year, two-digit month and two-digit day
        // joined by hyphens, using the default time zone and locale.
        this.center = dateformat.format(GHStringUtils.getDateForISO8601(redRecordContent.creation_time));
        this.right = redRecordContent.display_remark;
    }
}
