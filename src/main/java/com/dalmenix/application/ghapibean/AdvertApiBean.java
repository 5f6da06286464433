/*
 * Response wrapper carrying one AdvertBean in data, next to the success flag and headerDate from
 * BaseApiBean.
 */
package com.dalmenix.application.ghapibean;

public class AdvertApiBean extends BaseApiBean{
    public AdvertBean data;
}
