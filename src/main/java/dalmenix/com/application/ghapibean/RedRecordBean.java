/*
 * Nests a records list inside data; each RedRecordContent keeps its amount, remark and creation
 * time as strings, which ItemThreeBean turns into display text.
 */
package dalmenix.com.application.ghapibean;

import java.util.ArrayList;

public class RedRecordBean extends BaseApiBean {
    public RedRecord data;

    public static class RedRecord {
        public ArrayList<RedRecordContent> records;
    }

    public static class RedRecordContent {

        public String simplified_display_amount;

        public String display_remark;

        public String amount;

        public String creation_time;
    }

}
