/*
 * Response wrapper carrying one guide entry made of five text fields.
 */
package com.dalmenix.application.ghapibean;

public class FreshManGuideApiBean extends BaseApiBean{
    public FreshManGuideBean data;
    
    public static class FreshManGuideBean{
        public String guide_step;
        public String intro_url;
        public String sub_title;
        public String title;
        public String button_title;

        /**
         * True when at least one of the five fields is non-null; an object with all five null
         * returns false.
         */
        public boolean isValid(){
            return this.guide_step != null || this.intro_url != null || this.sub_title != null || this.title != null || this.button_title != null;
        }
    }
}
