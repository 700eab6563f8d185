/*
 * Runs one room over a websocket: loadData opens it and logs in, each incoming JSON message is
 * posted to mHandler and dispatched on the main thread by its header Cmd, and the handlers update
 * the shared DataManager lists, the two chat pages and the video slots. The login answer supplies
 * the session id and stream base every later step needs, builds the players and starts a 10-second
 * heartbeat. Taps, dialog callbacks and EventBus events become outgoing room messages, while
 * config, favorites and reports go over HTTP through the presenter. finish logs out and stops
 * playback and pushing; onDestroy clears the rest.
 */
package com.video.aodian.ui.live.room;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ext.rtmp.RtmpDataSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.opensource.svgaplayer.SVGAImageView;
import com.video.aodian.R;
import com.video.aodian.adapter.PagerAdapter;
import com.video.aodian.adapter.TabAdapter;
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
import com.video.aodian.dao.TMicOrder;
import com.video.aodian.dao.TMicOrderList;
import com.video.aodian.dao.TMngCommand;
import com.video.aodian.dao.TMngMessage;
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
import com.video.aodian.dialog.MoreVideoDialog;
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
import com.video.aodian.event.SendMicEvent;
import com.video.aodian.event.SendProfileEvent;
import com.video.aodian.event.SendRedPacketEvent;
import com.video.aodian.request.AttentionRequest;
import com.video.aodian.request.BaseRequest;
import com.video.aodian.request.ConfigRequest;
import com.video.aodian.request.LogoutRequest;
import com.video.aodian.request.ReportRequest;
import com.video.aodian.request.RoomFavRequest;
import com.video.aodian.request.TAppCmd;
import com.video.aodian.sp.LoginManager;
import com.video.aodian.ui.live.chat.ChatFragment;
import com.video.aodian.utils.DrawableUtil;
import com.video.aodian.utils.GsonCatchUtil;
import com.video.aodian.utils.JWSClient;
import com.video.aodian.utils.SvgaUtils;
import com.video.aodian.utils.ToastUtils;
import com.video.aodian.view.NestedViewPager;
import com.video.aodian.view.heart.LoveLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.lake.librestreaming.core.listener.RESConnectionListener;
import me.lake.librestreaming.ws.StreamAVOption;
import me.lake.librestreaming.ws.StreamLiveCameraView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tim.com.libnetwork.base.BaseActivity;
import tim.com.libnetwork.image.CircleTransform;
import tim.com.libnetwork.utils.AnimationUtil;
import tim.com.libnetwork.utils.ResolutionUtil;

/**
 * The classic room: three public mic slots and a private one above the chat pages, for the one
 * room it was started with. It speaks the room protocol of PlayVideoFragment on its own socket.
 * Public slot i plays mic i * 2 (as PlayVideoAdapter: "<ProxyRtmp>-<room>-<i * 2>", or i * 2 + 1
 * after ll_change), so it shows the user of MicA[i * 2]; the private slot plays
 * "<ProxyRtmp>-<room>-<PMicChannel>" of the user picked in the private-mic list.
 */
public class RoomActivity extends BaseActivity implements RoomContract.RoomView {
    /**
     * Milliseconds; onClickEvent compares the gap between two slot taps, taken from
     * System.currentTimeMillis, against it.
     */
    private static final int DOUBLE_CLICK_TIME_DELTA = 300;//双击时间间隔
    private final String TAG = "RoomActivity";

    @BindView(R.id.play_view)
    View playView;
    @BindView(R.id.rv_room_chat_tab)
    RecyclerView mTabView;
    @BindView(R.id.vp_chat_pager)
    NestedViewPager viewPager;
    @BindView(R.id.live_room_logo)
    ImageView roomLogoView;
    @BindView(R.id.live_room_id)
    TextView roomIdView;
    @BindView(R.id.live_room_name)
    TextView roomNameView;
    @BindView(R.id.txt_like)
    TextView txtLike;
    @BindView(R.id.root_marquee)
    RelativeLayout rootMarquee;
    @BindView(R.id.img_like)
    ImageView imgLike;
    @BindView(R.id.live_room_video)
    RelativeLayout roomRoot;
    @BindView(R.id.live_room_video_private)
    RelativeLayout videoPrivateView;
    @BindView(R.id.svgaImage)
    SVGAImageView svgaImageView;
    @BindView(R.id.btn_red_pack)
    View redPack;
    @BindView(R.id.btn_treasure)
    View treasure;
    //1、2、3号公麦和私麦
    @BindViews({R.id.play_view, R.id.play_view_2, R.id.play_view_3, R.id.play_view_private})
    List<PlayerView> playerViews;
    /**
     * Only the three public slots have an entry here; createLiveView uses videoPrivateView instead
     * for position 3.
     */
    @BindViews({R.id.live_room_video_1, R.id.live_room_video_2, R.id.live_room_video_3})
    List<RelativeLayout> playerViewRoots;
    @BindViews({R.id.live_room_video_private, R.id.live_room_video_2, R.id.live_room_video_3})
    List<RelativeLayout> playerViewSub;
    /**
     * The four-entry lists (this one, playerViews, tvPlayerName and viewDefualt) share one index
     * scheme with players and roomPublicMicDaoList: 0 to 2 are the public slots and 3 is the
     * private slot.
     */
    @BindViews({R.id.img_volume_1, R.id.img_volume_2, R.id.img_volume_3, R.id.img_volume_private})
    List<ImageView> imgPlayerVolume;
    @BindViews({R.id.tv_nickname_1, R.id.tv_nickname_2, R.id.tv_nickname_3, R.id.tv_nickname_private})
    List<TextView> tvPlayerName;
    /**
     * onClickEvent turns the tapped view into a slot position with indexOf, so the order here must
     * match the slot order.
     */
    @BindViews({R.id.ll_change_1, R.id.ll_change_2, R.id.ll_change_3})
    List<View> viewChangeList;
    /**
     * Covers shown while a public slot has no user (operateDefualtBack) or the private slot has no
     * video (closePrivateVideo), and hidden once something plays.
     */
    @BindViews({R.id.ll_defualt_back_1, R.id.ll_defualt_back_2, R.id.ll_defualt_back_3, R.id.ll_defualt_back_private})
    List<View> viewDefualt;

    /**
     * Looked up by id rather than bound; gets one heart for each received manage command 70.
     */
    LoveLayout heartLayout;
    /**
     * Built in initViews; setPresenter can replace it.
     */
    private RoomContract.RoomPresenter presenter;
    /**
     * The room passed to start; its id feeds the header and initWs, its name and logo the header.
     */
    private LiveListDao liveListDao;

    private TabAdapter mTabAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    //0 公聊，1 私聊
    private ChatFragment publicChatFragment;
    /**
     * Chat lines go to the public page unless they are silent ones, which showChatMessage sends to
     * this private page.
     */
    private ChatFragment privateChatFragment;

    /**
     * Made in initWs; every room request and the heartbeat go through it, and releaseResource
     * closes it.
     */
    private JWSClient mWSClient = null;
    /**
     * Starts from the intent's room in initWs and is then replaced by the RoomID of the login
     * answer; 0 means no room yet and blocks the follow toggle.
     */
    private Integer mRoomID = 0;
    /**
     * My user id from LoginManager, sent as an int in the room messages and compared with notify
     * targets.
     */
    private long mUserID = 0;
    private boolean isLike = false;
    private String mNickName = "";
    /**
     * Stays 0 until the login answer; each room message built here carries it.
     */
    private int mSessionID = 0;
    /**
     * Stream base from the login answer; every play and push path is this plus
     * "-<room>-<channel>", so it is null until then.
     */
    private String ProxyRtmp;
    /**
     * My own info from the login answer; building and sending a chat line is skipped while it is
     * null.
     */
    private TBaseUserInfo mBaseUserInfo;

    /**
     * Gift target; -1 means none picked, and updateData then refuses to send. Set from list picks,
     * the profile dialog, or changeDefualtId's default of the slot-0 user; mSelUserNickname is the
     * name handed to the gift dialog.
     */
    private Integer mSelUserID = -1;
    private String mSelUserNickname = "请选择";

    /**
     * Chat target; 0 means everyone and selects the public chat type, any other id the targeted
     * type.
     */
    private Integer mChatUserID = 0;
    private String mChatNickname = "所有人";
    /**
     * Last broadcast and silent choices, taken from the chat dialog and selection events and sent
     * with each chat; silent lines are echoed on the private page.
     */
    private Boolean Broadcast = true;
    private Boolean isSlient = false;

    /**
     * Heartbeat timer; releaseResource cancels it and sets it to null so its null check still
     * holds if it runs again.
     */
    private Timer mTimer;
    /**
     * Time of the last lone slot tap; reset to 0 after a double tap so a third tap starts a new
     * pair.
     */
    private long lastClickTime = 0L;

    //0、1、2 公麦，3 私麦
    private List<RoomPublicMicDao> roomPublicMicDaoList = new ArrayList<>();
    /**
     * One ExoPlayer per slot, null while that slot plays nothing; startPlayer and releasePlayer
     * are the only writers.
     */
    private ExoPlayer[] players = new ExoPlayer[4];

    /**
     * Camera preview and pusher made by createLiveView for each push and destroyed by
     * setLiveDestory; rootLive is the inflated view that holds it inside a slot.
     */
    private StreamLiveCameraView mLiveCameraView;
    private View rootLive;
    //正在推流的麦位，-1 没有
    private int isStreamPosition = -1;
    /**
     * True between the push connection opening and closing, as reported by resConnectionListener;
     * only the camera swap in showMoreDialog reads it.
     */
    private boolean isStream = false;

    /**
     * Kept so a successful give answer can refresh the money shown in the open gift dialog.
     */
    private GiftListDialog giftListDialog;
    /**
     * The last profile dialog opened; attention answers update its follow state.
     */
    private ProfileDialog profileDialog;

    /**
     * Sends the room as a Serializable extra, which initViews reads back under the same key.
     */
    public static void start(Context context, LiveListDao liveListDao) {
        Intent intent = new Intent(context, RoomActivity.class);
        intent.putExtra("room", liveListDao);
        context.startActivity(intent);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_room;
    }

    @Override
    protected View getActivityLayoutView() {
        return null;
    }

    /**
     * Reads the intent's room, registers for EventBus events until onDestroy unregisters them, and
     * builds the two chat pages with their tab strip.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        liveListDao = (LiveListDao) getIntent().getSerializableExtra("room");
        presenter = new RoomPresenter(Injection.provideTasksRepository(this), this);
        EventBus.getDefault().register(this);
        mTimer = new Timer();
        mUserID = LoginManager.getInst().getUserID();
        heartLayout = findViewById(R.id.heart_layout);
        //聊天页
        mTabAdapter = new TabAdapter(this, 2, true);
        mTabView.setAdapter(mTabAdapter);
        // Pager position equals tab position, so the tab strip and the pager can pass positions
        // straight to each other.
        fragments.add(publicChatFragment = ChatFragment.getInstance(0));
        fragments.add(privateChatFragment = ChatFragment.getInstance(1));
        // Both pages stay created, so showChatMessage can add lines to the page that is not shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), fragments));
        // Swipes move the tab highlight; the tab listener set in fillWidget moves the pager on
        // taps, keeping both in step.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mTabAdapter.setSelectedPosition(position);
            }
        });
    }

    /**
     * The config answer fills DataManager's gift lists, which showGiftDialog needs before it
     * opens; the favorite-artist list reaches DataManager through artFavListSuccess.
     */
    @Override
    protected void obtainData() {
        ConfigRequest request = new ConfigRequest();
        request.setCmd(TAppCmd.Cmd_App_GetConfig);
        presenter.getConfigList(request);

        BaseRequest artFavRequest = new BaseRequest();
        artFavRequest.setCmd(TAppCmd.Cmd_App_GetFavArtList);
        artFavRequest.setUid(LoginManager.getInst().getUserID() + "");
        presenter.getArtFavList(artFavRequest);
    }

    /**
     * The header shows the intent's room; the tab titles are added in page order so they line up
     * with the pager.
     */
    @Override
    protected void fillWidget() {
        roomIdView.setText("ID:" + liveListDao.getRoomid());
        roomNameView.setText(liveListDao.getRoomname());
        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation(new CenterCrop(), new CircleTransform(this)))
                .placeholder(R.mipmap.logo)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(this).load(liveListDao.getLogo()).apply(options).into(roomLogoView);

        mTabAdapter.addItem("公聊");
        mTabAdapter.addItem("私聊");
        mTabAdapter.setOnTabListener(new TabAdapter.OnTabListener() {
            @Override
            public boolean onTabSelected(RecyclerView recyclerView, int position) {
                viewPager.setCurrentItem(position);
                return true;
            }
        });
    }

    @Override
    protected void loadData() {
        initWs();
    }

    /**
     * Each socket message is wrapped in a Message and posted to mHandler, so all parsing and view
     * work runs on the thread that created the handler, the main thread.
     */
    void initWs() {
        mRoomID = liveListDao.getRoomid();
        mWSClient = new JWSClient("ws://" + UrlFactory.HALL_IP + ":" + UrlFactory.HALL_PORT, message -> {
            Message msg = new Message();
            msg.obj = message;
            mHandler.sendMessage(msg);
        });
        // The handler is also passed to the login call; the login answer then starts everything
        // else in handleLoginAns.
        mWSClient.loginRoom(mRoomID, mUserID, mHandler);
    }

    /**
     * One handler for all bound taps; the view id picks the branch, and any id not matched earlier
     * (the four slot areas) counts toward a double-tap like.
     */
    @OnClick({R.id.live_room_video_private, R.id.btn_red_pack, R.id.btn_treasure, R.id.ll_back, R.id.room_iv_chat,
            R.id.ll_like, R.id.ll_user_rank, R.id.ll_more_video, R.id.ll_gift, R.id.ll_more, R.id.ll_red_pack,
            R.id.ll_volume_1, R.id.ll_volume_2, R.id.ll_volume_3, R.id.ll_volume_private, R.id.ll_change_1,
            R.id.ll_change_2, R.id.ll_change_3, R.id.ll_mic, R.id.live_room_video_1, R.id.live_room_video_2,
            R.id.live_room_video_3})
    void onClickEvent(View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {
            onBackPressed();
        } else if (id == R.id.ll_user_rank) {
            UserRankDialog dialog = UserRankDialog.newInstance();
            dialog.setTheme(R.style.PaddingScreen);
            dialog.setGravity(Gravity.BOTTOM);
            dialog.show(getSupportFragmentManager(), "userRank");
            // Opening the rank dialog also asks the server for fresh user and rank lists; their
            // answers rebuild DataManager in handleGetUserListAns and handleRankNotify.
            TGetUserList getUserList = new TGetUserList(mRoomID, (int) mUserID, mSessionID);
            mWSClient.sendWsMessage(GsonUtils.toJson(getUserList));
            TRank tRank = new TRank(mRoomID, (int) mUserID, mSessionID);
            mWSClient.sendWsMessage(GsonUtils.toJson(tRank));
        } else if (id == R.id.ll_gift) {
            showGiftDialog();
        } else if (id == R.id.room_iv_chat) {
            showChatDialog();
        } else if (id == R.id.ll_mic) {
            showMicDialog();
        } else if (id == R.id.ll_like) {
            // Skipped while mRoomID is still 0.
            if (mRoomID == 0) {
                return;
            }
            RoomFavRequest request = new RoomFavRequest();
            // The current isLike picks unfollow or follow; roomFavSuccess flips isLike once the
            // server accepts.
            request.setCmd(isLike ? TAppCmd.Cmd_App_RoomUnFav : TAppCmd.Cmd_App_RoomFav);
            request.setRoomId(mRoomID);
            request.setUid(LoginManager.getInst().getUserID() + "");
            presenter.sendRoomFav(request);
        } else if (id == R.id.ll_more_video) {
            MoreVideoDialog dialog = MoreVideoDialog.newInstance();
            dialog.setTheme(R.style.PaddingScreenWhite);
            dialog.setGravity(Gravity.BOTTOM);
            dialog.show(getSupportFragmentManager(), "moreVideoDialog");
        } else if (id == R.id.ll_more) {
            showMoreDialog();
        } else if (id == R.id.ll_red_pack) {
            RedPacketDialog redPacketDialog = RedPacketDialog.newInstance();
            redPacketDialog.setTheme(R.style.PaddingScreen);
            redPacketDialog.setGravity(Gravity.CENTER);
            redPacketDialog.show(getSupportFragmentManager(), "redPacketDialog");
        } else if (id == R.id.btn_red_pack) {
            // Only asks for the packet list; handleGetRedPacketListAns opens the dialog when the
            // answer arrives.
            TGetRedPacketList tGetRedPacketList = new TGetRedPacketList(mRoomID, (int) mUserID, mSessionID);
            mWSClient.sendWsMessage(GsonUtils.toJson(tGetRedPacketList));
        } else if (id == R.id.btn_treasure) {
            TreasureDialog treasureDialog = TreasureDialog.newInstance();
            treasureDialog.setTheme(R.style.PaddingScreen);
            treasureDialog.setGravity(Gravity.BOTTOM);
            treasureDialog.show(getSupportFragmentManager(), "treasureDialog");
        } else if (id == R.id.ll_volume_1 || id == R.id.ll_volume_2 || id == R.id.ll_volume_3 || id == R.id.ll_volume_private) {
            // Maps the button to a slot: ll_volume_3 gives 2, ll_volume_private gives 3.
            int position = id == R.id.ll_volume_1 ? 0 : id == R.id.ll_volume_2 ? 1 : id == R.id.ll_volume_3 ? 2 : 3;
            // No entry exists before initVideo has run, so taps then do nothing.
            if (roomPublicMicDaoList.size() <= position) {
                return;
            }
            RoomPublicMicDao roomPublicMicDao = roomPublicMicDaoList.get(position);
            roomPublicMicDao.setVolume(!roomPublicMicDao.isVolume());
            imgPlayerVolume.get(position).setImageResource(roomPublicMicDao.isVolume()
                    ? android.R.drawable.ic_lock_silent_mode_off : android.R.drawable.ic_lock_silent_mode);
            setVolume(position);
        } else if (id == R.id.ll_change_1 || id == R.id.ll_change_2 || id == R.id.ll_change_3) {
            //切换第一、第二麦克风图片
            int position = viewChangeList.indexOf(v);
            // indexOf gives 0 to 2; the guard covers the time before initVideo.
            if (roomPublicMicDaoList.size() <= position) {
                return;
            }
            RoomPublicMicDao roomPublicMicDao = roomPublicMicDaoList.get(position);
            // Toggles between the slot's two paths and rebuilds its player; for slot 1 in room 5
            // this switches between ProxyRtmp + "-5-2" and ProxyRtmp + "-5-3".
            roomPublicMicDao.setShowIndex(roomPublicMicDao.getShowIndex() == 1 ? 2 : 1);
            startPlayer(position);
        } else {
            //双击麦位点赞
            long clickTime = System.currentTimeMillis();
            // Taps at 1000 ms and 1200 ms differ by 200, under 300, so the second sends manage
            // command 70 naming myself as target; received 70s add hearts in
            // handleMngCommonNotify.
            if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
                lastClickTime = 0;
                TMngCommand cmd = new TMngCommand(mRoomID, 70, (int) mUserID, mSessionID, (int) mUserID);
                mWSClient.sendWsMessage(GsonUtils.toJson(cmd));
            } else {
                lastClickTime = clickTime;
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (isStreamPosition != -1) {
            NormalDialog dialog = NormalDialog.newInstance(getString(R.string.notice), getString(R.string.live_hint));
            dialog.setTheme(R.style.PaddingScreen);
            dialog.setGravity(Gravity.CENTER);
            dialog.show(getSupportFragmentManager(), "edit");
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
    }

    /**
     * Every exit through finish runs releaseResource first, so the logout goes out while the
     * socket is still open.
     */
    @Override
    public void finish() {
        Log.e(TAG, "finish>");
        releaseResource();
        super.finish();
    }

    /**
     * Pending handler messages are dropped so no queued room message is handled after this point;
     * releasePlayer skips empty slots, so releasing again after releaseResource is harmless.
     */
    @Override
    protected void onDestroy() {
        Log.e(TAG, "onDestroy>");
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        for (int i = 0; i < players.length; i++) {
            releasePlayer(i);
        }
        DataManager.clearGift();
        DataManager.clearUser();
        DataManager.setUserIdPrivate(-1);
        super.onDestroy();
    }

    /**
     * Type 0 swaps the camera, but only while the push connection is open; every type closes the
     * dialog.
     */
    void showMoreDialog() {
        VideoMoreDialog dialog = VideoMoreDialog.newInstance();
        dialog.setTheme(R.style.PaddingScreenWhite);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.show(getSupportFragmentManager(), "moreDialog");
        dialog.OnSendListener(new VideoMoreDialog.OnSendListener() {
            @Override
            public void click(int type) {
                if (type == 0) {
                    //翻转摄像头
                    if (isStream) {
                        mLiveCameraView.swapCamera();
                    } else {
                        ToastUtils.shortToast("您未开启使用摄像头");
                    }
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Returns without a dialog until the config answer has filled the gift list; the current gift
     * target and its name are passed in.
     */
    void showGiftDialog() {
        if (DataManager.mGiftList.size() == 0) {
            return;
        }
        giftListDialog = GiftListDialog.newInstance(DataManager.mGiftList, DataManager.mGiftGroupList, mSelUserID, mSelUserNickname);
        giftListDialog.setTheme(R.style.PaddingScreenWhite);
        giftListDialog.setGravity(Gravity.BOTTOM);
        giftListDialog.show(getSupportFragmentManager(), "giftDialog");
    }

    /**
     * The dialog returns type 0 for chat, 1 for an announcement and 2 for a horn; announcements
     * and horns go straight out, while a chat line is echoed locally and then sent.
     */
    void showChatDialog() {
        ChatDialog dialog = ChatDialog.newInstance(mChatUserID, mChatNickname, Broadcast, isSlient);
        dialog.setTheme(R.style.PaddingScreenWhite);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.show(getSupportFragmentManager(), "chat");
        dialog.OnSendListener(new ChatDialog.OnSendListener() {
            @Override
            public void click(SendMessageDao dao, boolean broadcast, boolean slient, int type) {
                if (type == 0) {
                    Broadcast = broadcast;
                    isSlient = slient;
                    // Without my login info no line can be built, so nothing is echoed or sent,
                    // though the new broadcast and silent choices are kept.
                    if (mBaseUserInfo == null) {
                        return;
                    }
                    int ctype;
                    if (mChatUserID == 0) {
                        ctype = TChatType.Chat_public_mes;
                    } else {
                        ctype = TChatType.Chat_target_mes;
                    }
                    TChatItem tChatItem = new TChatItem(ctype, mBaseUserInfo.UserID, mBaseUserInfo.UserType, mBaseUserInfo.NickName, (isSlient ? "悄悄说：" : "说：") + dao.getMessage(), 0, mChatUserID, mBaseUserInfo.Lever);
                    // For a targeted line the target's type and level come from the user list; if
                    // the target is not in it, only the nickname is set.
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
                    // The echo goes to the private page when silent, the same place handleChat
                    // puts silent lines from others.
                    showChatMessage(tChatItem, isSlient);
                    sendChat(dao.getMessage());
                } else if (type == 1) {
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
        MicDialog dialog = MicDialog.newInstance(isStreamPosition != -1, 0);
        dialog.setTheme(R.style.PaddingScreen);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.show(getSupportFragmentManager(), "micDialog");
        dialog.OnSendListener(new MicDialog.OnSendListener() {
            @Override
            public void click(int type) {
                if (type == 0) {
                    // Public mic request: entry 0 of the public mic list empty means taking it
                    // directly with command 6 for myself. Otherwise, with at least five entries
                    // (get(4) needs them) and entry 2 or 4 empty, command 68 goes to the user on
                    // entry 0. Example: ids [12, 0, 0, 0, 30] reach the second branch and send 68
                    // to user 12.
                    if (DataManager.mMicPubliclist.size() > 0 && DataManager.mMicPubliclist.get(0).UserID == 0) {
                        //0号公麦空闲时直接上公麦
                        TMngCommand cmd = new TMngCommand(mRoomID, 6, (int) mUserID, mSessionID, (int) mUserID);
                        mWSClient.sendWsMessage(GsonUtils.toJson(cmd));
                    } else if (DataManager.mMicPubliclist.size() > 4 && (DataManager.mMicPubliclist.get(2).UserID == 0
                            || DataManager.mMicPubliclist.get(4).UserID == 0)) {
                        //2、4号麦有空闲时向0号麦的房主申请
                        TMngCommand cmd = new TMngCommand(mRoomID, 68, (int) mUserID, mSessionID, DataManager.mMicPubliclist.get(0).UserID);
                        mWSClient.sendWsMessage(GsonUtils.toJson(cmd));
                        ToastUtils.shortToast("已向房主申请，请稍后");
                    } else {
                        ToastUtils.shortToast("无空闲的公麦，请稍后再试一试");
                    }
                } else if (type == 1) {
                    //上私麦
                    TMngCommand cmd = new TMngCommand(mRoomID, 7, (int) mUserID, mSessionID, (int) mUserID);
                    // Sends command 7 naming myself.
                    mWSClient.sendWsMessage(GsonUtils.toJson(cmd));
                } else if (type == 2) {
                    downMic();
                }
            }
        });
    }

    @Override
    public void setPresenter(RoomContract.RoomPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Fills the gift and gift-group lists that showGiftDialog and handleGiveLuckNotify read.
     */
    @Override
    public void getConfigListSuccess(ConfigDao message) {
        DataManager.addOneGift(message.getGift_list());
        DataManager.addGroupGift(message.getGift_group());
    }

    /**
     * The request chose follow or unfollow from the old isLike, so success flips it and swaps the
     * icons.
     */
    @Override
    public void roomFavSuccess(String message) {
        sendLike(!isLike);
    }

    @Override
    public void getFail(Integer code, String message) {
        ToastUtils.shortToast(message);
    }

    @Override
    public void sendReportSuccess(String s) {
        ToastUtils.shortToast("举报信息已提交");
    }

    /**
     * Does nothing unless a profile dialog has been opened; otherwise it shows the new follow
     * state and reloads the favorite-artist list so DataManager matches the server.
     */
    @Override
    public void getAttentionSuccess(int cmd) {
        if (profileDialog == null) {
            return;
        }
        if (cmd == TAppCmd.Cmd_App_ArtFav) {
            profileDialog.setAttentionType(true);
        } else if (cmd == TAppCmd.Cmd_App_ArtUnFav) {
            profileDialog.setAttentionType(false);
        }

        BaseRequest artFavRequest = new BaseRequest();
        artFavRequest.setCmd(TAppCmd.Cmd_App_GetFavArtList);
        artFavRequest.setUid(LoginManager.getInst().getUserID() + "");
        presenter.getArtFavList(artFavRequest);
    }

    /**
     * Stores the favorite-artist list in DataManager.
     */
    @Override
    public void artFavListSuccess(List<AttentionDao> message) {
        DataManager.addAttention(message);
    }

    /**
     * Swaps the follow text and the star: the shown one shrinks away, then the other grows in.
     */
    void sendLike(boolean isLike) {
        // isLike changes at once, before the animation ends, so a tap during it already picks the
        // opposite request. With true the text shrinks away and the star grows in; with false the
        // reverse.
        this.isLike = isLike;
        View hide = isLike ? txtLike : imgLike;
        View show = isLike ? imgLike : txtLike;
        AnimationUtil animHide = new AnimationUtil();
        animHide.setAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                hide.setVisibility(View.GONE);
                show.setVisibility(View.VISIBLE);
                AnimationUtil animShow = new AnimationUtil();
                animShow.setView(show)
                        .setType(AnimationUtil.AnimationType.SCALEX, 1)
                        .setType(AnimationUtil.AnimationType.SCALEY, 1)
                        .setDuration(200)
                        .build();
            }
        });
        animHide.setView(hide)
                .setType(AnimationUtil.AnimationType.SCALEX, 0)
                .setType(AnimationUtil.AnimationType.SCALEY, 0)
                .setDuration(200)
                .build();
    }

    /**
     * The event carries the packet id; the answer is handled in handleGetHongbaoAns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRedPacket(GetHongbaoEvent event) {
        TGetHongBao tGetHongBao = new TGetHongBao(mRoomID, (int) mUserID, mSessionID, event.getHongbaoID());
        mWSClient.sendWsMessage(GsonUtils.toJson(tGetHongBao));
    }

    /**
     * Refuses when no gift target is chosen (-1); otherwise sends the gift id and amount, and
     * handleGiveAns then updates my money.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(SendGiftEvent event) {
        if (mSelUserID == -1) {
            ToastUtils.shortToast(getResources().getString(R.string.select_null));
            return;
        }
        int id = event.getDao().getGiftid();
        TGive give = new TGive(mRoomID, (int) mUserID, mSessionID, mSelUserID, id, event.getAmount());
        mWSClient.sendWsMessage(GsonUtils.toJson(give));
    }

    /**
     * Both selectUser methods take different event types, and EventBus delivers each event to the
     * method whose parameter matches; this one sets the chat target and flags, the other the gift
     * target.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectUser(SelectChatUserEvent event) {
        mChatUserID = event.getInfo().base.UserID;
        mChatNickname = event.getInfo().base.NickName;
        Broadcast = event.getBroadcast();
        isSlient = event.getSlient();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectUser(SelectGiftUserEvent event) {
        mSelUserID = event.getInfo().base.UserID;
        mSelUserNickname = event.getInfo().base.NickName;
    }

    /**
     * Opens a profile for the picked user and keeps it in profileDialog for later attention
     * answers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showProfile(SelectProfile event) {
        profileDialog = ProfileDialog.newInstance(event.getUserInfo());
        profileDialog.setTheme(R.style.PaddingScreen);
        profileDialog.setGravity(Gravity.BOTTOM);
        profileDialog.show(getSupportFragmentManager(), "edit");
    }

    /**
     * Actions from the profile dialog by type: 0 chat with the user, 1 send a gift, 2 follow or
     * unfollow over HTTP, 3 open the report form, 4 send the report; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void noticeProfileDialog(SendProfileEvent event) {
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
            request.setCmd(event.getAttenttion() ? TAppCmd.Cmd_App_ArtFav : TAppCmd.Cmd_App_ArtUnFav);
            request.setUid(LoginManager.getInst().getUserID() + "");
            request.setPass(LoginManager.getInst().getUserPass2Md5());
            request.setArtId(event.getUserInfo().base.UserID);
            presenter.attentionAction(request);
        } else if (event.getType() == 3) {
            ReportDialog dialog = ReportDialog.newInstance(event.getUserInfo());
            dialog.setTheme(R.style.PaddingScreen);
            dialog.setGravity(Gravity.BOTTOM);
            dialog.show(getSupportFragmentManager(), "report");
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
     * Packet money, type, count and text come from the event; handleSendRedPacketAns reports the
     * result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendRedPacket(SendRedPacketEvent event) {
        TSendRedPacket tSendRedPacket = new TSendRedPacket(mRoomID, (int) mUserID, mSessionID, 0, event.getRedPacketDao().getMoney(), event.getRedPacketDao().getType(), event.getRedPacketDao().getCount(), event.getRedPacketDao().getSendStr());
        mWSClient.sendWsMessage(GsonUtils.toJson(tSendRedPacket));
    }

    /**
     * A row of the private-mic list: opens that user's private video in the private slot, or
     * closes it when it is the one shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showPrivateVideo(SendMicEvent event) {
        // A true show flag goes straight to closing; nothing below runs.
        if (event.getShow()) {
            closePrivateVideo();
            return;
        }
        if (isStreamPosition == 3 || roomPublicMicDaoList.size() < 4) {
            return;
        }
        TMicOrderList dao = event.getDao();
        // Room 5 with channel 11 gives ProxyRtmp + "-5-11"; both paths get it so startPlayer plays
        // it whichever showIndex the entry has.
        String path = ProxyRtmp + "-" + mRoomID + "-" + dao.getPMicChannel();
        RoomPublicMicDao roomPublicMicDao = roomPublicMicDaoList.get(3);
        roomPublicMicDao.setMicPath1(path);
        roomPublicMicDao.setMicPath2(path);
        roomPublicMicDao.setPrivateUserId(dao.getUserID());
        roomPublicMicDao.setPrivateMicName(dao.getNickName());
        // Recording the user lets logout and state notifies close this video when that user
        // leaves.
        DataManager.setUserIdPrivate(dao.getUserID());
        tvPlayerName.get(3).setText(dao.getNickName());
        viewDefualt.get(3).setVisibility(View.GONE);
        startPlayer(3);
    }

    /**
     * Stops the private player and restores the empty cover; the private id -1 stops later
     * notifies from matching anyone.
     */
    void closePrivateVideo() {
        releasePlayer(3);
        DataManager.setUserIdPrivate(-1);
        tvPlayerName.get(3).setText("");
        viewDefualt.get(3).setVisibility(View.VISIBLE);
    }

    /**
     * Built in a field initializer, so it is bound to the thread that creates the activity;
     * returning false lets Handler's own handleMessage run after the callback.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            RoomActivity.this.handleMessage(message);
            return false;
        }
    });

    /**
     * Parses only the header to choose a handler; each handler parses the same text again into its
     * own type. Text that does not parse is dropped, and unlisted commands are ignored.
     */
    public boolean handleMessage(Message message) {
        String mMsg = (String) message.obj;
        Log.e(TAG, "handleMessage>" + mMsg);
        TJsonHD cmd = GsonCatchUtil.fromJson(mMsg, TJsonHD.class);
        if (cmd == null) {
            return false;
        }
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
            case TCmd.Cmd_SendHongbaoAns: {
                handleSendRedPacketAns(mMsg);
                break;
            }
            case TCmd.Cmd_GetHongbaoAns: {
                handleGetHongbaoAns(mMsg);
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

    public void handleLoginAns(String mMsg) {
        TLoginAns cmd = GsonCatchUtil.fromJson(mMsg, TLoginAns.class);
        if (cmd == null) {
            return;
        }
        // The login answer replaces the intent's room id and sets ProxyRtmp; both must be set
        // before initVideo, which builds every stream path from them.
        mBaseUserInfo = cmd.BaseUserInfo;
        mRoomID = cmd.BaseRoomInfo.RoomID;
        ProxyRtmp = cmd.BaseRoomInfo.ProxyRtmp;
        // IsFav 1 turns following on; any other value leaves isLike as it was.
        if (cmd.IsFav == 1) {
            sendLike(true);
        }
        LoginManager.getInst().setUserMoney(cmd.OnlineUserInfo.Money);
        initVideo();
        mNickName = cmd.BaseUserInfo.NickName;
        // The session id must be set before the user-list and rank requests below, which carry it.
        mSessionID = cmd.SessionID;
        // Posts a fixed Chat_wel notice to the public page.
        TChatItem item = new TChatItem(TChatType.Chat_wel, 0, 0, "", "\u3010\u623f\u95f4\u516c\u544a\u3011\u6b22\u8fce\u6765\u5230\u76f4\u64ad\u95f4\uff0c\u4e25\u7981\u672a\u6210\u5e74\u4eba\u6253\u8d4f\uff0c\u76f4\u64ad\u95f4\u5185\u4e25\u7981\u51fa\u73b0\u8fdd\u6cd5\u8fdd\u89c4\u3001\u4f4e\u4ef7\u8272\u60c5\u3001\u5438\u70df\u9157\u9152\u7b49\u5185\u5bb9\u3002\u5982\u4e3b\u64ad\u5728\u76f4\u64ad\u8fc7\u7a0b\u4e2d\u4ee5\u4e0d\u5f53\u65b9\u5f0f\u8bf1\u5bfc\u6253\u8d4f\uff0c\u8bf7\u8c28\u614e\u5224\u65ad\uff0c\u8c28\u9632\u7f51\u7edc\u8bc8\u9a97\uff01", 0, -1, -1);
        showChatMessage(item, false);
        TGetUserList getUserList = new TGetUserList(mRoomID, (int) mUserID, mSessionID);
        mWSClient.sendWsMessage(GsonUtils.toJson(getUserList));
        TRank tRank = new TRank(mRoomID, (int) mUserID, mSessionID);
        mWSClient.sendWsMessage(GsonUtils.toJson(tRank));
        //开启心跳包
        mTimer.schedule(new TimerTask() {
            // Runs on the Timer's own thread, first at once and then every 10 s, until
            // releaseResource cancels the timer.
            @Override
            public void run() {
                TShakeHands shake = new TShakeHands((int) mUserID, mRoomID, mSessionID);
                mWSClient.sendWsMessage(GsonUtils.toJson(shake));
            }
        }, 0, 10 * 1000);
    }

    /**
     * Rebuilds the user list and the private-mic list from scratch, skipping id 0; a MicState
     * above 9 marks a private-mic holder, the same test used in handleUserStateNotify and
     * startLiveStream.
     */
    public void handleGetUserListAns(String mMsg) {
        TGetUserListAns cmd = GsonCatchUtil.fromJson(mMsg, TGetUserListAns.class);
        if (cmd == null) {
            return;
        }

        DataManager.clearUser();
        DataManager.clearMicPrivate();
        for (TcUserInfo user : cmd.List) {
            if (user.base.UserID == 0) {
                continue;
            }
            if (user.Online.MicState > 9) {
                addMicPrivate(user.base.UserID, user.base.NickName, user.base.HeaderIndex, user.Online.PMicChannel);
            }
            DataManager.UserAdd(user);
        }
    }

    /**
     * Drops the line when the sender is not in the user list. A target found in the list makes it
     * a targeted line with the target's name, type and level; otherwise it is public. The loop
     * stops once both users are found.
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
        if (userInfo == null) {
            ctype = TChatType.Chat_public_mes;
        } else {
            ctype = TChatType.Chat_target_mes;
        }
        // Sender type and nickname come from the message, the sender's level from the list.
        TChatItem tChatItem = new TChatItem(ctype, cmd.UserID, cmd.sUserType, cmd.sNickName, (cmd.IsSlient ? "悄悄说：" : "说：") + cmd.Content, 0, cmd.TargetUserID, secUserInfo.Lever);
        if (userInfo != null) {
            tChatItem.setdNickName(userInfo.NickName);
            tChatItem.setdUserType(userInfo.UserType);
            tChatItem.setdLever(userInfo.Lever);
        }
        showChatMessage(tChatItem, cmd.IsSlient);
    }

    /**
     * Adds the new user to the list, then posts a join line with their name and level.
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
     * The leaver's name and level are looked up before UserRemove, which would otherwise leave
     * nothing to find; unknown users get an empty name and level -1. Their private-mic row goes
     * too, and their private video closes if it is open.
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
        removeMicPrivate(cmd.UserID);
        if (cmd.UserID == DataManager.getUserIdPrivate()) {
            closePrivateVideo();
        }
    }

    /**
     * One give notify drives three outputs: a gift chat line, the sliding banner and the gift's
     * SVGA animation. The receiver's name comes from the message; sender level is -1 when the
     * sender is not in the list.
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
        // The text joins count, unit and gift name: Count 3 gives " 3" + GiftUnit + GiftName.
        TChatItem tChatItem = new TChatItem(TChatType.Chat_gift, cmd.UserID, cmd.sUserType, cmd.sNickName, " " + cmd.Count + cmd.GiftUnit + cmd.GiftName, cmd.GiftID, cmd.TargetUserID, secUserInfo == null ? -1 : secUserInfo.Lever);
        tChatItem.setdNickName(cmd.dNickName);
        if (userInfo != null) {
            tChatItem.setdUserType(userInfo.UserType);
            tChatItem.setdLever(userInfo.Lever);
        }
        showChatMessage(tChatItem, false);
        showGiftAnim(cmd);
        showSvga(cmd.GiftID);
    }

    /**
     * ErrorCode 0 updates my money and the open gift dialog; 1 to 3 each show a toast; any other
     * code is ignored.
     */
    public void handleGiveAns(String mMsg) {
        TGiveAns cmd = GsonCatchUtil.fromJson(mMsg, TGiveAns.class);
        if (cmd == null) {
            return;
        }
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
     * Replaces the public mic list with MicA, stores the queue, then refreshes the three public
     * slots from the new list.
     */
    public void handleGiveMicOrderNotify(String mMsg) {
        TMicOrder tMicOrder = GsonCatchUtil.fromJson(mMsg, TMicOrder.class);
        if (tMicOrder == null) {
            return;
        }
        DataManager.clearMicPublic();
        DataManager.addMicPublic(tMicOrder.MicA);
        // 排麦列表，麦序页读取
        DataManager.addMicOrder(tMicOrder.List);
        operateDefualtBack();
    }

    /**
     * Public slot i shows the user of MicA[i * 2]: the name, the cover while the mic is empty, and
     * the player restarted when a new user comes on.
     */
    public void operateDefualtBack() {
        // The loop is also bounded by the list size, so nothing happens before initVideo.
        for (int i = 0; i < 3 && i < roomPublicMicDaoList.size(); i++) {
            // A list too short for index i * 2 counts as empty: with three entries, slot 2 needs
            // index 4 and gets user 0, so its cover shows.
            int userId = DataManager.mMicPubliclist.size() > i * 2 ? DataManager.mMicPubliclist.get(i * 2).UserID : 0;
            String userName = "";
            // A user on a mic but missing from the user list gets an empty name.
            for (TcUserInfo data : DataManager.mUserlist) {
                if (data.base.UserID == userId) {
                    userName = data.base.NickName;
                    break;
                }
            }
            RoomPublicMicDao roomPublicMicDao = roomPublicMicDaoList.get(i);
            // Compared before the overwrite, so the player restarts only when a different, nonzero
            // user comes on; the same user in a later notify keeps playing.
            boolean isNewUser = roomPublicMicDao.getUserId() != userId;
            roomPublicMicDao.setUserId(userId);
            roomPublicMicDao.setUserName(userName);
            tvPlayerName.get(i).setText(userName);
            viewDefualt.get(i).setVisibility(userId == 0 ? View.VISIBLE : View.GONE);
            if (isNewUser && userId != 0) {
                startPlayer(i);
            }
        }
        // Runs after slot 0 has its user, since the default chat and gift target is read from it.
        changeDefualtId();
    }

    /**
     * Rebuilds the day and week ranks in message order, skipping id 0, and fills each row's head,
     * sex and level from DataManager.getNameAndAvatar; ConsumeRankFragment copies these lists when
     * it builds its view.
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
     * The gift name comes from the config list and stays empty if the id is not there; Bei is the
     * multiplier shown in the win line.
     */
    public void handleGiveLuckNotify(String mMsg) {
        TLuckNotify cmd = GsonCatchUtil.fromJson(mMsg, TLuckNotify.class);
        if (cmd == null) {
            return;
        }
        String giftName = "";
        for (GiftDao dao : DataManager.mGiftList) {
            if (dao.getGiftid() == cmd.GiftID) {
                giftName = dao.giftname;
                break;
            }
        }
        TChatItem tChatItem = new TChatItem(TChatType.Chat_win, cmd.UserID, cmd.UserType, cmd.NickName, "送出" + giftName + "中得" + cmd.Bei + "倍大奖", cmd.GiftID, 0, DataManager.getNameAndAvatar(cmd.UserID).Lever);
        showChatMessage(tChatItem, false);
    }

    /**
     * Every user's state keeps the private-mic list current; my own state starts or stops my push.
     */
    public void handleUserStateNotify(String mMsg) {
        TUserStateNotify cmd = GsonCatchUtil.fromJson(mMsg, TUserStateNotify.class);
        if (cmd == null) {
            return;
        }
        // Removing first keeps at most one row per user and drops the row when the user leaves the
        // private mic.
        removeMicPrivate(cmd.UserID);
        if (cmd.Online.MicState > 9) {
            addMicPrivate(cmd.UserID, cmd.NickName, cmd.HeadIndex, cmd.Online.PMicChannel);
        } else if (cmd.UserID == DataManager.getUserIdPrivate()) {
            closePrivateVideo();
        }
        // My own state notify starts or stops my push.
        if (cmd.UserID == mUserID) {
            startLiveStream(cmd);
        }
    }

    /**
     * Builds a private-mic row from the four fields and appends it to DataManager's list.
     */
    void addMicPrivate(int userId, String nickName, int headIndex, int pMicChannel) {
        TMicOrderList tMicOrderList = new TMicOrderList();
        tMicOrderList.setUserID(userId);
        tMicOrderList.setNickName(nickName);
        tMicOrderList.setPMicChannel(pMicChannel);
        tMicOrderList.setHeadIndex(headIndex);
        DataManager.addMicPrivate(tMicOrderList);
    }

    /**
     * Walks backward so removing at i does not shift an unvisited row into i; every row of that
     * user goes.
     */
    void removeMicPrivate(int userId) {
        for (int i = DataManager.mMicPrivatelist.size() - 1; i >= 0; i--) {
            if (DataManager.mMicPrivatelist.get(i).getUserID() == userId) {
                DataManager.mMicPrivatelist.remove(i);
            }
        }
    }

    /**
     * Posted only when the sender is in the user list, with their name, type and level.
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

    /**
     * A horn goes to the chat and runs in the marquee until the next one.
     */
    public void handleRoomHornMessage(String mMsg) {
        TRoomHornMessage cmd = GsonCatchUtil.fromJson(mMsg, TRoomHornMessage.class);
        if (cmd == null) {
            return;
        }
        String content;
        // Sender id 0 shows the content as it is, with no name; others get the time appended,
        // markup stripped, and their nickname in front of the marquee text.
        if (cmd.UserID == 0) {
            content = cmd.Content;
            showChatMessage(new TChatItem(TChatType.Chat_trumpet, 0, 0, "", " " + content, 0, -1, -1), false);
        } else {
            content = removeContentBetweenBrackets(cmd.Content + "  (" + cmd.Time + ")");
            showChatMessage(new TChatItem(TChatType.Chat_trumpet, cmd.UserID, cmd.UserType, cmd.NickName, " " + content, 0, -1, cmd.Lever), false);
            content = cmd.NickName + "：" + content;
        }
        // Selecting the view lets its marquee scroll without focus.
        TextView tvMarquee = rootMarquee.findViewById(R.id.tv_marquee);
        tvMarquee.setText(content);
        tvMarquee.setSelected(true);
        rootMarquee.setVisibility(View.VISIBLE);
    }

    /**
     * Example: "a<b>c</b>{x}&nbsp;d" becomes "acd".
     */
    public String removeContentBetweenBrackets(String input) {
        // 移除 "<>"、"{}" 中的内容和 "&nbsp;"
        return input.replaceAll("<[^>]*>", "").replaceAll("\\{[^\\}]*\\}", "").replaceAll("&nbsp;", "");
    }

    public void handleMngCommonNotify(String mMsg) {
        TMngMessage cmd = GsonCatchUtil.fromJson(mMsg, TMngMessage.class);
        if (cmd == null) {
            return;
        }
        // 68 is what showMicDialog sends to the user on public mic 0; the targeted user is asked
        // to confirm, and confirming replies with 69.
        if (cmd.CmdType == 68) {
            if (cmd.TargetUserID == mUserID) {
                //有人申请连麦，我点同意即可
                checkWhetherConnect(cmd.UserID, DataManager.getNameAndAvatar(cmd.UserID).nickName);
            }
        } else if (cmd.CmdType == 69) {
            if (cmd.TargetUserID == mUserID) {
                //可以连麦了,默认通过
                TMngCommand tMngCommand = new TMngCommand(mRoomID, 8, (int) mUserID, mSessionID, (int) mUserID);
                mWSClient.sendWsMessage(GsonUtils.toJson(tMngCommand));
            }
        } else if (cmd.CmdType == 70) {
            // 70 comes from a double tap by anyone in the room; each one adds a heart.
            heartLayout.addLoveView();
        }
    }

    /**
     * Confirm sends 69 to the requesting user; cancel only closes the dialog and sends nothing.
     */
    void checkWhetherConnect(int targetUserID, String nickName) {
        NormalDialog dialog = NormalDialog.newInstance(getString(R.string.mic_application), getString(R.string.mic_application_content, nickName));
        dialog.setTheme(R.style.PaddingScreen);
        dialog.setGravity(Gravity.CENTER);
        dialog.show(getSupportFragmentManager(), "edit");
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

    /**
     * The public players, built once the login answer gives ProxyRtmp, and the private slot's
     * entry, which gets its path when a private video is opened.
     */
    public void initVideo() {
        // Cleared first so a repeated login answer does not append a second set.
        roomPublicMicDaoList.clear();
        for (int i = 0; i < 3; i++) {
            // Slot i gets channels i * 2 and i * 2 + 1; in room 5, slot 2 gets ProxyRtmp + "-5-4"
            // and ProxyRtmp + "-5-5".
            String micPath1 = ProxyRtmp + "-" + mRoomID + "-" + (i * 2);
            String micPath2 = ProxyRtmp + "-" + mRoomID + "-" + (i * 2 + 1);
            roomPublicMicDaoList.add(new RoomPublicMicDao(micPath1, micPath2, i));
            // Started right after entry i is added, since startPlayer reads
            // roomPublicMicDaoList.get(i).
            startPlayer(i);
        }
        // The private entry starts with empty paths; showPrivateVideo fills them.
        roomPublicMicDaoList.add(new RoomPublicMicDao("", "", 3, true));
    }

    void startPlayer(int i) {
        RoomPublicMicDao roomPublicMicDao = roomPublicMicDaoList.get(i);
        // showIndex 1 plays micPath1, any other value micPath2.
        String path = roomPublicMicDao.showIndex == 1 ? roomPublicMicDao.micPath1 : roomPublicMicDao.micPath2;
        // Any previous player in the slot is released before the new one takes its place.
        releasePlayer(i);
        // Paths starting with rtmp use the RTMP extension source, anything else the default data
        // source.
        DataSource.Factory dataSourceFactory = path.startsWith("rtmp") ? new RtmpDataSource.Factory()
                : new DefaultDataSourceFactory(this, Util.getUserAgent(this, "AodianVideo"));
        ExoPlayer player = new ExoPlayer.Builder(this).build();
        playerViews.get(i).setPlayer(player);
        player.setMediaSource(new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(path))));
        player.prepare();
        player.play();
        // Stored before setVolume, which reads players[i].
        players[i] = player;
        setVolume(i);
    }

    void releasePlayer(int i) {
        // The null check makes repeated release harmless.
        if (players[i] != null) {
            players[i].release();
            players[i] = null;
        }
    }

    /**
     * A slot sounds when its volume is on and I am not pushing into it.
     */
    void setVolume(int i) {
        if (players[i] != null) {
            // Example: pushing into slot 1 (isStreamPosition 1) mutes slot 1 whatever its flag,
            // while slot 0 with volume on plays at 1.
            players[i].setVolume(roomPublicMicDaoList.get(i).isVolume() && i != isStreamPosition ? 1 : 0);
        }
    }

    /**
     * MicState 0 stops my push; 2, 3, 4 push to public mic 0, 2, 4 (slots 1, 2, 3); above 9 pushes
     * to my private mic channel in the private slot.
     */
    public void startLiveStream(TUserStateNotify cmd) {
        // MicState 3 gives position 1 and path ProxyRtmp + "-<room>-2"; states 1 and 5 to 9 change
        // nothing.
        int micState = cmd.Online.MicState;
        if (micState == 0) {
            setLiveDestory();
        } else if (micState > 9) {
            createLiveView(3, ProxyRtmp + "-" + mRoomID + "-" + cmd.Online.PMicChannel);
        } else if (micState > 1 && micState < 5) {
            createLiveView(micState - 2, ProxyRtmp + "-" + mRoomID + "-" + (micState - 2) * 2);
        }
    }

    void createLiveView(int position, String rtmpUrl) {
        // Only one push at a time; a second start is ignored until setLiveDestory.
        if (isStreamPosition != -1) {
            return;
        }
        if (position == 3) {
            //私麦位换成我自己的画面
            closePrivateVideo();
            // My own name replaces the closed private video's name.
            tvPlayerName.get(3).setText(mNickName);
        }
        rootLive = LayoutInflater.from(this).inflate(R.layout.item_stream_live, null);
        mLiveCameraView = rootLive.findViewById(R.id.stream_previewView);
        //盖在封面上，名字栏下
        RelativeLayout rootView = position < 3 ? playerViewRoots.get(position) : videoPrivateView;
        rootView.addView(rootLive, 2);
        // Set before setVolume below so the slot's own player is muted during the push.
        isStreamPosition = position;

        StreamAVOption streamAVOption = new StreamAVOption();
        streamAVOption.streamUrl = rtmpUrl;
        // Preview and pushed video are both 1280 by 720.
        streamAVOption.previewHeight = 720;
        streamAVOption.previewWidth = 1280;
        streamAVOption.videoHeight = 720;
        streamAVOption.videoWidth = 1280;
        mLiveCameraView.init(this, streamAVOption);
        mLiveCameraView.addStreamStateListener(resConnectionListener);
        mLiveCameraView.startStreaming(rtmpUrl);
        setVolume(position);
    }

    public void setLiveDestory() {
        // Nothing to stop unless a push is running.
        if (isStreamPosition == -1) {
            return;
        }
        // Stop, destroy and clear the camera, then detach its view from whichever slot root holds
        // it.
        mLiveCameraView.stopStreaming();
        mLiveCameraView.destroy();
        mLiveCameraView.clearPreviewTextureView();
        ((ViewGroup) rootLive.getParent()).removeView(rootLive);
        // The position is saved before the reset because setVolume then restores that slot's own
        // volume flag.
        int position = isStreamPosition;
        isStreamPosition = -1;
        isStream = false;
        if (position == 3) {
            tvPlayerName.get(3).setText("");
        }
        setVolume(position);
    }

    /**
     * isStream follows the connection, true on open and false on close; write errors are only
     * logged.
     */
    RESConnectionListener resConnectionListener = new RESConnectionListener() {
        @Override
        public void onOpenConnectionResult(int result) {
            Log.i(TAG, "打开推流连接 状态：" + result);
            isStream = true;
        }

        @Override
        public void onWriteError(int errno) {
            Log.i(TAG, "推流出错,请尝试重连");
        }

        @Override
        public void onCloseConnectionResult(int result) {
            Log.i(TAG, "关闭推流连接 状态：" + result);
            isStream = false;
        }
    };

    /**
     * 下麦操作
     */
    public void downMic() {
        // Command 23 names myself; the push stops here at once, so a later MicState 0 notify finds
        // nothing left to stop.
        TMngCommand cmd = new TMngCommand(mRoomID, 23, (int) mUserID, mSessionID, (int) mUserID);
        mWSClient.sendWsMessage(GsonUtils.toJson(cmd));
        setLiveDestory();
    }

    /**
     * Logs out of the room (WS 30103 while the socket is still open, then HTTP 2041) and stops the
     * players and my push.
     */
    public void releaseResource() {
        // The timer is cancelled before the logout message so no heartbeat follows it, and the
        // logout is sent before the socket closes.
        DataManager.clearUser();
        DataManager.clearDayRank();
        DataManager.clearWeekRank();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        TLogout tLogout = new TLogout(mRoomID, (int) mUserID, mSessionID);
        mWSClient.sendWsMessage(GsonUtils.toJson(tLogout));
        mWSClient.close();
        // Drops queued socket messages so none is handled after the socket closes.
        mHandler.removeCallbacksAndMessages(null);
        LogoutRequest logoutRequest = new LogoutRequest();
        logoutRequest.setCmd(TAppCmd.Cmd_App_RoomLogout);
        logoutRequest.setUid(LoginManager.getInst().getUserID() + "");
        logoutRequest.setRoomId(mRoomID);
        logoutRequest.setSessionId(mSessionID);
        presenter.logoutRoom(logoutRequest);
        // Stops any push and releases all four players; onDestroy's later release finds them null.
        setLiveDestory();
        for (int i = 0; i < players.length; i++) {
            releasePlayer(i);
        }
        DataManager.roomclearAll();
    }

    /**
     * Silent lines go to the private page, everything else to the public page.
     */
    public void showChatMessage(TChatItem item, boolean isSlient) {
        (isSlient ? privateChatFragment : publicChatFragment).addMessage(item);
    }

    /**
     * Carries the chat target (0 for everyone), the broadcast and silent flags, and my nickname.
     */
    private void sendChat(String data) {
        TChat cmd = new TChat(mRoomID, mSessionID, (int) mUserID, mChatUserID, data, Broadcast, isSlient, mNickName);
        mWSClient.sendWsMessage(GsonUtils.toJson(cmd));
    }

    /**
     * The gift banner slides in from the left over the slots, then fades out and is removed.
     */
    public void showGiftAnim(TGiveNotify cmd) {
        // The banner is 280 dp wide with a -280 dp left margin, so it starts just off the left
        // edge; moving it by +280 dp over 300 ms brings it to the edge, then it fades over 1500 ms
        // and is removed.
        int marginValue = ResolutionUtil.dip2px(this, 280);
        View layoutGift = LayoutInflater.from(this).inflate(R.layout.layout_gitf, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(marginValue, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.setMargins(-marginValue, 0, 0, ResolutionUtil.dip2px(this, 30));
        layoutGift.setLayoutParams(params);
        roomRoot.addView(layoutGift);
        ((TextView) layoutGift.findViewById(R.id.tv_nickname)).setText(cmd.sNickName);
        ((TextView) layoutGift.findViewById(R.id.tv_d_nickname)).setText(cmd.dNickName);
        ((TextView) layoutGift.findViewById(R.id.tv_gift)).setText(cmd.GiftName);
        ((TextView) layoutGift.findViewById(R.id.tv_amount)).setText(cmd.Count + "个");
        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(60)))
                .placeholder(R.mipmap.logo)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // Drawables are found by name: head index 4 gives "h_4_3", and GiftID 5 gives "gift105".
        Glide.with(this).load(DrawableUtil.getDrawable(this, "h_" + DataManager.getNameAndAvatar(cmd.UserID).headIndex + "_3")).apply(options).into((ImageView) layoutGift.findViewById(R.id.avatar));
        Glide.with(this).load(DrawableUtil.getDrawable(this, "gift" + (cmd.GiftID + 100))).apply(options).into((ImageView) layoutGift.findViewById(R.id.img_gift));

        ObjectAnimator animator = ObjectAnimator.ofFloat(layoutGift, View.TRANSLATION_X, marginValue);
        animator.setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(layoutGift, View.ALPHA, 1, 0);
                animator2.setDuration(1500);
                animator2.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (roomRoot != null) {
                            roomRoot.removeView(layoutGift);
                        }
                    }
                });
                animator2.start();
            }
        });
        animator.start();
    }

    /**
     * A new helper plays the animation for this gift in the shared SVGA view.
     */
    public void showSvga(int giftId) {
        SvgaUtils svgaUtils = new SvgaUtils(this, svgaImageView);
        svgaUtils.showSvga(giftId);
    }

    void changeDefualtId() {
        // mSelUserID -1 and mChatUserID 0 both count as unchosen here, so the default applies
        // until someone is picked.
        if (mChatUserID > 0 || mSelUserID > 0) {
            //已选过聊天或送礼对象，不再设置默认
            return;
        }
        // If slot 0 is empty, both targets stay unset.
        RoomPublicMicDao roomPublicMicDao = roomPublicMicDaoList.get(0);
        if (roomPublicMicDao.getUserId() != 0) {
            mChatUserID = roomPublicMicDao.getUserId();
            mChatNickname = roomPublicMicDao.getUserName();
            mSelUserID = roomPublicMicDao.getUserId();
            mSelUserNickname = roomPublicMicDao.getUserName();
        }
    }

    //------------------------------红包--------------------------------------------

    public void handleSendRedPacketAns(String mMsg) {
        // Success updates my money and posts an announcement line with my name; any nonzero code
        // shows a failure toast.
        TSendRedPacketAns cmd = GsonCatchUtil.fromJson(mMsg, TSendRedPacketAns.class);
        if (cmd == null) {
            return;
        }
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

    /**
     * Opens the list dialog with the packets from the answer; claiming one goes through
     * getRedPacket.
     */
    public void handleGetRedPacketListAns(String mMsg) {
        TGetRedPacketListAns cmd = GsonCatchUtil.fromJson(mMsg, TGetRedPacketListAns.class);
        if (cmd == null) {
            return;
        }
        RedPacketListDialog redPacketListDialog = RedPacketListDialog.newInstance(cmd.List);
        redPacketListDialog.setTheme(R.style.PaddingScreen);
        redPacketListDialog.setGravity(Gravity.CENTER);
        redPacketListDialog.show(getSupportFragmentManager(), "redPacketListDialog");
    }

    /**
     * On success my money is updated and a win line shows the claimed amount; any other code shows
     * a toast.
     */
    private void handleGetHongbaoAns(String mMsg) {
        TGetHongBaoAns cmd = GsonCatchUtil.fromJson(mMsg, TGetHongBaoAns.class);
        if (cmd == null) {
            return;
        }
        if (cmd.ErrorCode == 0) {
            LoginManager.getInst().setUserMoney(cmd.UserMoney);
            TChatItem tChatItem = new TChatItem(TChatType.Chat_win, cmd.UserID, cmd.UserType, cmd.NickName, "抢到了" + cmd.WinMoney + "金币", 0, mChatUserID, mBaseUserInfo.Lever);
            showChatMessage(tChatItem, false);
        } else {
            ToastUtils.shortToast("已领完");
        }
    }
}
