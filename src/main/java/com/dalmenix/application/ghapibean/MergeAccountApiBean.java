/*
 * Response whose data field is self-typed; the nested object carries the change-company and
 * merge-account parts.
 */
package com.dalmenix.application.ghapibean;

public class MergeAccountApiBean extends BaseApiBean {

    public MergeAccountApiBean data;

    public ChangeCompanyBean change_company;
    public MergeAccountBean merge_account;
}
