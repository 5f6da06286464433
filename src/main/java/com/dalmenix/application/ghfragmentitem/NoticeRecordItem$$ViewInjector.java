/*
 * Binds the title, time, description and type TextViews and the detail ImageView of a notice row
 * onto NoticeRecordItem, and clears all five references on reset. Each lookup uses
 * findRequiredView, so a layout missing any of the five ids fails injection with the quoted field
 * name.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class NoticeRecordItem$$ViewInjector<T extends com.dalmenix.application.ghfragmentitem.NoticeRecordItem> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_notice_title, "field 'tvNoticeTitle'");
    target.tvNoticeTitle = finder.castView(view, R.id.tv_notice_title, "field 'tvNoticeTitle'");
    view = finder.findRequiredView(source, R.id.tv_notice_time, "field 'tvNoticeTime'");
    target.tvNoticeTime = finder.castView(view, R.id.tv_notice_time, "field 'tvNoticeTime'");
    view = finder.findRequiredView(source, R.id.tv_notice_description, "field 'tvNoticeDescription'");
    target.tvNoticeDescription = finder.castView(view, R.id.tv_notice_description, "field 'tvNoticeDescription'");
    // castView casts to the field's type, so the view under iv_goto_notice_detail must be an
    // ImageView.
    view = finder.findRequiredView(source, R.id.iv_goto_notice_detail, "field 'ivGotoNoticeDetail'");
    target.ivGotoNoticeDetail = finder.castView(view, R.id.iv_goto_notice_detail, "field 'ivGotoNoticeDetail'");
    view = finder.findRequiredView(source, R.id.tv_notice_type, "field 'tvNoticeType'");
    target.tvNoticeType = finder.castView(view, R.id.tv_notice_type, "field 'tvNoticeType'");
  }

  @Override public void reset(T target) {
    target.tvNoticeTitle = null;
    target.tvNoticeTime = null;
    target.tvNoticeDescription = null;
    target.ivGotoNoticeDetail = null;
    target.tvNoticeType = null;
  }
}
