/*
 * Shows live rooms as a vertically paged list and keeps the user joined to the room on the page in
 * view. The room list from the presenter fills the adapter, and getSuccess scrolls to the
 * requested room and calls initWs. initWs opens a websocket and posts each incoming text to
 * mHandler. handleMessage reads the command number and hands the JSON to one handle method, which
 * updates the shared DataManager lists and pushes chat items or effects to the adapter. Taps in
 * the adapter, dialog callbacks and EventBus events become JSON commands on the socket or
 * presenter requests. Each command carries mSessionID, which stays 0 until handleLoginAns stores
 * it; paging to another room runs releaseResource before the next initWs.
 */
package com.video.aodian.ui.video.play;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.video.aodian.R;
import com.video.aodian.adapter.PlayVideoAdapter;
import com.video.aodian.app.Injection;
import com.video.aodian.app.UrlFactory;
import com.video.aodian.dao.AttentionDao;
import com.video.aodian.dao.ConfigDao;
import com.video.aodian.dao.ConsumeRankDao;
import com.video.aodian.dao.GiftDao;
import com.video.aodian.dao.LiveListDao;
import com.video.aodian.dao.RoomPublicMicDao;
import com.video.aodian.dao.SendMessageDao;
import com.video.aodian.dao.TAnnounce;
import com.video.aodian.dao.TBaseRoomInfo;
import com.video.aodian.dao.TBaseUserInfo;
import com.video.aodian.dao.TChat;
import com.video.aodian.dao.TChatItem;
import com.video.aodian.dao.TChatType;
import com.video.aodian.dao.TCmd;
import com.video.aodian.dao.TGetHongBao;
import com.video.aodian.dao.TGetHongBaoAns;
import com.video.aodian.dao.TGetRedPacketList;
import com.video.aodian.dao.TGetRedPacketListAns;
import com.video.aodian.dao.TGetUserList;
import com.video.aodian.dao.TGetUserListAns;
import com.video.aodian.dao.TGive;
import com.video.aodian.dao.TGiveAns;
import com.video.aodian.dao.TGiveNotify;
import com.video.aodian.dao.THorn;
import com.video.aodian.dao.TJsonHD;
import com.video.aodian.dao.TLoginAns;
import com.video.aodian.dao.TLogout;
import com.video.aodian.dao.TLuckNotify;
import com.video.aodian.dao.TMicA;
import com.video.aodian.dao.TMicOrder;
import com.video.aodian.dao.TMicOrderList;
import com.video.aodian.dao.TMngCommand;
import com.video.aodian.dao.TMngMessage;
import com.video.aodian.dao.TOnlineUserInfo;
import com.video.aodian.dao.TRank;
import com.video.aodian.dao.TRankNotify;
import com.video.aodian.dao.TRoomHornMessage;
import com.video.aodian.dao.TRoomTempMessage;
import com.video.aodian.dao.TSendRedPacket;
import com.video.aodian.dao.TSendRedPacketAns;
import com.video.aodian.dao.TShakeHands;
import com.video.aodian.dao.TUserLoginNotify;
import com.video.aodian.dao.TUserLogoutNotify;
import com.video.aodian.dao.TUserStateNotify;
import com.video.aodian.dao.TcUserInfo;
import com.video.aodian.dao.UserBaseDao;
import com.video.aodian.data.DataManager;
import com.video.aodian.dialog.ChatDialog;
import com.video.aodian.dialog.GiftListDialog;
import com.video.aodian.dialog.MicDialog;
import com.video.aodian.dialog.NormalDialog;
import com.video.aodian.dialog.ProfileDialog;
import com.video.aodian.dialog.RedPacketDialog;
import com.video.aodian.dialog.RedPacketListDialog;
import com.video.aodian.dialog.ReportDialog;
import com.video.aodian.dialog.TreasureDialog;
import com.video.aodian.dialog.UserRankDialog;
import com.video.aodian.dialog.VideoMoreDialog;
import com.video.aodian.event.GetHongbaoEvent;
import com.video.aodian.event.SelectChatUserEvent;
import com.video.aodian.event.SelectGiftUserEvent;
import com.video.aodian.event.SelectProfile;
import com.video.aodian.event.SendGiftEvent;
import com.video.aodian.event.SendProfileEvent;
import com.video.aodian.event.SendRedPacketEvent;
import com.video.aodian.manager.PagerLayoutManager;
import com.video.aodian.request.AttentionRequest;
import com.video.aodian.request.BaseRequest;
import com.video.aodian.request.ConfigRequest;
import com.video.aodian.request.LiveListRequest;
import com.video.aodian.request.LogoutRequest;
import com.video.aodian.request.ReportRequest;
import com.video.aodian.request.RoomFavRequest;
import com.video.aodian.request.TAppCmd;
import com.video.aodian.sp.LoginManager;
import com.video.aodian.utils.GsonCatchUtil;
import com.video.aodian.utils.JWSClient;
import com.video.aodian.utils.SvgaUtils;
import com.video.aodian.utils.ToastUtils;
import com.video.aodian.view.heart.LoveLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tim.com.libnetwork.base.BaseFragment;
import tim.com.libnetwork.utils.ResolutionUtil;

/**
 * View side of the play-video contract: the presenter reports results through getSuccess,
 * getConfigListSuccess, artFavListSuccess, getAttentionSuccess, sendReportSuccess, roomFavSuccess
 * and getFail.
 */
public class PlayVideoFragment extends BaseFragment implements PlayVideoContract.PlayVideoView {
    /**
     * Maximum gap in milliseconds between two ACTION_DOWN events for the touch listener to count
     * them as a double tap.
     */
    private static final int DOUBLE_CLICK_TIME_DELTA = 300;//双击时间间隔
    private final String TAG = "PlayVideoFragment";

    /**
     * Bound from the layout by ButterKnife; getSuccess treats null as a sign the view is gone and
     * does nothing.
     */
    @BindView(R.id.video_play_rec)
    RecyclerView recyclerView;

    private PlayVideoAdapter adapter;
    /**
     * Found in the activity's view tree, not in this fragment's layout; handleMngCommonNotify adds
     * a heart to it for each command type 70 received.
     */
    LoveLayout heartLayout;
    /**
     * Width and height, in pixels, of the lower-left chat area where a touch stops vertical
     * paging; both are set in initRv from the screen size.
     */
    private int chatWidth = 0;
    private int chatHeight = 0;
    GestureDetector mGestureDetector;
    /**
     * Backs the adapter: the same list object is passed to PlayVideoAdapter, so the clear and
     * addAll calls in getSuccess change what the adapter shows.
     */
    private List<LiveListDao> data = new ArrayList<>();
    /**
     * Group value sent with the room-list request; no code in this class assigns it again.
     */
    private int type = 2;
    /**
     * Page sent with the room-list request; nothing in this class changes it from 1, so getSuccess
     * takes its replace-the-list branch.
     */
    private int pageNo = 1;
    private PlayVideoContract.PlayVideoPresenter presenter;
    /**
     * Set by the adapter's live-stream callback; while true, the layout manager refuses vertical
     * scrolling whatever isScroll says.
     */
    private boolean isLiveStream = false;
    /**
     * Recomputed on every ACTION_DOWN from where the finger lands, and read by
     * canScrollVertically.
     */
    private boolean isScroll = true;

    /**
     * Socket of the current room; initWs makes a new one for each room joined and releaseResource
     * closes it.
     */
    private JWSClient mWSClient = null;
    /**
     * Taken from the list entry in initWs, then replaced by BaseRoomInfo.RoomID from the login
     * answer; the favourite action treats 0 as not yet in a room.
     */
    private Integer mRoomID = 0;
    /**
     * Read once from LoginManager; it is cast to int wherever a command is built.
     */
    private long mUserID = 0;
    /**
     * Favourite state of the current room: set from IsFav in the login answer and flipped by
     * sendLike after a favourite request succeeds.
     */
    private boolean isLike = false;
    private String mNickName = "";
    /**
     * Header index used for the gift animation when the sender is not in the user list; nothing
     * reassigns it.
     */
    private int mHeadIndex = 1;
    /**
     * Session id from the login answer; it is 0 until that answer arrives and every command and
     * logout carries it.
     */
    private int mSessionID = 0;

    /**
     * Gift target; -1 means none chosen, so updateData shows a toast and sends nothing, and
     * changeDefualtId treats a value above 0 as chosen.
     */
    private Integer mSelUserID = -1;
    /**
     * Nickname shown for the gift target in the gift dialog.
     */
    private String mSelUserNickname = "请选择";

    /**
     * Chat target; 0 means public chat, and any other id makes the local echo a targeted message
     * and names the target in TChat.
     */
    private Integer mChatUserID = 0;
    private String mChatNickname = "所有人";


    /**
     * Heartbeat timer. It is created before each room join, then cancelled and nulled by
     * releaseResource, so a non-null value also tells initDestroy that a room is still joined.
     */
    private Timer mTimer;

    //启动时要定位到的房间id
    private int startRoomId;


    /**
     * The room id goes into the arguments so initViews can read it as startRoomId; a fragment
     * built without this factory has no arguments and initViews would throw.
     */
    public static PlayVideoFragment getInstance(int roomId) {
        PlayVideoFragment fragment = new PlayVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("roomId", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_play_video;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }


    @Override
    protected void init() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // getArguments() is null unless getInstance was used, and the unboxed read would then
        // throw a NullPointerException.
        startRoomId = getArguments().getInt("roomId");
        // The presenter is built before any request; obtainData, which uses it, depends on
        // initViews having run first.
        presenter = new PlayVideoPresenter(Injection.provideTasksRepository(getmActivity()), this);
        // Registers the @Subscribe methods below; each one is declared to run on the main thread.
        EventBus.getDefault().register(this);
        // Screen size has to be known before initRv, which derives the chat-area bounds from it
        // and passes it to the adapter.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // First heartbeat timer; handleLoginAns schedules on it when the first room's login answer
        // arrives.
        mTimer = new Timer();
        mUserID = LoginManager.getInst().getUserID();
        // Looked up in the activity, so the activity's layout has to contain heart_layout or the
        // field stays null.
        heartLayout = getmActivity().findViewById(R.id.heart_layout);
        initRv();
    }

    @Override
    protected void obtainData() {
        // The room-list answer drives the first room join through getSuccess; the config answer
        // fills the gift lists that showGiftDialog needs; the favourite-artist list goes into
        // DataManager.
        getList();
        ConfigRequest request = new ConfigRequest();
        request.setCmd(TAppCmd.Cmd_App_GetConfig);
        presenter.getConfigList(request);

        getArtFavList();

    }

    @Override
    protected void fillWidget() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void RefreshloadData() {

    }

    @Override
    protected void initDestroy() {
        // 页面销毁时若还在房间里（宿主未调用 releaseResource），退出房间并释放心跳、连接和播放器
        if (mTimer != null) {
            // releaseResource nulls mTimer, so this block does nothing if the host already
            // released the room or if destroy runs twice.
            releaseResource();
            // Clears the adapter's player state after the socket and timer are stopped.
            clearVideo();
        }
    }

    void getList() {
        // Room list request for page pageNo in group type, with uid fixed to "0".
        LiveListRequest request = new LiveListRequest();
        request.setCmd(TAppCmd.Cmd_App_GetRoomList);
        request.setUid("0");
        request.setPageNo(pageNo);
        request.setGroup(type);
        presenter.getLiveList(request);
    }

    /**
     * The answer reaches artFavListSuccess, which stores it through DataManager.addAttention.
     */
    void getArtFavList() {
        BaseRequest artFavRequest = new BaseRequest();
        artFavRequest.setCmd(TAppCmd.Cmd_App_GetFavArtList);
        artFavRequest.setUid(LoginManager.getInst().getUserID() + "");
        presenter.getArtFavList(artFavRequest);
    }

    void initRv() {
        // Paging is controlled per gesture: no vertical scroll while the user is live streaming;
        // otherwise the result follows isScroll, which the touch listener sets on each
        // finger-down.
        PagerLayoutManager manager = new PagerLayoutManager(getmActivity()) {
            @Override
            public boolean canScrollVertically() {
                if (isLiveStream) {
                    return false;
                }
                return isScroll;
            }
        };
        // The chat area runs from 240 dp above the bottom of the screen and stops 80 dp short of
        // the right edge; both sizes are converted to pixels by ResolutionUtil. For example, with
        // a 2340 px screen height and 240 dp equal to 720 px, chatHeight is 1620.
        chatHeight = screenHeight - ResolutionUtil.dip2px(getmActivity(), 240);
        chatWidth = screenWidth - ResolutionUtil.dip2px(getmActivity(), 80);
        // 设置是否开启预加载机制
        manager.setItemPrefetchEnabled(false);
        // The prefetch setting above is made before the manager is attached.
        recyclerView.setLayoutManager(manager);
        //监听手指触摸点滑动范围
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Only ACTION_DOWN is looked at, so the choice between chat area and paging is
                // fixed for the whole gesture when the finger first lands.
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //手指落下时X,Y值
                        float x = e.getX();
                        float y = e.getY();
                        // Strict bounds on all four sides. With chatWidth 840 and chatHeight 1620,
                        // a touch at (100, 1700) blocks paging, so dragging the chat list does not
                        // flip rooms, while a touch at (900, 1700) allows it.
                        if (x > 0 && x < chatWidth && y > chatHeight && y < screenHeight) {
                            //不能滚动
                            isScroll = false;
                        } else {
                            //继续滚动
                            isScroll = true;
                        }
                        //双击点赞动画时间判断
                        long clickTime = System.currentTimeMillis();
                        // A second finger-down less than 300 ms after the previous one, with a
                        // socket open, sends command type 70 with the user as both sender and
                        // target; the heart appears only when a type 70 message comes back through
                        // handleMngCommonNotify.
                        if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA && mWSClient != null) {
                            lastClickTime = 0;
                            TMngCommand cmd = new TMngCommand(mRoomID, 70, (int) mUserID, mSessionID, (int) mUserID);
                            mWSClient.sendWsMessage(GsonUtils.toJson(cmd));
                        }
                        // Runs for every finger-down, including the second tap of a double tap, so
                        // each tap is timed from the one before. Taps at 0, 200 and 400 ms send
                        // two like commands.
                        lastClickTime = clickTime;
                        break;
                    default:
                        break;
                }
                // Returning false never intercepts, so the item views still receive every touch.
                return false;
            }
            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }

        });
        // A private pool that keeps no recycled views of view type 0, together with a view cache
        // of 0 and no prefetch, so an item view that leaves the screen is not kept for reuse.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(recycledViewPool);
        recycledViewPool.setMaxRecycledViews(0, 0);
        recyclerView.setHasFixedSize(false);
        recyclerView.setItemViewCacheSize(0);
        // Adapter over the shared data list, given the screen size it needs for its pages.
        adapter = new PlayVideoAdapter(R.layout.adapter_play_video, data,screenWidth,screenHeight);
        adapter.bindToRecyclerView(recyclerView);
        manager.setOnSnapChangedListener(new PagerLayoutManager.OnSnapChangedListener() {
            @Override
            public void onSnapChanged(int position) {
                Log.e("onPageRelease:onSnapChanged", position + "");
                // A snap that lands back on the first or last page while that page is already
                // current leaves the room as it is.
                if (position == 0 && currentVideoPosition == 0) {
                    return;
                }
                if (position == (data.size() - 1) && currentVideoPosition == (data.size() - 1)) {
                    return;
                }
                // Any snap to the page already joined does nothing, so the room is not rejoined.
                if (position == currentVideoPosition) {
                    Log.e("onPageRelease:没有改变页面", position + "");
                    return;
                }
                adapter.onSnapChangedPosition = position;
                // sets the page up now, before the login answer of its room can arrive
                adapter.mCheckingRunnable.run();
                // Order matters: releaseResource logs out using the old room and session ids and
                // cancels the old timer before the position and room change. A new Timer is needed
                // because a cancelled java.util.Timer throws IllegalStateException when asked to
                // schedule.
                releaseResource();
                currentVideoPosition = position;
                mTimer = new Timer();
                // Joins the room of the new page; the session id and heartbeat follow when its
                // login answer arrives.
                initWs(data.get(position));
                // releaseResource 清空了关注的艺人列表，重新获取
                getArtFavList();
            }
        });
        manager.setOnViewPagerListener(new PagerLayoutManager.OnViewPagerListener() {
            @Override
            public void onInitComplete() {
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
            }

        });
        // Click codes from the adapter: 0 user ranking, 1 gifts, 2 chat, 3 mic, 4 favourite
        // toggle, 5 leave, 6 more options, 7 send red packet, 8 red packet list, 9 treasure.
        adapter.OnclickListenerItem(new PlayVideoAdapter.OnclickListenerItem() {
            @Override
            public void click(int type, int postion) {
                if (type == 0) {
                    UserRankDialog dialog = UserRankDialog.newInstance();
                    dialog.setTheme(R.style.PaddingScreen);
                    dialog.setGravity(Gravity.BOTTOM);
                    dialog.show(getParentFragmentManager(), "userRank");
                    // The ranking dialog opens at once; the user-list and rank requests are
                    // answered later through handleMessage, which fills the DataManager lists.
                    TGetUserList getUserList = new TGetUserList(mRoomID, (int) mUserID, mSessionID);
                    mWSClient.sendWsMessage(GsonUtils.toJson(getUserList));
                    TRank tRank = new TRank(mRoomID, (int) mUserID, mSessionID);
                    mWSClient.sendWsMessage(GsonUtils.toJson(tRank));
                } else if (type == 1) {
                    showGiftDialog();
                } else if (type == 2) {
                    showChatDialog();
                } else if (type == 3) {
                    showMicDialog();
                } else if (type == 4) {
                    // 0 means no room joined yet, so there is nothing to favourite.
                    if (mRoomID == 0) {
                        return;
                    }
                    // The current state picks unfavourite or favourite; isLike itself only changes
                    // when roomFavSuccess calls sendLike.
                    if (isLike) {
                        RoomFavRequest request = new RoomFavRequest();
                        request.setCmd(TAppCmd.Cmd_App_RoomUnFav);
                        request.setRoomId(mRoomID);
                        request.setUid(LoginManager.getInst().getUserID() + "");
                        presenter.sendRoomFav(request);
                    } else {
                        RoomFavRequest request = new RoomFavRequest();
                        request.setCmd(TAppCmd.Cmd_App_RoomFav);
                        request.setRoomId(mRoomID);
                        request.setUid(LoginManager.getInst().getUserID() + "");
                        presenter.sendRoomFav(request);
                    }

                } else if (type == 5) {
                    // While the user is streaming, leaving needs a confirmation, and the confirm
                    // path takes the user off the mic before finish().
                    if (liveIsStreaming()) {
                        NormalDialog dialog = NormalDialog.newInstance(getString(R.string.notice), getString(R.string.live_hint));
                        dialog.setTheme(R.style.PaddingScreen);
                        dialog.setGravity(Gravity.CENTER);
                        dialog.show(getParentFragmentManager(), "edit");
                        dialog.OnSendListener(new NormalDialog.OnSendListener() {
                            @Override
                            public void click() {
                                downMic();
                                dialog.dismiss();
                                finish();
                            }
                        });
                        dialog.OnCancleListener(new NormalDialog.OnCancleListener() {
                            @Override
                            public void click() {
                                dialog.dismiss();
                            }
                        });
                    } else {
                        finish();
                    }
                } else if (type == 6) {
                    showMoreDialog();
                } else if (type == 7) {
                    showRedPacketDialog();
                } else if (type == 8) {
                    showRedPacketListDialog();
                } else if (type == 9) {
                    // Opens the treasure dialog only; nothing is sent on the socket.
                    TreasureDialog treasureDialog = TreasureDialog.newInstance();
                    treasureDialog.setTheme(R.style.PaddingScreen);
                    treasureDialog.setGravity(Gravity.BOTTOM);
                    treasureDialog.show(getParentFragmentManager(), "treasureDialog");
                }
            }
        });
        // The adapter asks for default chat and gift targets, which changeDefualtId takes from the
        // first public mic.
        adapter.OnRefreshDefualtId(new PlayVideoAdapter.OnRefreshDefualtId() {
            @Override
            public void refresh() {
                changeDefualtId();
            }
        });
        // Keeps isLiveStream in step with the adapter so canScrollVertically can block paging
        // while streaming.
        adapter.OnLiveStreamListener(new PlayVideoAdapter.OnLiveStreamListener() {
            @Override
            public void listener(boolean isLiveStream) {
                PlayVideoFragment.this.isLiveStream = isLiveStream;
            }
        });
    }

    void initWs(LiveListDao liveListDao) {
        // Room id from the list entry; handleLoginAns later replaces it with the id the server
        // returns.
        mRoomID = liveListDao.getRoomid();
        // The socket callback does not touch the fragment. It wraps the text in a Message and
        // posts it to mHandler, so handleMessage runs on the thread that created the fragment.
        mWSClient = new JWSClient("ws://" + UrlFactory.HALL_IP + ":" + UrlFactory.HALL_PORT, message -> {
            Message msg = new Message();
            msg.obj = message;
            mHandler.sendMessage(msg);
        });
        // The login answer comes back through mHandler as Cmd_LoginAns and is handled by
        // handleLoginAns.
        mWSClient.loginRoom(mRoomID, mUserID, mHandler);
    }

    void getRoomDetail() {

    }

    /**
     * Type 0 flips the camera through the adapter; every choice closes the dialog, and so does a
     * missing adapter.
     */
    void showMoreDialog() {
        VideoMoreDialog dialog = VideoMoreDialog.newInstance();
        dialog.setTheme(R.style.PaddingScreenWhite);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.show(getParentFragmentManager(), "giftDialog");
        dialog.OnSendListener(new VideoMoreDialog.OnSendListener() {
            @Override
            public void click(int type) {
                if (adapter == null) {
                    dialog.dismiss();
                    return;
                }
                if (type == 0) {
                    //翻转摄像头
                    adapter.swapCamera();
                }
                dialog.dismiss();
            }
        });
    }

    private GiftListDialog giftListDialog;

    /**
     * Needs the gift list loaded from the config answer; while it is empty the gift button does
     * nothing.
     */
    void showGiftDialog() {
        if (DataManager.mGiftList.size() == 0) {
            return;
        }
        // The dialog starts on the current gift target, which is -1 and the default nickname until
        // someone is chosen.
        giftListDialog = GiftListDialog.newInstance(DataManager.mGiftList, DataManager.mGiftGroupList, mSelUserID, mSelUserNickname);
        giftListDialog.setTheme(R.style.PaddingScreenWhite);
        giftListDialog.setGravity(Gravity.BOTTOM);
        giftListDialog.show(getParentFragmentManager(), "giftDialog");
    }

    /**
     * Options last chosen in the chat dialog or by a selection event; the next chat dialog starts
     * with them and sendChat sends them.
     */
    private Boolean Broadcast = true;
    private Boolean isSlient = false;

    void showChatDialog() {
        // Opens on the current chat target, where 0 means everyone.
        ChatDialog dialog = ChatDialog.newInstance(mChatUserID, mChatNickname, Broadcast, isSlient);
        dialog.setTheme(R.style.PaddingScreenWhite);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.show(getParentFragmentManager(), "chat");
        dialog.OnSendListener(new ChatDialog.OnSendListener() {
            @Override
            public void click(SendMessageDao dao, boolean broadcast, boolean slient, int type) {
                // Type 0 is a normal chat: the options are saved first, then the message is shown
                // locally and sent. Before the login answer mBaseUserInfo is null, so nothing is
                // shown or sent but the options are kept.
                if (type == 0) {
                    Broadcast = broadcast;
                    isSlient = slient;
                    if (mBaseUserInfo == null) {
                        return;
                    }
                    int ctype;
                    // Target 0 gives a public message; any other target gives a targeted one.
                    if (mChatUserID == 0) {
                        ctype = TChatType.Chat_public_mes;
                    } else {
                        ctype = TChatType.Chat_target_mes;
                    }
                    // The text shown locally has the whisper or the normal prefix put in front,
                    // chosen by isSlient; sendChat sends the raw text without it.
                    TChatItem tChatItem = new TChatItem(ctype, mBaseUserInfo.UserID, mBaseUserInfo.UserType, mBaseUserInfo.NickName, (isSlient ? "悄悄说：" : "说：") + dao.getMessage(), 0, mChatUserID, mBaseUserInfo.Lever);
                    // User type and level of the target are filled in only if the target is still
                    // in the user list; the nickname is always set from mChatNickname.
                    if (mChatUserID != 0) {
                        TBaseUserInfo userInfo = null;
                        for (TcUserInfo user : DataManager.mUserlist) {
                            if (user.base.UserID == mChatUserID) {
                                userInfo = user.base;
                                break;
                            }
                        }
                        tChatItem.setdNickName(mChatNickname);
                        if (userInfo != null) {
                            tChatItem.setdUserType(userInfo.UserType);
                            tChatItem.setdLever(userInfo.Lever);
                        }
                    }
                    // Local echo first, then the send; the same message is not added again by the
                    // code in this class.
                    showChatMessage(tChatItem, isSlient);
                    sendChat(dao.getMessage());
                } else if (type == 1) {
                    // Type 1 sends the text as an announcement and type 2 as a horn message;
                    // neither is echoed locally here.
                    TAnnounce tAnnounce = new TAnnounce(mRoomID, mSessionID, (int) mUserID, dao.getMessage());
                    mWSClient.sendWsMessage(GsonUtils.toJson(tAnnounce));
                } else if (type == 2) {
                    THorn tHorn = new THorn(mRoomID, mSessionID, (int) mUserID, dao.getMessage());
                    mWSClient.sendWsMessage(GsonUtils.toJson(tHorn));
                }
                dialog.dismiss();
            }
        });
    }

    void showMicDialog() {
        if (adapter == null) {
            return;
        }
        // The dialog is told whether the user is streaming, so it can offer the matching actions.
        MicDialog dialog = MicDialog.newInstance(adapter.liveIsStreaming(), 1);
        dialog.setTheme(R.style.PaddingScreen);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.show(getParentFragmentManager(), "micDialog");
        dialog.OnSendListener(new MicDialog.OnSendListener() {


            @Override
            public void click(int type) {
                // Type 3 looks only at slot 0 of the public mic list: if its UserID is 0, command
                // type 6 is sent. An empty list or an occupied slot 0 ends in the toast.
                if (type == 3) {
                    boolean isMicEnable = false;
                    for (int i = 0; i < DataManager.mMicPubliclist.size(); i++) {
                        TMicA mic = DataManager.mMicPubliclist.get(i);
                        if (i == 0) {
                            if (mic.UserID == 0) {
                                //0号公麦空闲时直接上公麦
                                TMngCommand cmd = new TMngCommand(mRoomID, 6, (int) mUserID, mSessionID, (int) mUserID);
                                mWSClient.sendWsMessage(GsonUtils.toJson(cmd));
                                isMicEnable = true;
                                break;
                            }
                        }
                    }
                    if (!isMicEnable) {
                        ToastUtils.shortToast("无空闲的公麦，请稍后再试一试");
                    }
                } else if (type == 4) {
                    // Type 4 looks only at slot 2: if it is free and the first mic of the
                    // adapter's room has a user, command type 68 goes to that user as the request.
                    // For example, a public list of two entries has no slot 2 and shows the toast.
                    boolean isMicEnable = false;
                    for (int i = 0; i < DataManager.mMicPubliclist.size(); i++) {
                        TMicA mic = DataManager.mMicPubliclist.get(i);
                        if (i == 2) {
                            if (mic.UserID == 0) {
                                //2号麦空闲时向房主申请私麦
                                if (adapter == null || adapter.roomPublicMicDaoList.size() == 0 || adapter.roomPublicMicDaoList.get(0).userId == 0) {
                                    return;
                                }
                                TMngCommand cmd = new TMngCommand(mRoomID, 68, (int) mUserID, mSessionID, adapter.roomPublicMicDaoList.get(0).getUserId());
                                mWSClient.sendWsMessage(GsonUtils.toJson(cmd));
                                isMicEnable = true;
                                ToastUtils.shortToast("已向房主申请，请稍后");
                                break;
                            }
                        }
                    }
                    if (!isMicEnable) {
                        ToastUtils.shortToast("无空闲的公麦，请稍后再试一试");
                    }
                } else if (type == 2) {
                    // Type 2 takes the user off the mic.
                    downMic();
                }
            }
        });
    }

    @Override
    public void getFail(Integer code, String message) {
        ToastUtils.shortToast(message);
    }

    @Override
    public void getSuccess(List<LiveListDao> data) {
        if (recyclerView == null) {
            // 列表返回前已离开视频页：页面已销毁，不再进房
            return;
        }
        if (data == null || data.size() == 0) {
            if (pageNo == 1) {
                this.data.clear();
                adapter.notifyDataSetChanged();
            }
            return;
        } else {
            if (pageNo == 1) {
                this.data.clear();
                this.data.addAll(data);
            } else {
                this.data.addAll(data);
            }
        }
        // data here is the parameter, so a page of fewer than 100 rooms tells the adapter there is
        // nothing more to load.
        if (data.size() < 100) {
            adapter.loadMoreEnd();
        }
        /**
         * 找startRoomId   得到下标position
         * scrollToPosition
         * notifyItemChanged
         */
        int postion = 0;

        // Scans the returned page with no break, so the last match wins, and position stays 0 if
        // startRoomId is absent. Because pageNo is 1, the page index equals the index in the field
        // list.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getRoomid() == startRoomId) {
                postion = i;
            }
        }
        recyclerView.scrollToPosition(postion);
        adapter.notifyItemChanged(postion);
        if (this.data.size() > postion) {
            // Setting the current position before joining makes a later snap report for this same
            // page hit the early return in onSnapChanged.
            currentVideoPosition = postion;
            initWs(this.data.get(postion));
        }
    }

    @Override
    public void getConfigListSuccess(ConfigDao message) {
        // Gift list and gift groups go into DataManager; showGiftDialog refuses to open until the
        // list is non-empty.
        DataManager.addOneGift(message.getGift_list());
        DataManager.addGroupGift(message.getGift_group());
    }

    @Override
    public void artFavListSuccess(List<AttentionDao> message) {
        DataManager.addAttention(message);
    }

    @Override
    public void getAttentionSuccess(int cmd) {
        // Without an open profile dialog nothing is updated, and the favourite list is not fetched
        // again either.
        if (profileDialog == null) {
            return;
        }
        // The command of the finished request decides whether the profile shows followed or not
        // followed.
        if (cmd == TAppCmd.Cmd_App_ArtFav) {
            profileDialog.setAttentionType(true);
        } else if (cmd == TAppCmd.Cmd_App_ArtUnFav) {
            profileDialog.setAttentionType(false);
        }

        // Fetches the favourite-artist list again so DataManager matches the change.
        getArtFavList();
    }

    @Override
    public void sendReportSuccess(String s) {
        ToastUtils.shortToast("举报信息已提交");
    }

    @Override
    public void roomFavSuccess(String message) {
        // The favourite request succeeded, so the local state and the adapter's icon flip.
        sendLike(!isLike);
    }

    @Override
    public void setPresenter(PlayVideoContract.PlayVideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRedPacket(GetHongbaoEvent event) {
        // Asks to open the red packet from the event; handleGetHongbaoAns handles the reply.
        TGetHongBao tGetHongBao = new TGetHongBao(mRoomID, (int) mUserID, mSessionID, event.getHongbaoID());
        mWSClient.sendWsMessage(GsonUtils.toJson(tGetHongBao));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(SendGiftEvent event) {
        // No gift target chosen yet; -1 is the unchosen value.
        if (mSelUserID == -1) {
            ToastUtils.shortToast(getResources().getString(R.string.select_null));
            return;
        }
        int id = event.getDao().getGiftid();
        // Sends the gift with the amount from the event to the selected target; a Cmd_GiveAns
        // reply updates the balance or shows the error toast.
        TGive give = new TGive(mRoomID, (int) mUserID, mSessionID, mSelUserID, id, event.getAmount());
        mWSClient.sendWsMessage(GsonUtils.toJson(give));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectUser(SelectChatUserEvent event) {
        // The chat target and options come from the event; the next showChatDialog and sendChat
        // use them.
        mChatUserID = event.getInfo().base.UserID;
        mChatNickname = event.getInfo().base.NickName;
        Broadcast = event.getBroadcast();
        isSlient = event.getSlient();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectUser(SelectGiftUserEvent event) {
        // The gift target comes from the event; updateData sends to it.
        mSelUserID = event.getInfo().base.UserID;
        mSelUserNickname = event.getInfo().base.NickName;
    }

    private ProfileDialog profileDialog;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showProfile(SelectProfile event) {
        // Kept in a field so getAttentionSuccess can update the follow state of this dialog.
        profileDialog = ProfileDialog.newInstance(event.getUserInfo());
        profileDialog.setTheme(R.style.PaddingScreen);
        profileDialog.setGravity(Gravity.BOTTOM);
        profileDialog.show(getParentFragmentManager(), "edit");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void noticeProfileDialog(SendProfileEvent event) {
        // Profile actions: 0 chat with the user, 1 send a gift to the user, 2 follow or unfollow,
        // 3 open the report form, 4 submit the report.
        if (event.getType() == 0) {
            mChatUserID = event.getUserInfo().base.UserID;
            mChatNickname = event.getUserInfo().base.NickName;
            Broadcast = event.getBroadcast();
            isSlient = event.getSlient();
            showChatDialog();
        } else if (event.getType() == 1) {
            mSelUserID = event.getUserInfo().base.UserID;
            mSelUserNickname = event.getUserInfo().base.NickName;
            showGiftDialog();
        } else if (event.getType() == 2) {
            AttentionRequest request = new AttentionRequest();
            // The event's attention flag picks follow or unfollow; the result comes back through
            // getAttentionSuccess.
            request.setCmd(event.getAttenttion() ? TAppCmd.Cmd_App_ArtFav : TAppCmd.Cmd_App_ArtUnFav);
            request.setUid(LoginManager.getInst().getUserID() + "");
            request.setPass(LoginManager.getInst().getUserPass2Md5());
            request.setArtId(event.getUserInfo().base.UserID);
            presenter.attentionAction(request);
        } else if (event.getType() == 3) {
            ReportDialog dialog = ReportDialog.newInstance(event.getUserInfo());
            dialog.setTheme(R.style.PaddingScreen);
            dialog.setGravity(Gravity.BOTTOM);
            dialog.show(getParentFragmentManager(), "report");
        } else if (event.getType() == 4) {
            ReportRequest reportRequest = new ReportRequest();
            reportRequest.setCmd(TAppCmd.Cmd_App_Report);
            reportRequest.setUid(LoginManager.getInst().getUserID() + "");
            reportRequest.setPass(LoginManager.getInst().getUserPass2Md5());
            reportRequest.setTargetId(event.getUserInfo().base.UserID);
            reportRequest.setContent(event.getReportContent());
            reportRequest.setTel(event.getTel());
            presenter.sendReport(reportRequest);
        }

    }

    /**
     * Changes the adapter's like display and isLike together; with no adapter neither changes.
     */
    void sendLike(boolean isLike) {
        if (adapter == null) {
            return;
        }
        if (isLike) {
            adapter.sendLike();
            this.isLike = true;
        } else {
            adapter.sendUnLike();
            this.isLike = false;
        }
    }

    private int screenWidth = 0;
    private int screenHeight = 0;
    private String ProxyRtmp;
    private TBaseUserInfo mBaseUserInfo;
    private TOnlineUserInfo mOnlineUserInfo;
    private TLoginAns mCmdLoginRoomAns;
    private TBaseRoomInfo mRoomInfo;
    /**
     * Starts at -2 so no real page position equals it before the first room is joined.
     */
    private int currentVideoPosition = -2;
    /**
     * Time of the last finger-down, for double-tap detection.
     */
    private long lastClickTime = 0L;

    /**
     * Returning false from the callback lets the Handler also call its own handleMessage, which
     * does nothing on a plain Handler.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            PlayVideoFragment.this.handleMessage(message);
            return false;
        }
    });

    /**
     * Parses only the header to read HD.Cmd, then passes the raw JSON to a handler that parses it
     * again as its own type. A null parse result stops here, and commands without a case are
     * ignored.
     */
    public boolean handleMessage(Message message) {
        String mMsg = (String) message.obj;
        Log.e(TAG, "handleMessage>" + mMsg);
        TJsonHD cmd = GsonCatchUtil.fromJson(mMsg, TJsonHD.class);
        if (cmd == null) {
            return false;
        }
        Log.e(TAG, cmd.HD.Cmd + " cmd");
        switch (cmd.HD.Cmd) {
            case TCmd.Cmd_LoginAns: {
                handleLoginAns(mMsg);
                break;
            }
            case TCmd.Cmd_UserLogoutNotify: {
                handleUserLogoutNotify(mMsg);
                break;
            }
            case TCmd.Cmd_Chat: {
                handleChat(mMsg);
                break;
            }
            case TCmd.Cmd_UserStateChangeNotify: {
                handleUserStateNotify(mMsg);
                break;
            }
            case TCmd.Cmd_UserLoginNotify: {
                handleUserLoginNotify(mMsg);
                break;
            }
            case TCmd.Cmd_GetUserListAns: {
                handleGetUserListAns(mMsg);
                break;
            }
            case TCmd.Cmd_RoomTempMessageHtml: {
                handleRoomTempMessage(mMsg);
                break;
            }
            case TCmd.Cmd_RoomHornMessageHtml: {
                handleRoomHornMessage(mMsg);
                break;
            }
            case TCmd.Cmd_MicOrderListChangeNotify: {
                handleGiveMicOrderNotify(mMsg);
                break;
            }
            case TCmd.Cmd_MngCommand: {
                handleMngCommonNotify(mMsg);
                break;
            }
            case TCmd.Cmd_GiveAns: {
                handleGiveAns(mMsg);
                break;
            }
            case TCmd.Cmd_GiveNotify: {
                handleGiveNotify(mMsg);
                break;
            }
            case TCmd.Cmd_GiveLuckNotify: {
                handleGiveLuckNotify(mMsg);
                break;
            }
            case TCmd.Cmd_RankNotifyNotify: {
                handleRankNotify(mMsg);
                break;
            }
            case TCmd.Cmd_SendHongbao: {
                handleSendRedPacket(mMsg);
                break;
            }
            case TCmd.Cmd_SendHongbaoAns: {
                handleSendRedPacketAns(mMsg);
                break;
            }
            case TCmd.Cmd_GetHongbaoAns: {
                handleGetHongbaoAns(mMsg);
                break;
            }
            case TCmd.Cmd_GetHongbaoList: {
                handleGetRedPacketList(mMsg);
                break;
            }
            case TCmd.Cmd_GetHongbaoListAns: {
                handleGetRedPacketListAns(mMsg);
                break;
            }
            default:
                break;
        }
        return false;
    }

    /**
     * The login answer sets up the room in a fixed order: user and room info, like state, balance,
     * the video address, then the nickname and session id that later commands depend on.
     */
    public void handleLoginAns(String mMsg) {
        mCmdLoginRoomAns = GsonCatchUtil.fromJson(mMsg, TLoginAns.class);
        if (mCmdLoginRoomAns == null) {
            return;
        }
        TLoginAns cmd = mCmdLoginRoomAns;
        mBaseUserInfo = cmd.BaseUserInfo;
        mOnlineUserInfo = cmd.OnlineUserInfo;
        mRoomID = cmd.BaseRoomInfo.RoomID;
        mRoomInfo = cmd.BaseRoomInfo;
        ProxyRtmp = cmd.BaseRoomInfo.ProxyRtmp;
        // The room is liked only when IsFav is 1; sendLike is called only then, so the adapter is
        // not told about the unliked case.
        isLike = cmd.IsFav == 1;
        if (isLike) {
            sendLike(isLike);
        }
        LoginManager.getInst().setUserMoney(mCmdLoginRoomAns.OnlineUserInfo.Money);
        // initVideo needs ProxyRtmp and mRoomID, both assigned a few lines above.
        initVideo();
        mNickName = cmd.BaseUserInfo.NickName;
        mSessionID = cmd.SessionID;
        // A fixed room notice is shown as the first chat line, as a welcome item with no sender.
        TChatItem item = new TChatItem(TChatType.Chat_wel, 0, 0, "", "\u3010\u623f\u95f4\u516c\u544a\u3011\u6b22\u8fce\u6765\u5230\u76f4\u64ad\u95f4\uff0c\u4e25\u7981\u672a\u6210\u5e74\u4eba\u6253\u8d4f\uff0c\u76f4\u64ad\u95f4\u5185\u4e25\u7981\u51fa\u73b0\u8fdd\u6cd5\u8fdd\u89c4\u3001\u4f4e\u4ef7\u8272\u60c5\u3001\u5438\u70df\u9157\u9152\u7b49\u5185\u5bb9\u3002\u5982\u4e3b\u64ad\u5728\u76f4\u64ad\u8fc7\u7a0b\u4e2d\u4ee5\u4e0d\u5f53\u65b9\u5f0f\u8bf1\u5bfc\u6253\u8d4f\uff0c\u8bf7\u8c28\u614e\u5224\u65ad\uff0c\u8c28\u9632\u7f51\u7edc\u8bc8\u9a97\uff01", 0, -1, -1);
        showChatMessage(item, false);
        // Requested with the new session id; the replies fill the user list and the rankings
        // through handleMessage.
        TGetUserList getUserList = new TGetUserList(mRoomID, (int) mUserID, mSessionID);
        mWSClient.sendWsMessage(GsonUtils.toJson(getUserList));
        TRank tRank = new TRank(mRoomID, (int) mUserID, mSessionID);
        mWSClient.sendWsMessage(GsonUtils.toJson(tRank));
        //开启心跳包
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                TShakeHands shake = new TShakeHands((int) mUserID, mRoomID, mSessionID);
                mWSClient.sendWsMessage(GsonUtils.toJson(shake));
            }
        }, 0, 10 * 1000);
    }

    /**
     * Rebuilds the user list and the private mic list from scratch on each answer.
     */
    public void handleGetUserListAns(String mMsg) {
        TGetUserListAns cmd = GsonCatchUtil.fromJson(mMsg, TGetUserListAns.class);
        if (cmd == null) {
            return;
        }

        DataManager.clearUser();
        DataManager.clearMicPrivate();
        for (TcUserInfo user : cmd.List) {
            // Users whose MicState is above 9 are also recorded as private mic holders with their
            // channel and header index.
            if (user.Online.MicState > 9) {
                if (user.base.UserID == 0) {
                    continue;
                }
                TMicOrderList tMicOrderList = new TMicOrderList();
                tMicOrderList.setUserID(user.base.UserID);
                tMicOrderList.setNickName(user.base.NickName);
                tMicOrderList.setPMicChannel(user.Online.PMicChannel);
                tMicOrderList.setHeadIndex(user.base.HeaderIndex);
                DataManager.addMicPrivate(tMicOrderList);
            }

            // Entries with UserID 0 are kept out of both lists.
            if (user.base.UserID == 0) {
                continue;
            }
            DataManager.UserAdd(user);
        }
    }

    /**
     * One pass over the user list finds the target and the sender; a sender not in the list means
     * the message is dropped.
     */
    public void handleChat(String mMsg) {
        TChat cmd = GsonCatchUtil.fromJson(mMsg, TChat.class);
        if (cmd == null) {
            return;
        }
        TBaseUserInfo userInfo = null;
        TBaseUserInfo secUserInfo = null;
        for (TcUserInfo user : DataManager.mUserlist) {
            if (user.base.UserID == cmd.TargetUserID) {
                userInfo = user.base;
            } else if (user.base.UserID == cmd.UserID) {
                secUserInfo = user.base;
            }
            if (userInfo != null && secUserInfo != null) {
                break;
            }
        }
        if (secUserInfo == null) {
            return;
        }
        int ctype;
        // With no target in the list the message is public. For example, TargetUserID 0 never
        // matches, because user 0 is kept out of the list.
        if (userInfo == null) {
            ctype = TChatType.Chat_public_mes;
        } else {
            ctype = TChatType.Chat_target_mes;
        }
        TChatItem tChatItem = new TChatItem(ctype, cmd.UserID, cmd.sUserType, cmd.sNickName, (cmd.IsSlient ? "悄悄说：" : "说：") + cmd.Content, 0, cmd.TargetUserID, secUserInfo.Lever);
        if (userInfo != null) {
            tChatItem.setdNickName(userInfo.NickName);
            tChatItem.setdUserType(userInfo.UserType);
            tChatItem.setdLever(userInfo.Lever);
        }
        showChatMessage(tChatItem, cmd.IsSlient);
    }

    /**
     * The new user joins the list first, then an entry line is shown.
     */
    public void handleUserLoginNotify(String mMsg) {
        TUserLoginNotify cmd = GsonCatchUtil.fromJson(mMsg, TUserLoginNotify.class);
        if (cmd == null) {
            return;
        }
        TcUserInfo info = new TcUserInfo();
        info.base = cmd.base;
        info.Online = cmd.Online;
        DataManager.UserAdd(info);
        TChatItem tChatItem = new TChatItem(TChatType.Chat_login, cmd.base.UserID, cmd.base.UserType, cmd.base.NickName, " 进入直播间", 0, -1, cmd.base.Lever);
        showChatMessage(tChatItem, false);
    }

    /**
     * The exit line is shown before the user is removed so the nickname can still be found; an
     * unknown user shows an empty name and level -1.
     */
    public void handleUserLogoutNotify(String mMsg) {
        TUserLogoutNotify cmd = GsonCatchUtil.fromJson(mMsg, TUserLogoutNotify.class);
        if (cmd == null) {
            return;
        }
        TBaseUserInfo userInfo = null;
        for (TcUserInfo user : DataManager.mUserlist) {
            if (user.base.UserID == cmd.UserID) {
                userInfo = user.base;
                break;
            }
        }
        TChatItem tChatItem = new TChatItem(TChatType.Chat_logout, cmd.UserID, cmd.UserType, userInfo == null ? "" : userInfo.NickName, " 退出房间了", 0, -1, userInfo == null ? -1 : userInfo.Lever);
        showChatMessage(tChatItem, false);
        DataManager.UserRemove(cmd.UserID);
    }

    /**
     * Shows the gift line in chat, plays the adapter's gift animation and then the SVGA effect for
     * the gift id.
     */
    public void handleGiveNotify(String mMsg) {
        TGiveNotify cmd = GsonCatchUtil.fromJson(mMsg, TGiveNotify.class);
        if (cmd == null) {
            return;
        }
        TBaseUserInfo userInfo = null;
        TBaseUserInfo secUserInfo = null;
        for (TcUserInfo user : DataManager.mUserlist) {
            if (user.base.UserID == cmd.TargetUserID) {
                userInfo = user.base;
            } else if (user.base.UserID == cmd.UserID) {
                secUserInfo = user.base;
            }
            if (userInfo != null && secUserInfo != null) {
                break;
            }
        }
        // Text is a space, then count, unit and gift name run together; for example a count of 3
        // gives " 3" plus the unit and name.
        TChatItem tChatItem = new TChatItem(TChatType.Chat_gift, cmd.UserID, cmd.sUserType, cmd.sNickName, " " + cmd.Count + cmd.GiftUnit + cmd.GiftName, cmd.GiftID, cmd.TargetUserID, secUserInfo == null ? -1 : secUserInfo.Lever);
        tChatItem.setdNickName(cmd.dNickName);
        if (userInfo != null) {
            tChatItem.setdUserType(userInfo.UserType);
            tChatItem.setdLever(userInfo.Lever);
        }
        showChatMessage(tChatItem, false);
        // Built only to carry the gift data to the animation; it is not sent.
        TGive give = new TGive(mRoomID, cmd.UserID, mSessionID, cmd.TargetUserID, cmd.GiftID, cmd.Count);
        if (adapter != null) {
            // The sender's header index is used when the sender is known, and mHeadIndex
            // otherwise.
            adapter.showGiftAnim(give, cmd.sNickName, secUserInfo == null ? mHeadIndex : secUserInfo.HeaderIndex);
        }
        showSvga(cmd.GiftID);
    }

    public void handleGiveAns(String mMsg) {
        TGiveAns cmd = GsonCatchUtil.fromJson(mMsg, TGiveAns.class);
        if (cmd == null) {
            return;
        }
        // 0 is success and brings the new balance, which an open gift dialog then shows; 1, 2 and
        // 3 each have their own toast, and other codes show nothing.
        if (cmd.ErrorCode == 0) {
            LoginManager.getInst().setUserMoney(cmd.Money);
            if (giftListDialog != null) {
                giftListDialog.refreshMoney();
            }
        } else if (cmd.ErrorCode == 1) {
            ToastUtils.shortToast("赠送失败");
        } else if (cmd.ErrorCode == 2) {
            ToastUtils.shortToast("您不能使用该礼物");
        } else if (cmd.ErrorCode == 3) {
            ToastUtils.shortToast("对方不能接受该礼物");
        }
    }

    /**
     * The whole public mic list is replaced by the one in the notice, then the adapter redraws its
     * mic views.
     */
    public void handleGiveMicOrderNotify(String mMsg) {
        TMicOrder tMicOrder = GsonCatchUtil.fromJson(mMsg, TMicOrder.class);
        if (tMicOrder == null) {
            return;
        }
        DataManager.clearMicPublic();
        DataManager.addMicPublic(tMicOrder.MicA);
        if (adapter != null) {
            adapter.operateDefualtBack();
        }
    }

    /**
     * Day and week rankings are each rebuilt from the notice; entries with user 0 are skipped and
     * the others get header, sex and level from DataManager.getNameAndAvatar.
     */
    public void handleRankNotify(String mMsg) {
        TRankNotify cmd = GsonCatchUtil.fromJson(mMsg, TRankNotify.class);
        if (cmd == null) {
            return;
        }
        DataManager.clearDayRank();
        for (ConsumeRankDao rank : cmd.getDayList()) {
            if (rank.getUserID() == 0) {
                continue;
            }
            UserBaseDao userBaseDao = DataManager.getNameAndAvatar(rank.getUserID());
            rank.setHeadIndex(userBaseDao.headIndex);
            rank.setSex(userBaseDao.Sex);
            rank.setLever(userBaseDao.Lever);
            DataManager.addDayRank(rank);
        }
        DataManager.clearWeekRank();
        for (ConsumeRankDao rank : cmd.getWeekList()) {
            if (rank.getUserID() == 0) {
                continue;
            }
            UserBaseDao userBaseDao = DataManager.getNameAndAvatar(rank.getUserID());
            rank.setHeadIndex(userBaseDao.headIndex);
            rank.setSex(userBaseDao.Sex);
            rank.setLever(userBaseDao.Lever);
            DataManager.addWeekRank(rank);
        }
    }

    /**
     * Shows the reward effect, then a chat line naming the gift and the multiplier Bei.
     */
    public void handleGiveLuckNotify(String mMsg) {
        TLuckNotify cmd = GsonCatchUtil.fromJson(mMsg, TLuckNotify.class);
        if (cmd == null) {
            return;
        }
        if (adapter != null) {
            adapter.showReward(cmd);
        }
        String giftName = "";
        TBaseUserInfo userInfo = null;
        // The gift name is empty if the gift id is not in the loaded gift list.
        for (GiftDao dao : DataManager.mGiftList) {
            if (dao.getGiftid() == cmd.GiftID) {
                giftName = dao.giftname;
                break;
            }
        }
        for (TcUserInfo user : DataManager.mUserlist) {
            if (user.base.UserID == cmd.UserID) {
                userInfo = user.base;
                break;
            }
        }
        TChatItem tChatItem = new TChatItem(TChatType.Chat_win, cmd.UserID, cmd.UserType, cmd.NickName, "送出" + giftName + "中得" + cmd.Bei + "倍大奖", cmd.GiftID, 0, userInfo == null ? -1 : userInfo.Lever);
        showChatMessage(tChatItem, false);
    }

    /**
     * Only a state change for this user matters: it starts the live stream on the page in view.
     */
    public void handleUserStateNotify(String mMsg) {
        TUserStateNotify cmd = GsonCatchUtil.fromJson(mMsg, TUserStateNotify.class);
        if (cmd == null) {
            return;
        }
        if (cmd.UserID == mUserID) {
            if (adapter != null) {
                int position = ((PagerLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // The stream name is ProxyRtmp, a dash, the room id and another dash; for example
                // "abc" and room 12 give "abc-12-".
                adapter.startLiveStream(cmd, ProxyRtmp + "-"+mRoomID+"-", position, ProxyRtmp, mRoomID);
            }
        }
    }

    /**
     * Shown only when the sender is in the user list, with the sender's details taken from that
     * list.
     */
    public void handleRoomTempMessage(String mMsg) {
        TRoomTempMessage cmd = GsonCatchUtil.fromJson(mMsg, TRoomTempMessage.class);
        if (cmd == null) {
            return;
        }
        for (TcUserInfo user : DataManager.mUserlist) {
            if (user.base.UserID == cmd.UserID) {
                TBaseUserInfo userInfo = user.base;
                TChatItem tChatItem = new TChatItem(TChatType.Chat_announ, userInfo.UserID, userInfo.UserType, userInfo.NickName, " " + cmd.Content, 0, -1, userInfo.Lever);
                showChatMessage(tChatItem, false);
                break;
            }
        }

    }

    public void handleRoomHornMessage(String mMsg) {
        TRoomHornMessage cmd = GsonCatchUtil.fromJson(mMsg, TRoomHornMessage.class);
        if (cmd == null) {
            return;
        }
        // UserID 0 is a horn with no sender, shown as it arrives with no markup removed.
        if (cmd.UserID == 0) {
            TChatItem tChatItem = new TChatItem(TChatType.Chat_trumpet, 0, 0, "", " " + cmd.Content, 0, -1, -1);
            showChatMessage(tChatItem, false);
            return;
        }
        // The time goes into parentheses after the text before markup is removed; parentheses are
        // not touched by removeContentBetweenBrackets, so the time survives.
        String content = cmd.Content + "  (" + cmd.Time + ")";
        content = removeContentBetweenBrackets(content);
        TChatItem tChatItem = new TChatItem(TChatType.Chat_trumpet, cmd.UserID, cmd.UserType, cmd.NickName, " " + content, 0, -1, cmd.Lever);
        showChatMessage(tChatItem, false);
    }

    /**
     * Removes angle-bracket tags, then curly-brace groups, then every "&nbsp;". For example
     * "<b>hi</b>{x}&nbsp;ok" becomes "hi{x}&nbsp;ok", then "hi&nbsp;ok", then "hiok".
     */
    public String removeContentBetweenBrackets(String input) {
        // 移除 "<>" 中的内容
        String resultWithoutAngleBrackets = input.replaceAll("<[^>]*>", "");

        // 移除 "{}" 中的内容
        String resultWithoutBraces = resultWithoutAngleBrackets.replaceAll("\\{[^\\}]*\\}", "");

        // 移除 "&nbsp;"
        return resultWithoutBraces.replaceAll("&nbsp;", "");
    }

    public void handleMngCommonNotify(String mMsg) {
        TMngMessage cmd = GsonCatchUtil.fromJson(mMsg, TMngMessage.class);
        if (cmd == null) {
            return;
        }
        // Type 68 addressed to this user is a mic request from cmd.UserID, and 69 addressed to
        // this user is the owner's approval; 70 adds a heart whatever the target.
        if (cmd.CmdType == 68) {
            String nickName = "";
            if (cmd.TargetUserID == mUserID) {
                // No break, so the last matching entry gives the nickname, and an empty name is
                // kept if the requester is not listed.
                for (TcUserInfo user : DataManager.mUserlist) {
                    if (user.base.UserID == cmd.UserID) {
                        nickName = user.base.NickName;
                    }
                }
                //有人申请连麦，我点同意即可
                checkWhetherConnect(cmd.UserID, nickName);
            }
        } else if (cmd.CmdType == 69) {
            if (cmd.TargetUserID == mUserID) {
                linkMic();
            }
        } else if (cmd.CmdType == 70) {
            heartLayout.addLoveView();
        }
    }

    /**
     * On confirm, command type 69 goes back to the requester, whose handleMngCommonNotify then
     * calls linkMic.
     */
    void checkWhetherConnect(int targetUserID, String nickName) {
        NormalDialog dialog = NormalDialog.newInstance(getString(R.string.mic_application), getString(R.string.mic_application_content, nickName));
        dialog.setTheme(R.style.PaddingScreen);
        dialog.setGravity(Gravity.CENTER);
        dialog.show(getParentFragmentManager(), "edit");
        dialog.OnSendListener(new NormalDialog.OnSendListener() {
            @Override
            public void click() {
                TMngCommand cmd = new TMngCommand(mRoomID, 69, (int) mUserID, mSessionID, targetUserID);
                mWSClient.sendWsMessage(GsonUtils.toJson(cmd));
                dialog.dismiss();
            }
        });
        dialog.OnCancleListener(new NormalDialog.OnCancleListener() {
            @Override
            public void click() {
                dialog.dismiss();
            }
        });

    }

    void linkMic() {
        //可以连麦了,默认通过
        TMngCommand cmd = new TMngCommand(mRoomID, 8, (int) mUserID, mSessionID, (int) mUserID);
        mWSClient.sendWsMessage(GsonUtils.toJson(cmd));
    }

    /**
     * Passes the stream address and room from the login answer to the adapter.
     */
    public void initVideo() {
        if (adapter != null) {
            adapter.setRtmp(ProxyRtmp, mRoomID);
        }
    }




    /**
     * Only adds the item to the adapter's chat list, and does nothing without an adapter.
     */
    public void showChatMessage(TChatItem item, boolean isSlient) {
        if (adapter != null) {
            adapter.addMessage(item);
        }
    }

    /**
     * Sends the raw text with the current chat target, broadcast and whisper options and the
     * user's nickname.
     */
    private void sendChat(String data) {
        TChat cmd = new TChat(mRoomID, mSessionID, (int) mUserID, mChatUserID, data, Broadcast, isSlient, mNickName);
        mWSClient.sendWsMessage(GsonUtils.toJson(cmd));
    }


    /**
     * Leaves the current room: clears users and rankings, stops the heartbeat, logs out through
     * the presenter and on the socket, then clears all room data. It has to run before mRoomID and
     * mSessionID change, because both logouts use them.
     */
    public void releaseResource() {
        DataManager.clearUser();
        DataManager.clearDayRank();
        DataManager.clearWeekRank();
        // mTimer is nulled so initDestroy can tell the room is already released.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        LogoutRequest logoutRequest = new LogoutRequest();
        logoutRequest.setCmd(TAppCmd.Cmd_App_RoomLogout);
        logoutRequest.setUid(LoginManager.getInst().getUserID() + "");
        logoutRequest.setRoomId(mRoomID);
        logoutRequest.setSessionId(mSessionID);
        presenter.logoutRoom(logoutRequest);
        if (mWSClient != null) {
            // The logout command goes out before the socket is closed.
            TLogout tLogout = new TLogout(mRoomID, (int) mUserID, mSessionID);
            mWSClient.sendWsMessage(GsonUtils.toJson(tLogout));
            mWSClient.close();
            // 已排队的旧房间消息不再处理
            mHandler.removeCallbacksAndMessages(null);
        }
        // Room data is cleared last, so the favourite list must be fetched again after a room
        // change.
        DataManager.roomclearAll();
    }

    /**
     * 下麦操作
     */
    public void downMic() {
        // Sends command type 23 for the user, then tells the adapter to stop its live stream.
        TMngCommand cmd = new TMngCommand(mRoomID, 23, (int) mUserID, mSessionID, (int) mUserID);
        mWSClient.sendWsMessage(GsonUtils.toJson(cmd));
        if (adapter != null) {
            adapter.setLiveDestory();
        }
    }


    public void clearVideo() {
        if (adapter != null) {
            adapter.clear();
        }
    }

    /**
     * Passes the flag to the adapter's players; with no adapter nothing happens.
     */
    public void setplayers(boolean flag) {
        if (adapter != null) {
            adapter.setplayers(flag);
        }
    }

    /**
     * Reports false when there is no adapter.
     */
    public boolean liveIsStreaming() {
        if (adapter != null) {
            return adapter.liveIsStreaming();
        }
        return false;
    }

    /**
     * Sends only the presenter logout; the socket, heartbeat and DataManager are left as they are.
     */
    public void logoutRoom() {
        LogoutRequest logoutRequest = new LogoutRequest();
        logoutRequest.setCmd(TAppCmd.Cmd_App_RoomLogout);
        logoutRequest.setUid(LoginManager.getInst().getUserID() + "");
        logoutRequest.setRoomId(mRoomID);
        logoutRequest.setSessionId(mSessionID);
        presenter.logoutRoom(logoutRequest);
    }

    /**
     * Shows the logo of the matching room from DataManager.mVideolist; with no match the
     * background is not changed.
     */
    public void setDefualtBg(int roomId) {
        for (LiveListDao listDao : DataManager.mVideolist) {
            if (listDao.getRoomid() == roomId) {
                adapter.setLogo(listDao.getLogo());
                break;
            }
        }
    }

    /**
     * A new SvgaUtils is made for each gift, drawing into the bound SVGA view.
     */
    public void showSvga(int giftId) {
        SvgaUtils svgaUtils = new SvgaUtils(getmActivity(), svgaImageView);
        svgaUtils.showSvga(giftId);
    }

    @BindView(R.id.svgaImage)
    SVGAImageView svgaImageView;

    private SvgaUtils svgaUtils;

    void changeDefualtId() {
        // Defaults are set only when neither a chat target nor a gift target has been chosen.
        if (mChatUserID > 0 || mSelUserID > 0) {
            //已选过聊天或送礼对象，不再设置默认
            return;
        }
        if (adapter == null) {
            return;
        }
        if (adapter.roomPublicMicDaoList.size() == 0) {
            return;
        }
        RoomPublicMicDao roomPublicMicDao = adapter.roomPublicMicDaoList.get(0);
        // Both targets take the first public mic holder. For example, with mChatUserID 0,
        // mSelUserID -1 and user 5 on that mic, both become 5.
        if (roomPublicMicDao.getUserId() != 0) {
            mChatUserID = roomPublicMicDao.getUserId();
            mChatNickname = roomPublicMicDao.getUserName();
            mSelUserID = roomPublicMicDao.getUserId();
            mSelUserNickname = roomPublicMicDao.getUserName();
        }
    }


    //------------------------------红包--------------------------------------------
    private RedPacketDialog redPacketDialog;
    private RedPacketListDialog redPacketListDialog;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendRedPacket(SendRedPacketEvent event) {
        // Built from the dialog's money, type, count and text; the reply is handled by
        // handleSendRedPacketAns.
        TSendRedPacket tSendRedPacket = new TSendRedPacket(mRoomID, (int) mUserID, mSessionID, 0, event.getRedPacketDao().getMoney(), event.getRedPacketDao().getType(), event.getRedPacketDao().getCount(), event.getRedPacketDao().getSendStr());
        mWSClient.sendWsMessage(GsonUtils.toJson(tSendRedPacket));
    }

    void showRedPacketDialog() {
        redPacketDialog = RedPacketDialog.newInstance();
        redPacketDialog.setTheme(R.style.PaddingScreen);
        redPacketDialog.setGravity(Gravity.CENTER);
        redPacketDialog.show(getParentFragmentManager(), "redPacketDialog");
    }

    /**
     * Only requests the list; the dialog opens in handleGetRedPacketListAns when the answer
     * arrives.
     */
    private void showRedPacketListDialog() {
        TGetRedPacketList tGetRedPacketList = new TGetRedPacketList(mRoomID, (int) mUserID, mSessionID);
        mWSClient.sendWsMessage(GsonUtils.toJson(tGetRedPacketList));
    }

    public void handleSendRedPacket(String mMsg) {
        TSendRedPacket cmd = GsonCatchUtil.fromJson(mMsg, TSendRedPacket.class);

    }

    public void handleSendRedPacketAns(String mMsg) {
        TSendRedPacketAns cmd = GsonCatchUtil.fromJson(mMsg, TSendRedPacketAns.class);
        if (cmd == null) {
            return;
        }
        // 0 is success: the balance is updated and a chat line announces the packet; any other
        // code shows the failure toast.
        if (cmd.ErrorCode == 0) {
            LoginManager.getInst().setUserMoney(cmd.UserMoney);
            ToastUtils.shortToast("发红包成功");
            //发送红包在聊天室提示一下
            TChatItem item = new TChatItem(TChatType.Chat_announ, cmd.UserID, mBaseUserInfo.getUserType(), mBaseUserInfo.getNickName(), mBaseUserInfo.getNickName() + "派发了一个红包", 0, mChatUserID, mBaseUserInfo.Lever);
            showChatMessage(item, false);
        } else {
            ToastUtils.shortToast("发红包失败");
        }
    }

    public void handleGetRedPacketList(String mMsg) {
        TGetRedPacketList cmd = GsonCatchUtil.fromJson(mMsg, TGetRedPacketList.class);
    }

    public void handleGetRedPacketListAns(String mMsg) {
        TGetRedPacketListAns cmd = GsonCatchUtil.fromJson(mMsg, TGetRedPacketListAns.class);
        // A new list dialog is shown for each answer that arrives.
        redPacketListDialog = RedPacketListDialog.newInstance(cmd.List);
        redPacketListDialog.setTheme(R.style.PaddingScreen);
        redPacketListDialog.setGravity(Gravity.CENTER);
        redPacketListDialog.show(getParentFragmentManager(), "redPacketListDialog");
    }

    private void handleGetHongbaoAns(String mMsg) {
        TGetHongBaoAns cmd = GsonCatchUtil.fromJson(mMsg, TGetHongBaoAns.class);
        if (cmd == null) {
            return;
        }
        // 0 means a share was won: the balance is updated and WinMoney is shown in chat; any other
        // code shows the all-taken toast.
        if (cmd.ErrorCode == 0) {
            LoginManager.getInst().setUserMoney(cmd.UserMoney);
            TChatItem tChatItem = new TChatItem(TChatType.Chat_win, cmd.UserID, cmd.UserType, cmd.NickName, "抢到了" + cmd.WinMoney + "金币", 0, mChatUserID, mBaseUserInfo.Lever);
            showChatMessage(tChatItem, false);
        } else {
            ToastUtils.shortToast("已领完");
        }
    }


}
