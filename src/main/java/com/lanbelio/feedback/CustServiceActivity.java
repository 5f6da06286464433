/*
 * Runs a customer-service chat screen for one topic. onCreate reads the intent extras, optionally
 * sends a preset text and image, then builds views, the emotion input panel and the message list.
 * CustService callbacks drive the list: history arrival reloads or prepends rows from
 * CustMessageDao, while sent, failed and received messages are patched in place or appended on the
 * main thread. The list mixes real messages with generated time-header rows, inserted wherever two
 * neighbouring messages are more than five minutes apart. A network receiver toggles an offline
 * banner, and the title-bar button offers to dial a support number.
 */
package com.lanbelio.feedback;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanbelio.AndroidBaseLibrary;
import com.lanbelio.library.R;
import com.lanbelio.util.PageUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class CustServiceActivity extends AppCompatActivity implements
        MessageInputListener, CustServiceAdapter.OnItemClickListener, SoftKeyboardHelper.SoftKeyboardStateListener, NetworkConnectChangedReceiver.OnNetWorkChange {

    private View ll_network;

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private EditText editText;
    private ImageView emotionAdd;
    private StateButton emotionSend;
    private NoScrollViewPager viewpager;
    private RelativeLayout emotionLayout;
    private TextView title_item_back;
    private ImageView mBackIv;

    private TextView title_item_message;

    private CommonFragmentPagerAdapter adapter;
    private ArrayList<Fragment> fragments;
    private ProgressBar mProgressBar;

    private ChatFunctionFragment chatFunctionFragment;
    private CustServiceAdapter wwkFeedbackAdapter;
    private EmotionInputDetector mDetector;

    private RelativeLayout nav_background;
    private Button rightBtn;

    /**
     * Last visible adapter position, captured whenever the scroll state changes; after older
     * history is prepended it is used to restore the scroll position.
     */
    private int lastItemPosition;

    /**
     * Defaults used when the intent omits the matching extra; callText stays null until the dial
     * dialog first needs it.
     */
    private String topic = "feedback";
    private String callText = null;
    private String callNumber = null;
    private String confirmText = "确定";
    /**
     * Page size passed to every getHistoryMessages request, both on resume and on pull-to-refresh.
     */
    private int limit = 50;

    /**
     * True until the first pull-to-refresh; while true, history arrival rebuilds the whole list
     * instead of prepending older rows.
     */
    private boolean isFirst = true;

    //是否前台
    private boolean isFront = false;
    //是否需要刷新全部历史记录
    private boolean needRefreshHistory = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wwk_feedback);
        // These locals shadow the fields, so a field is only replaced when its extra is non-null.
        String topic = getIntent().getStringExtra("topic");
        String preText = getIntent().getStringExtra("preText");
        String preImagePath = getIntent().getStringExtra("preImagePath");
        String callText = getIntent().getStringExtra("callText");
        String callNumber = getIntent().getStringExtra("callNumber");
        String confirmText = getIntent().getStringExtra("confirmText");
        if (topic != null) {
            this.topic = topic;
        }
        if (confirmText != null) {
            this.confirmText = confirmText;
        }
        // 发送预设文字
        if (savedInstanceState == null && !TextUtils.isEmpty(preText)) {
            CustMessageBean textMessage = CustMessageBean.generatTextMessage(preText, this.topic);
            CustService.getInstance(AndroidBaseLibrary.getContext()).sendMessage(textMessage);
        }
        // 发送预设图片
        if (savedInstanceState == null && preImagePath != null) {
            // If the file can't be decoded, the bitmap is null and no image message is sent.
            Bitmap image = BitmapFactory.decodeFile(preImagePath);
            if (image != null) {
                CustMessageBean imageMessage = CustMessageBean.generatImageMessage(preImagePath, image, this.topic);
                CustService.getInstance(AndroidBaseLibrary.getContext()).sendMessage(imageMessage);
            }
        }
        if (callNumber != null) {
            this.callNumber = callNumber;
        }
        if (callText != null) {
            this.callText = callText;
        }
        // Order matters: setUpView and setListener use the views that initView looks up, and
        // setUpView must create mDetector and the adapter before the listeners reference them.
        initView();
        setUpView();
        setListener();
    }

    Handler handler = new Handler();

    @Override
    public void onResume() {
        super.onResume();
        //刷新数据
        isFront = true;
        // Reloads unless the previous pause came from opening the full-size image viewer.
        if (needRefreshHistory) {
            if (CustService.connected) {
                // Requests the newest page from the server, then shows what the local DAO already
                // holds; onHistoryMessageReceived refreshes the list again when the server reply
                // lands.
                CustService.getInstance(AndroidBaseLibrary.getContext()).getHistoryMessages(topic, 0, limit);
                getInitData();
            } else {
                mProgressBar.setVisibility(View.VISIBLE);
                //没连接上，延时两秒查询
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mProgressBar.setVisibility(View.GONE);
                        CustService.getInstance(AndroidBaseLibrary.getContext()).getHistoryMessages(topic, 0, limit);
                        getInitData();
                    }
                }, 2000);
            }
        }
        // Reset here so that only the one resume right after onImageClick skips the reload.
        needRefreshHistory = true;
        //设置已读
        CustMessageDao.getInstance().setSessionAsRead(topic);
    }

    @Override
    public void onPause() {
        super.onPause();
        isFront = false;
    }

    /**
     * 事件监听
     */
    private void setListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) layoutManager;
                    //最后一个可见的item position
                    lastItemPosition = mLayoutManager.findLastVisibleItemPosition();
                    //第一个可见的position
                    mLayoutManager.findFirstVisibleItemPosition();
                }
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Starting a drag closes both the emotion panel and the soft keyboard, so the
                    // list can use the full height.
                    mDetector.hideEmotionLayout(false);
                    mDetector.hideSoftInput();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // From now on onHistoryMessageReceived prepends older rows instead of reloading.
                isFirst = false;
                // The offset is the count of real messages in the list, without time header rows.
                CustService.getInstance(AndroidBaseLibrary.getContext()).getHistoryMessages(topic, getRealMessageCount(), limit);
                // The spinner is stopped right away; the new rows arrive later through
                // onHistoryMessageReceived.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        title_item_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(CustServiceActivity.this);
                if (callText == null) {
                    // The default text is written into the field, so it is reused on every later
                    // click.
                    callText = "请您在工作日9：30至19：00之间拨打";
                }
                builder.setMessage(callText);
                builder.setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still has to place the call. The button is shown only when callNumber is
                        // non-null.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + callNumber));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    private void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.wwk_recyclerview);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.wwk_swiperefreshlayout);
        editText = (EditText) findViewById(R.id.edit_text);
        emotionAdd = (ImageView) findViewById(R.id.emotion_add);
        emotionSend = (StateButton) findViewById(R.id.emotion_send);
        viewpager = (NoScrollViewPager) findViewById(R.id.viewpager);
        emotionLayout = (RelativeLayout) findViewById(R.id.emotion_layout);
        title_item_back = (TextView) findViewById(R.id.title_item_back);
        mBackIv = (ImageView) findViewById(R.id.iv_back);
        title_item_message = (TextView) findViewById(R.id.title_item_message);
        nav_background = (RelativeLayout) findViewById(R.id.nav_background);
        rightBtn = (Button) findViewById(R.id.title_item_ibt_right);
        mProgressBar = (ProgressBar) findViewById(R.id.wwk_progressbar);
        ll_network = findViewById(R.id.ll_network);
        // Tapping the offline banner opens the system network settings.
        ll_network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageUtils.openNetworkSettings(CustServiceActivity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void setUpView() {
        //设置标题
        title_item_message.setText(CustService.getInstance(AndroidBaseLibrary.getContext()).topicMap.get(topic));
        // Color.parseColor throws IllegalArgumentException if navbarColor isn't a colour string it
        // can parse.
        int navbarColor = Color.parseColor(CustService.getInstance(AndroidBaseLibrary.getContext()).navbarColor);
        nav_background.setBackgroundColor(navbarColor);
        // isTimi and isDalmenix choose the title bar styling. isTimi is checked first, so it wins
        // when both are set.
        if (CustService.getInstance(AndroidBaseLibrary.getContext()).isTimi) {
            title_item_back.setVisibility(View.GONE);
            mBackIv.setVisibility(View.VISIBLE);
            title_item_message.setTextColor(Color.parseColor("#414152"));
        } else if (CustService.getInstance(AndroidBaseLibrary.getContext()).isDalmenix) {
            title_item_back.setVisibility(View.VISIBLE);
            mBackIv.setImageResource(R.drawable.black_back);
            title_item_message.setTextColor(Color.parseColor("#000000"));
            rightBtn.setTextColor(Color.parseColor("#000000"));
        } else {
            title_item_back.setVisibility(View.VISIBLE);
            mBackIv.setVisibility(View.GONE);
            title_item_message.setTextColor(Color.parseColor("#FFFFFF"));
        }
        fragments = new ArrayList<>();
        chatFunctionFragment = new ChatFunctionFragment();
        fragments.add(chatFunctionFragment);

        adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(0);

        // The detector owns the input area; this activity is registered as its listener and so
        // receives onClickSend and onClickAdd.
        mDetector = EmotionInputDetector.with(this)
                .setEmotionView(emotionLayout)
                .setViewPager(viewpager)
                .bindToContent(mSwipeRefreshLayout)
                .bindToEditText(editText)
                .bindToAddButton(emotionAdd)
                .bindToSendButton(emotionSend)
                .addListener(this)
                .build();


        chatFunctionFragment.addListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        wwkFeedbackAdapter = new CustServiceAdapter(this);
        mRecyclerView.setAdapter(wwkFeedbackAdapter);
        wwkFeedbackAdapter.addListener(this);

        if (callNumber != null) {
            rightBtn.setVisibility(View.VISIBLE);
        } else {
            rightBtn.setVisibility(View.GONE);
        }
        // Replaces whatever message listener CustService held before; getTopic below reports which
        // topic this screen shows.
        CustService.getInstance(AndroidBaseLibrary.getContext()).setMessageListener(new CustService.FeedbackMessageListener() {

            @Override
            public String getTopic() {
                return topic;
            }

            @Override
            public void onMessageSendError(final CustMessageBean message) {
                // 由 websocket 线程回调：列表在主线程里改，和对方消息的显示不冲突
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    runOnUiThread(() -> onMessageSendError(message));
                    return;
                }
                // contains and indexOf match rows using CustMessageBean.equals.
                if (!wwkFeedbackAdapter.getmDatas().contains(message)) {
                    //不在这个界面，不做处理
                    return;
                }
                int index = wwkFeedbackAdapter.getmDatas().indexOf(message);
                // The same object is put back at the same index, leaving the list contents as they
                // were; the point is the notifyDataSetChanged below, which redraws the row with
                // its failed state.
                wwkFeedbackAdapter.getmDatas().remove(index);
                wwkFeedbackAdapter.getmDatas().add(index, message);
                CustServiceActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Already on the main thread here, so runOnUiThread runs this at once.
                        wwkFeedbackAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onMessageSent(CustMessageBean message) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    runOnUiThread(() -> onMessageSent(message));
                    return;
                }
                if (!wwkFeedbackAdapter.getmDatas().contains(message)) {
                    //不在这个界面，不做处理
                    return;
                }
                int index = wwkFeedbackAdapter.getmDatas().indexOf(message);
                // The stored row may be the earlier failed copy; its exception flag decides
                // whether the row moves.
                CustMessageBean messageBean = wwkFeedbackAdapter.getmDatas().get(index);
                wwkFeedbackAdapter.getmDatas().remove(index);
                // A message that had failed before and now went through is moved to the end of the
                // list, since it was sent after the rows now in front of its old slot.
                if (messageBean.isException()) {// 异常message重新放到列表末尾
                    wwkFeedbackAdapter.getmDatas().add(message);
                    if (index > 1
                        // 如果异常message前2个都是system message，去掉前一个
                        && wwkFeedbackAdapter.getmDatas().get(index - 2).getMsgType().equals("system")
                            && wwkFeedbackAdapter.getmDatas().get(index - 1).getMsgType().equals("system")) {
                        // The rows before the removed slot keep their indices after the removal,
                        // so index-2 and index-1 still name the two rows that preceded it.
                        wwkFeedbackAdapter.getmDatas().remove(index - 2);
                    }

                    // From here on, index points at the moved message, so the time-header check
                    // below compares it with its new predecessor.
                    index = wwkFeedbackAdapter.getmDatas().size()-1;
                }
                else {
                    wwkFeedbackAdapter.getmDatas().add(index, message);
                }
                // A message at the top always gets a header; otherwise a header goes in when the
                // gap to the previous row is over 300000 ms. Example: a previous row at 10:00:00
                // and a message at 10:06:00 differ by 360000 ms, so a header is added.
                if (index == 0) {
                    wwkFeedbackAdapter.getmDatas().add(0, CustMessageBean.generatTimeMessage(message.getCreateTime()));
                } else {
                    CustMessageBean preMessage = wwkFeedbackAdapter.getmDatas().get(index - 1);
                    if (message.getCreateTime() - preMessage.getCreateTime() > 5 * 60 * 1000) {
                        wwkFeedbackAdapter.getmDatas().add(index, CustMessageBean.generatTimeMessage(message.getCreateTime()));
                    }
                }
                CustServiceActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        wwkFeedbackAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onMessageReceived(final CustMessageBean message) {
                // Only while the screen is in the foreground is the incoming message marked read
                // and saved; this runs on the calling thread, before the UI update is posted.
                if (isFront) {
                    //设置已读
                    message.setRead(true);
                    CustMessageDao.getInstance().saveMessage(message);
                }
                CustServiceActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (wwkFeedbackAdapter == null || message == null) {
                            return;
                        }
                        // An empty list gets a header before its first message; otherwise a header
                        // is added only when the gap to the last row is over five minutes.
                        if (wwkFeedbackAdapter.getItemCount() == 0) {
                            wwkFeedbackAdapter.addData(CustMessageBean.generatTimeMessage(message.getCreateTime()));
                        } else {
                            Object obj = wwkFeedbackAdapter.getItemAtIndex(wwkFeedbackAdapter.getItemCount() - 1);
                            if (obj instanceof CustMessageBean) {
                                CustMessageBean preMessageBean = (CustMessageBean) obj;
                                if (message.getCreateTime() - preMessageBean.getCreateTime() > 5 * 60 * 1000) {
                                    wwkFeedbackAdapter.addData(CustMessageBean.generatTimeMessage(message.getCreateTime()));
                                }
                            }
                        }
                        wwkFeedbackAdapter.addData(message);
                        // Each incoming message scrolls the list to the bottom.
                        mRecyclerView.scrollToPosition(wwkFeedbackAdapter.getItemCount() - 1);
                    }
                });
            }

            @Override
            public void onHistoryMessageReceived() {
                CustServiceActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFirst) {
                            getInitData();
                        } else {
                            // The createTime of the top row, usually a time header, is passed to
                            // the DAO; -1 is passed when the list is empty. The cast assumes every
                            // row is a CustMessageBean.
                            long minTime = wwkFeedbackAdapter.getItemCount() > 0 ? ((CustMessageBean) wwkFeedbackAdapter.getItemAtIndex(0)).getCreateTime() : -1;
                            List<CustMessageBean> messages = CustMessageDao.getInstance().queryMessages(topic, minTime);
                            List<CustMessageBean> tmp = insertTimeObject(messages);
                            if (tmp.size() > 0) {
                                wwkFeedbackAdapter.insertData(tmp);
                                // Moving down by the number of inserted rows keeps earlier content
                                // in view. Example: 12 inserted rows and lastItemPosition 4 scroll
                                // to position 16.
                                mRecyclerView.scrollToPosition(tmp.size() + lastItemPosition);
                            }
                        }
                    }
                });
            }

            @Override
            public void onRetrySent() {
                // Invoked by CustService; each stored failed message for this topic is looked at.
                List<CustMessageBean> messages = CustMessageDao.getInstance().queryFailMessage(topic);
                for (CustMessageBean bean: messages) {
                    // 最近1天内的异常消息自动重试
                    if (bean.isException() && System.currentTimeMillis() - bean.getCreateTime() < 1 * 24 * 60 * 60 * 1000) {
                        CustService.getInstance(AndroidBaseLibrary.getContext()).sendMessage(bean, false);
                    }
                }
            }

        });

        //监听软键盘变化
        SoftKeyboardHelper softKeyboardHelper = new SoftKeyboardHelper(getWindow().getDecorView());
        // The helper watches the decor view and reports keyboard open and close to this activity.
        softKeyboardHelper.addSoftKeyboardStateListener(this);

        registerNetworkReceiver();
    }

    private void registerNetworkReceiver() {
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver is a shared singleton. It is unregistered and its listener removed in
        // onDestroy, so each onCreate registration has a matching release.
        registerReceiver(NetworkConnectChangedReceiver.getInstance(), intentFilter);
        NetworkConnectChangedReceiver.getInstance().setOnNetWorkChange(this);
    }

    private int getRealMessageCount() {
        // The time-row type is read from a generated time message, so the comparison stays in step
        // with whatever type generatTimeMessage assigns. System rows are counted as real messages.
        String timeType = CustMessageBean.generatTimeMessage(0L).getMsgType();
        int count = 0;
        for (CustMessageBean bean : wwkFeedbackAdapter.getmDatas()) {
            if (!TextUtils.equals(bean.getMsgType(), timeType)) {
                count++;
            }
        }
        return count;
    }

    /**
     * 按5分钟间隔插入时间对象
     */
    private List<CustMessageBean> insertTimeObject(List<CustMessageBean> messageBeans) {
        // Example: messages at 10:00, 10:03 and 10:10 give [T10:00, m, m, T10:10, m]; the 3-minute
        // gap adds no header and the 7-minute gap does. Gaps are measured between neighbours in
        // input order, so a negative gap never adds one.
        List<CustMessageBean> result = new ArrayList<CustMessageBean>();
        if (messageBeans.size() > 0) {
            CustMessageBean first = messageBeans.get(0);
            //首条消息前添加时间
            result.add(CustMessageBean.generatTimeMessage(first.getCreateTime()));
            result.add(first);
            for (int i = 1; i < messageBeans.size(); i++) {
                CustMessageBean preMessageBean = messageBeans.get(i - 1);
                CustMessageBean messageBean = messageBeans.get(i);
                if (messageBean.getCreateTime() - preMessageBean.getCreateTime() > 5 * 60 * 1000) {
                    result.add(CustMessageBean.generatTimeMessage(messageBean.getCreateTime()));
                }
                result.add(messageBean);
            }
            return result;
        }
        return result;
    }

    /**
     * 获取默认的数据
     */
    private void getInitData() {
        // Passing -1 as minTime loads the topic's stored messages from the DAO and replaces the
        // whole adapter contents.
        List<CustMessageBean> messageBeans = CustMessageDao.getInstance().queryMessages(topic, -1);
        List<CustMessageBean> tmp = insertTimeObject(messageBeans);
        // When the DAO returns nothing, the current rows are left in place instead of being
        // cleared.
        if (tmp.size() > 0) {
            wwkFeedbackAdapter.setData(tmp);
            mRecyclerView.scrollToPosition(wwkFeedbackAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void onClickSend(CustMessageBean message) {
        // No time header is added here; onMessageSent inserts one if needed when the send
        // completes.
        wwkFeedbackAdapter.addData(message);
        //滚动到底部
        mRecyclerView.scrollToPosition(wwkFeedbackAdapter.getItemCount() - 1);
    }

    @Override
    public void onClickAdd() {
        //滚动到底部
        mRecyclerView.scrollToPosition(wwkFeedbackAdapter.getItemCount() - 1);
    }


    @Override
    public String getTopic() {
        return topic;
    }

    @Override
    public void onImageClick(FullImageInfo fullImageInfo) {
        if (fullImageInfo != null) {
            Intent intent = new Intent(this, CustPhotoActivity.class);
            intent.putExtra("fullImage", fullImageInfo);
            this.startActivity(intent);
            //不刷新历史记录
            this.needRefreshHistory = false;
        }
    }

    @Override
    public void onBackPressed() {
        // The detector gets the back press first, for example to close an open panel; the activity
        // only finishes when interceptBackPress returns false.
        if (!mDetector.interceptBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
        // Keeps the newest message visible above the keyboard.
        mRecyclerView.scrollToPosition(wwkFeedbackAdapter.getItemCount() - 1);
    }

    @Override
    public void onSoftKeyboardClosed() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in registerNetworkReceiver; without it the singleton receiver
        // would keep a reference to this destroyed activity.
        unregisterReceiver(NetworkConnectChangedReceiver.getInstance());
        NetworkConnectChangedReceiver.getInstance().delOnNetWorkChange(this);
    }

    @Override
    public void onChange(int type, int prevState, int curState, int nextStateDelay, int currentState) {
        // The offline banner is shown only when curState equals currentState and is hidden
        // otherwise; the null check covers a callback that arrives before initView has looked up
        // the view.
        if (ll_network != null) {
            ll_network.setVisibility(curState == currentState ? View.VISIBLE : View.GONE);
        }
    }
}
