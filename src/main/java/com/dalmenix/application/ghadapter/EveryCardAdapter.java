/*
 * Shows a horizontal list of daily cards, each filled from an EveryCardRecommendBean, with an
 * optional egg image that opens an answer page in WebForParameterActivity. Card width depends on
 * how many cards there are. Egg visibility is decided on each bind from three bean flags plus
 * adapter state: cardPosition and clickClose come from setCardPosition, and clickEggs is set by an
 * egg click. Both the card root and the egg image store their adapter position in their tag, and
 * the shared onClick reads it from there. setData stores the list without notifying, so the caller
 * must refresh the adapter itself.
 */
package com.dalmenix.application.ghadapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghbean.EveryCardRecommendBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

public class EveryCardAdapter extends RecyclerView.Adapter<EveryCardAdapter.ViewHolder> implements View.OnClickListener {
    private ArrayList<EveryCardRecommendBean> mList;
    /**
     * Used only by onRefresh and onLoadMore as the size of the range they notify; getItemCount
     * reads mList, so count does not change how many cards exist.
     */
    private int count;
    //声明定义的接口
    private EveryCardAdapter.OnItemClickListener mOnItemClickListener = null;
    /**
     * Card index set by setCardPosition; the egg rules in onBindViewHolder use it only while
     * clickClose is also true.
     */
    private int cardPosition;
    /**
     * clickEggs becomes true on the first egg-image click and nothing in this class sets it back,
     * so from then on the card at cardPosition keeps its egg hidden while clickClose holds.
     */
    boolean clickEggs, clickClose;
    private Activity context;

    @Override
    public EveryCardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //这个方法用于初始化我们之前定义的ViewHolder的以及它的视图，并且把ViewHolder返回
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_every_card, parent, false);
        EveryCardAdapter.ViewHolder holder = new EveryCardAdapter.ViewHolder(v);
        //把View实例传递给ViewHolder
        //这里为传递过来的View实例单独设置了单击事件
        v.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(EveryCardAdapter.ViewHolder holder, int position) {
        //这个方法对RecyclerView进行即将显示的数据绑定
        //你可以在这里这里对视图进行修改、更新状态或是为View对象绑定数据
        //数据绑定的工作在这里进行，在初始化阶段便不需要关心视图和数据关联的问题

        int[] wh = GHAppUtils.getDisplayMetrics();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.rlEveryCard.getLayoutParams();

        // With two or more cards each one takes four fifths of the screen width so the next card
        // peeks in (1080 px gives 864 px); a single card takes fourteen fifteenths (1008 px) and
        // shows the right divider line.
        if (null != mList && mList.size() >= 2) {
            lp.width = wh[0] * 4 / 5;
            holder.vLineRight.setVisibility(View.GONE);
        } else {
            holder.vLineRight.setVisibility(View.VISIBLE);
            lp.width = wh[0] * 14 / 15;
        }

        // An egg that has exploded and has a question is always shown, whatever the click state.
        if (null != mList && mList.get(position).has_egg && mList.get(position).is_egg_explode && mList.get(position).has_question) {
            holder.ivPainterEggs.setVisibility(View.VISIBLE);
        } else {
            // Otherwise an egg can show only on the card picked by setCardPosition with clickClose
            // true and before any egg click, and then only if the bean has an unexploded egg with
            // a question; every other case hides it.
            if ((cardPosition == position && clickClose)) {
                if (clickEggs) {
                    holder.ivPainterEggs.setVisibility(View.GONE);
                } else {
                    if (mList.get(position).has_egg && !mList.get(position).is_egg_explode && mList.get(position).has_question) {
                        holder.ivPainterEggs.setVisibility(View.VISIBLE);
                    } else {
                        holder.ivPainterEggs.setVisibility(View.GONE);
                    }
                }
            } else {
                holder.ivPainterEggs.setVisibility(View.GONE);
            }
        }

        holder.tvEveryCardTitle.setText(mList.get(position).title);
        // The content holds the literal backslash-r backslash-n text rather than real line breaks,
        // so that text is turned into a newline before display.
        holder.tvEveryCardContent.setText(mList.get(position).content.replace("\\r\\n", "\n"));
        holder.tvEveryCardDay.setText(mList.get(position).day);
        holder.tvEveryCardMonth.setText(mList.get(position).month);
        holder.tvEveryCardDicName.setText(mList.get(position).dict_name);
        holder.tvEveryCardName.setText(mList.get(position).name);

        holder.rlEveryCard.setLayoutParams(lp);

        // The egg image shares this adapter's onClick and is tagged with the position, so onClick
        // can look up the card_id.
        holder.ivPainterEggs.setOnClickListener(this);
        holder.ivPainterEggs.setTag(position);
        holder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    //自定义的ViewHolder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rlEveryCard;
        public TextView tvEveryCardTitle;
        public TextView tvEveryCardMonth;
        public TextView tvEveryCardDay;
        public TextView tvEveryCardContent;
        public TextView tvEveryCardName;
        public TextView tvEveryCardDicName;
        public View vLineRight;
        public ImageView ivPainterEggs;

        public ViewHolder(View itemView) {
            super(itemView);
            //初始化View
            rlEveryCard = (RelativeLayout) itemView.findViewById(R.id.rl_every_card);
            tvEveryCardTitle = (TextView) itemView.findViewById(R.id.tv_every_card_title);
            tvEveryCardMonth = (TextView) itemView.findViewById(R.id.tv_every_card_month);
            tvEveryCardDay = (TextView) itemView.findViewById(R.id.tv_every_card_day);
            tvEveryCardContent = (TextView) itemView.findViewById(R.id.tv_every_card_content);
            tvEveryCardName = (TextView) itemView.findViewById(R.id.tv_every_day_name);
            tvEveryCardDicName = (TextView) itemView.findViewById(R.id.tv_every_day_dic_name);
            ivPainterEggs = (ImageView) itemView.findViewById(R.id.iv_painter_eggs);
            vLineRight = itemView.findViewById(R.id.v_line_right);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void onRefresh() {
        // Notifies a change for the first count items, the same range onLoadMore has grown.
        notifyItemRangeChanged(0, count);
    }

    public void onLoadMore() {
        // Grows count by a page of 10 and reports that page as inserted; for example count 20
        // becomes 30 and positions 20 to 29 are announced. The full notifyDataSetChanged that
        // follows rebinds everything anyway.
        count = count + 10;
        notifyItemRangeInserted(count - 10, 10);
        notifyDataSetChanged();
    }

    /**
     * Stores the list by reference and does not notify; the caller must refresh the adapter after
     * this.
     */
    public void setData(ArrayList<EveryCardRecommendBean> mList, Activity context) {
        this.mList = mList;
        this.context = context;
    }

    /**
     * Records which card the egg rule applies to and whether clickClose is set; nothing is rebound
     * until the adapter is notified.
     */
    public void setCardPosition(int position, boolean clickClose) {
        cardPosition = position;
        this.clickClose = clickClose;
    }

    @Override
    public void onClick(View view) {
        // The listener fires for egg-image clicks too, before the egg handling below, because both
        // views carry a position tag.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
        if (view.getId() == R.id.iv_painter_eggs) {
            clickEggs = true;
            // The card_id=1 placeholder in the template is swapped for the tapped card's id;
            // card_id 42 gives ...&card_id=42&restrict_back=1, which is then prefixed with
            // ContantsConfig.HTTPURL.
            String link = "/j/utils/redirect?activity_name=answer&page_name=index&card_id=1&restrict_back=1"
                    .replace("card_id=1", "card_id=" + mList.get((int) view.getTag()).card_id);
            Bundle bd = new Bundle();
            bd.putString(WebForParameterActivity.URL, ContantsConfig.HTTPURL + link);
            GHHelper.intentTo(WebForParameterActivity.class, bd);
            // Rebinds all cards now that clickEggs is true, so the egg on cardPosition is hidden
            // when clickClose is set.
            notifyDataSetChanged();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
