/*
 * Response wrapper whose data field carries a single DashBoardBean object.
 */
package com.dalmenix.application.ghapibean;

public class DashBoardApiBean extends BaseApiBean {
    public DashBoardBean data;
}
