/*
 * Each row shows one task bean from bindData and decides on tap, in goAction, whether to explain,
 * block or open the task's url. The bean from the latest bind is kept in itemBean for that
 * decision, and the agreement CheckBox handed to the constructor is shared by every row built with
 * it.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghbean.InvestSecuritySettingItemBean;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

/**
 * 开户前置任务的一行：标题、说明和状态按钮。
 * 按钮只在任务已激活且未完成时可去办理（打开url）；开户任务还要先勾选页面上的协议
 */
public class InvestSecuritySettingItem extends GHAdapterItem<InvestSecuritySettingItemBean> {
    TextView tvMyRedItemTitle;
    TextView tvMyRedItemSubTitle;
    TextView tvMyRedItemDes;
    TextView tvMyRedItemAction;
    /**
     * Null until the first bindData, in which case goAction does nothing.
     */
    private InvestSecuritySettingItemBean itemBean;
    /**
     * The screen's agreement box, read at tap time.
     */
    private final CheckBox cbAgreement;

    public InvestSecuritySettingItem(CheckBox cbAgreement) {
        this.cbAgreement = cbAgreement;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_my_red;
    }

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void bindData(InvestSecuritySettingItemBean bean, int position) {
        itemBean = bean;
        tvMyRedItemTitle.setText(bean.title);
        // The sub-title line is never used by this row.
        tvMyRedItemSubTitle.setVisibility(View.GONE);
        tvMyRedItemDes.setText(bean.description_text);
        tvMyRedItemAction.setText(bean.status_text);
        // Done or not yet open tasks show a grey button; the one to do now a yellow one.
        if (bean.is_activated && !bean.is_completed) {
            tvMyRedItemAction.setBackgroundResource(R.drawable.selector_btn_yellow);
        } else {
            tvMyRedItemAction.setBackgroundResource(R.drawable.shape_btn_gray_line_ebebeb);
        }
    }

    /**
     * 点击状态按钮
     */
    public void goAction() {
        // Completed tasks ignore taps without any message.
        if (itemBean == null || itemBean.is_completed) {
            return;
        }
        // A task that is not open yet only explains why.
        if (!itemBean.is_activated) {
            // An empty toast text makes the tap silent.
            if (StringUtils.isNotEmpty(itemBean.toast)) {
                GHToast.show(itemBean.toast);
            }
            return;
        }
        // The agreement only blocks the open_account task, and only while the box is on screen; a
        // null box or a hidden one lets the tap through to the url.
        if ("open_account".equals(itemBean.task_code) && cbAgreement != null
                && cbAgreement.getVisibility() == View.VISIBLE && !cbAgreement.isChecked()) {
            GHToast.show("请先阅读并同意协议");
            return;
        }
        GHAppUtils.urlGoActivity(itemBean.url, false);
    }
}
