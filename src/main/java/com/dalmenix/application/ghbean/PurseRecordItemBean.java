package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class PurseRecordItemBean implements Serializable {

    public String oneStr;
    public String twoStr;
    public String threeStr;
    public String threeColor;

    /**
     * The mask is given both as an int and as text. Nothing here ties the two together.
     */
    public int showMaskRes;
    public String showMaskStr;

}
