/*
 * Feeds a RecyclerView chat list from an in-memory list of CustMessageBean and picks one of three
 * row layouts for each message: system rows that show a relative time, rows the local user sent,
 * and rows from the other party. getItemViewType picks the type, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder hands the bean to that holder's bindData. Text bubbles
 * render HTML and add clickable links, while image bubbles load a local file, a thumbnail URL or
 * base64 content through Glide. Image taps go to the registered OnItemClickListener with the
 * bubble's screen bounds, and tapping the failure marker on a sent row resends that message
 * through CustService.
 */
package com.lanbelio.feedback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lanbelio.AndroidBaseLibrary;
import com.lanbelio.algorithm.base64.Base64Utils;
import com.lanbelio.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

public class CustServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType returns these codes, and both onCreateViewHolder and onBindViewHolder switch
     * on them, so the three values must stay distinct.
     */
    private static final int TYPE_SYSTEM = 0; // 系统消息
    private static final int TYPE_SELF = 1; // 自己发送
    private static final int TYPE_OTHER = 2; // 对方发送

    /**
     * Backing list for every row, where list index equals adapter position; any change must be
     * followed by a notify call, as the setters below do.
     */
    private final List<CustMessageBean> mDatas = new ArrayList<>();

    private Context mContext;

    /**
     * Returns the live list, not a copy, so a caller that changes it must call a notify method
     * itself or the RecyclerView shows stale rows.
     */
    public List<CustMessageBean> getmDatas() {
        return mDatas;
    }

    public CustServiceAdapter(Context context) {
        mContext = context;
        // The shared image options use the placeholder also as the error image, and
        // DiskCacheStrategy.ALL caches both the fetched data and the decoded result.
        options = new RequestOptions()
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        avatarOptions = new RequestOptions()
                .placeholder(R.drawable.avatar_default)
                .error(R.drawable.avatar_default)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // When CustService has a default avatar configured, it replaces the built-in
        // avatar_default as both the placeholder and the error image for every avatar load.
        if (CustService.getInstance(AndroidBaseLibrary.getContext()).defaultAvatar != null) {
            avatarOptions.placeholder(CustService.getInstance(AndroidBaseLibrary.getContext()).defaultAvatar);
            avatarOptions.error(CustService.getInstance(AndroidBaseLibrary.getContext()).defaultAvatar);
        }
    }

    //重新获取数据
    public void setData(List<CustMessageBean> list) {
        // Replaces the whole list, and null or an empty list leaves the chat empty.
        mDatas.clear();
        if (list != null && list.size() > 0) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Puts the batch in its own order ahead of the current rows; null or empty input changes
     * nothing and triggers no refresh.
     */
    public void insertData(List<CustMessageBean> list) {
        if (list != null && list.size() > 0) {
            mDatas.addAll(0, list);
            notifyDataSetChanged();
        }
    }
    //添加数据
    public void addData(CustMessageBean bean){
        // Appends one message at the bottom, and notifyDataSetChanged rebinds every visible row,
        // not only the new one.
        mDatas.add(bean);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // viewType comes from getItemViewType; each known type inflates its own layout without
        // attaching it to the parent, because RecyclerView attaches the row itself.
        RecyclerView.ViewHolder holder=null;
        View inflate;
        switch (viewType){
            case TYPE_SELF:
                inflate = LayoutInflater.from(mContext).inflate(R.layout.item_chat_send,viewGroup,false);
                holder = new SentViewHolder(inflate);
                break;
            case TYPE_OTHER:
                inflate = LayoutInflater.from(mContext).inflate(R.layout.item_chat_accept,viewGroup,false);
                holder = new AcceptViewHolder(inflate);
                break;
            case TYPE_SYSTEM:
                inflate = LayoutInflater.from(mContext).inflate(R.layout.item_chat_time,viewGroup,false);
                holder = new SystemViewHolder(inflate);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        //获取数据绑定
        int itemViewType = getItemViewType(i);
        CustMessageBean bean;
        // Each branch casts to the holder that onCreateViewHolder built for the same type, so the
        // two switches must stay in step.
        switch (itemViewType){
            case TYPE_OTHER:
                bean = mDatas.get(i);
                AcceptViewHolder holder = (AcceptViewHolder) viewHolder;
                holder.bindData(bean);
                break;
            case TYPE_SELF:
                bean = mDatas.get(i);
                SentViewHolder sentViewHolder = (SentViewHolder) viewHolder;
                sentViewHolder.bindData(bean);
                break;
            case TYPE_SYSTEM:
                bean = mDatas.get(i);
                SystemViewHolder systemViewHolder=(SystemViewHolder)viewHolder;
                systemViewHolder.bindData(bean);

                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        Object item = mDatas.get(position);

        if (item instanceof CustMessageBean) {
            CustMessageBean bean = (CustMessageBean) item;
            // A system message type wins over ownership, so a system message is never drawn as a
            // bubble; otherwise only the exact owner string OwnerTypeSelf gives a sent row, and
            // any other value, null included, shows as received.
            if ("system".equals(bean.getMsgType())) {
                return TYPE_SYSTEM;
            } else if("OwnerTypeSelf".equals(bean.getOwnerType())){
                //自己发送的消息
                return TYPE_SELF;
            } else{
                return TYPE_OTHER;
            }
        }
        return -1;
    }

    /**
     * Row for system messages, showing only the message time formatted relative to today.
     */
    class SystemViewHolder extends RecyclerView.ViewHolder {
        CustMessageBean mData;
        private TextView textView;
        public SystemViewHolder(View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(R.id.text);
        }

        void bindData(CustMessageBean bean){
            this.mData=bean;
            // createTime is read as epoch milliseconds by new Date.
            String convert = convert(new Date(mData.getCreateTime()));
            textView.setText(convert);
        }

        /**
         * 按与今天的距离格式化消息时间
         */
        String convert(Date date) {
            // Finds local midnight today by formatting the current time as a bare date and parsing
            // it back; if parsing fails, the cutoff stays 0 and every positive time counts as
            // today.
            SimpleDateFormat formatter1= new SimpleDateFormat("yyyy-MM-dd");
            Date today;
            String string = formatter1.format(new Date());
            long timeInMillis = 0;
            try {
                today = formatter1.parse(string);
                if(today!=null){
                    timeInMillis=today.getTime();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            SimpleDateFormat formatter;
            // Cutoffs count back from today's midnight M: after M only the time shows, within 24
            // hours before M the yesterday prefix is added, within six days before M the weekday
            // name is used, and anything older gets the full date. For example, M minus 2 hours
            // reads as yesterday, M minus 3 days as a weekday, and M minus 7 days with its date;
            // the six-day product of 518,400,000 ms fits in an int.
            if (date.getTime() > timeInMillis ) {
                formatter = new SimpleDateFormat("ah:mm");
            } else if (date.getTime() > (timeInMillis - 1000 * 60 * 60 * 24)) {
                formatter = new SimpleDateFormat("昨天 ah:mm");
            } else if (date.getTime() > (timeInMillis - 1000 * 60 * 60 * 24 * 6 )) {
                formatter = new SimpleDateFormat("EEEE ah:mm");
            } else {
                formatter = new SimpleDateFormat("yyyy年MM月dd日 ah:mm");
            }
            return formatter.format(date);
        }
    }

    /**
     * Row for messages from the other party, with the avatar taken from the message's own
     * fromUserHeadImgUrl.
     */
    class AcceptViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView contentTv;
        private ImageView headerImg,mBubbleImageView;
        private RelativeLayout mImageRl;
        CustMessageBean mData;
        public AcceptViewHolder(@NonNull View itemView) {
            super(itemView);
            contentTv = itemView.findViewById(R.id.chat_item_content_text);
            headerImg = itemView.findViewById(R.id.chat_item_header);
            mBubbleImageView = itemView.findViewById(R.id.chat_item_content_image);
            mImageRl = itemView.findViewById(R.id.chat_item_rl_image);
        }
        void bindData(CustMessageBean bean){
            this.mData=bean;
            Glide.with(mContext)
                    .load(bean.getFromUserHeadImgUrl())
                    .apply(avatarOptions)
                    .into(headerImg);

            // Image messages hide the text view and show the image container, while any other
            // type, null included, is shown as HTML text.
            if(bean.getMsgType() != null && "image".equals(bean.getMsgType())){
                contentTv.setVisibility(View.GONE);
                mImageRl.setVisibility(View.VISIBLE);
                fillUpImage(mBubbleImageView, bean);
            } else {
                contentTv.setVisibility(View.VISIBLE);
                mImageRl.setVisibility(View.GONE);
                // Content is parsed as HTML, and the movement method from
                // HtmlDealLinkMovementMethod handles taps on the links it contains.
                contentTv.setText(Html.fromHtml(bean.getContent()));
                contentTv.setMovementMethod(HtmlDealLinkMovementMethod.getHtmlDeal(mContext));
                Pattern p1 = Pattern.compile("https?://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]");
                Pattern p2 = Pattern.compile("[a-zA-Z][a-zA-Z0-9\\-]{0,61}[a-zA-Z0-9]+\\.[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]");
                Linkify.addLinks(contentTv,p1,null);
                Linkify.addLinks(contentTv,p2,"http://");
            }
            // The listener is set again on every bind, so a recycled holder reports its current
            // mData.
            mBubbleImageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only the image bubble reacts. The event carries the view's screen position and size,
            // and the image source is chosen in the order local file, remote media URL, base64
            // content, with all left unset if none is present.
            if (v.getId() == R.id.chat_item_content_image) {
                if(CustServiceAdapter.this.listener != null){

                    int[] location = new int[2];
                    v.getLocationOnScreen(location);

                    FullImageInfo fullImageInfo = new FullImageInfo();
                    fullImageInfo.setLocationX(location[0]);
                    fullImageInfo.setLocationY(location[1]);
                    fullImageInfo.setWidth(v.getWidth());
                    fullImageInfo.setHeight(v.getHeight());
                    if ("image".equals(mData.getMsgType())){
                        if(mData.getMediaLocalPath() != null && mData.getMediaLocalPath().length() > 0){
                            fullImageInfo.setMediaLocalPath(mData.getMediaLocalPath());
                        } else if (mData.getMediaUrl() != null && mData.getMediaUrl().length() > 0){
                            fullImageInfo.setImageUrl(mData.getMediaUrl());
                        } else if (mData.getContent() != null && mData.getContent().length() > 0){
                            fullImageInfo.setContent(mData.getContent());
                        }
                    }
                    CustServiceAdapter.this.listener.onImageClick(fullImageInfo);
                }
            }
            // Every click, handled or not, is reported to the analytics auto-tracking helper.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Row for messages the local user sent. The avatar is the one configured on CustService, not
     * the message's own, and a failure marker shows when the message is flagged as an exception.
     */
    class SentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView contentTv, tv_error_msg;
        private ImageView headerImg, mBubbleImageView, chatItemFailView;
        CustMessageBean mData;
        private RelativeLayout mImageRl;

        public SentViewHolder(@NonNull View itemView) {
            super(itemView);
            headerImg = itemView.findViewById(R.id.chat_item_header);
            contentTv = itemView.findViewById(R.id.chat_item_content_text);
            mBubbleImageView =itemView.findViewById(R.id.chat_item_content_image);
            chatItemFailView = itemView.findViewById(R.id.chat_item_fail);
            tv_error_msg = itemView.findViewById(R.id.tv_error_msg);
            mImageRl = itemView.findViewById(R.id.chat_item_rl_image);
        }
        void bindData(CustMessageBean bean){
            this.mData=bean;
            Glide.with(mContext)
                    .load(CustService.getInstance(AndroidBaseLibrary.getContext()).fromUserHeadImgUrl)
                    .apply(avatarOptions)
                    .into(headerImg);

            if (mData.getMsgType() != null && "image".equals(bean.getMsgType())){
                mImageRl.setVisibility(View.VISIBLE);
                contentTv.setVisibility(View.GONE);
                // A local file is tried first through a bare SimpleTarget that only checks the
                // outcome. On success the path is loaded again into the bubble with the shared
                // options; on failure or a null result, the thumbnail or base64 content is used
                // instead.
                if (bean.getMediaLocalPath() != null && bean.getMediaLocalPath().length() > 0){
                    final CustMessageBean loadingBean = bean;
                    Glide.with(mContext).load(bean.getMediaLocalPath()).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            // The holder may be rebound to another message while the load runs, so
                            // comparing with the captured bean drops a stale result before it
                            // reaches a recycled row.
                            if (mData != loadingBean) {
                                return;
                            }
                            // 加载服务端图片
                            fillUpImage(mBubbleImageView, mData);
                        }

                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            if (mData != loadingBean) {
                                return;
                            }
                            if(resource == null){
                                // 加载服务端图片
                                fillUpImage(mBubbleImageView, mData);
                            } else {
                                Glide.with(mContext)
                                        .load(mData.getMediaLocalPath())
                                        .apply(options)
                                        .into(mBubbleImageView);
                            }
                        }
                    });
                } else {
                    fillUpImage(mBubbleImageView, bean);
                }
            } else {
                contentTv.setVisibility(View.VISIBLE);
                mImageRl.setVisibility(View.GONE);
                contentTv.setText(Html.fromHtml(bean.getContent()));
                contentTv.setMovementMethod(HtmlDealLinkMovementMethod.getHtmlDeal(mContext));
                Pattern p1 = Pattern.compile("https?://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]");
                Pattern p2 = Pattern.compile("[a-zA-Z][a-zA-Z0-9\\-]{0,61}[a-zA-Z0-9]+\\.[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]");
                Linkify.addLinks(contentTv,p1,null);
                Linkify.addLinks(contentTv,p2,"http://");
            }
            // isException drives both the retry icon and the error text, so once a message is no
            // longer flagged, the next bind hides both.
            if (bean.isException()){
                chatItemFailView.setVisibility(View.VISIBLE);
                tv_error_msg.setVisibility(View.VISIBLE);
            } else {
                chatItemFailView.setVisibility(View.GONE);
                tv_error_msg.setVisibility(View.GONE);
            }
            chatItemFailView.setOnClickListener(this);
            mBubbleImageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.chat_item_content_image){
                if(listener != null){
                    int[] location = new int[2];
                    v.getLocationOnScreen(location);

                    FullImageInfo fullImageInfo = new FullImageInfo();
                    fullImageInfo.setLocationX(location[0]);
                    fullImageInfo.setLocationY(location[1]);
                    fullImageInfo.setWidth(v.getWidth());
                    fullImageInfo.setHeight(v.getHeight());
                    if ("image".equals(mData.getMsgType())){
                        if(mData.getMediaLocalPath() != null && mData.getMediaLocalPath().length() > 0){
                            fullImageInfo.setMediaLocalPath(mData.getMediaLocalPath());
                        } else if (mData.getMediaUrl() != null && mData.getMediaUrl().length() > 0){
                            fullImageInfo.setImageUrl(mData.getMediaUrl());
                        } else if (mData.getContent() != null && mData.getContent().length() > 0){
                            fullImageInfo.setContent(mData.getContent());
                        }
                    }
                    listener.onImageClick(fullImageInfo);
                }
            } else if (v.getId() == R.id.chat_item_fail){
                // Tapping the failure marker resends this row's stored message through
                // CustService.
                CustService.getInstance(AndroidBaseLibrary.getContext()).sendMessage(mData, false);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * 回调接口
     */
    private OnItemClickListener listener;

    /**
     * Holds a single listener: a second call replaces the first, and null turns image-click
     * reporting off.
     */
    public void addListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped image's screen bounds and the source picked for it.
     */
    public interface OnItemClickListener {
        void onImageClick(FullImageInfo fullImageInfo);
    }

    /**
     * Built once in the constructor: options serves local images in sent rows, and avatarOptions
     * serves every avatar.
     */
    public RequestOptions options, avatarOptions;

    /**
     * Fallback used when no local file is loaded: a thumbnail URL wins, otherwise the content is
     * decoded from base64 into a bitmap, and with neither the view is left as it was.
     */
    private void fillUpImage(final ImageView imageView, final CustMessageBean bean) {
        if (bean.getMediaThumbUrl() != null && bean.getMediaThumbUrl().length() > 0) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(mContext)
                    .load(bean.getMediaThumbUrl())
                    .apply(options)
                    .into(imageView);
        } else if (bean.getContent() != null && bean.getContent().length() > 0) {
            Bitmap bitmap = Base64Utils.base64ToBitmap(bean.getContent());
            imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Lookup with a bounds check, returning null for an out-of-range index instead of throwing.
     */
    public Object getItemAtIndex(int index) {
        if (index >= 0 && index < mDatas.size()) {
            return mDatas.get(index);
        } else {
            return null;
        }
    }
}
