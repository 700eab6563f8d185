/*
 * Binds each live-room page of a paged list: it lays out the room header, the chat list and two
 * video slots, plays each slot's stream with ExoPlayer, and can push the local camera into one
 * slot. Page state is held in adapter fields rather than per holder, so only one page is live at a
 * time, and clear() wipes that state before a new page is bound. The first convert() binds at
 * once; later ones store the holder and poll through mHandler until onSnapChangedPosition reaches
 * it. Playback starts only when setRtmp() supplies the stream base and room id after a bind.
 * startLiveStream() drives camera push, whose connection result flows back through
 * resConnectionListener to OnLiveStreamListener, while gift, reward and like effects animate views
 * of the current page.
 */
package com.video.aodian.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ext.rtmp.RtmpDataSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.video.aodian.R;
import com.video.aodian.dao.GiftDao;
import com.video.aodian.dao.LiveListDao;
import com.video.aodian.dao.RoomPublicMicDao;
import com.video.aodian.dao.TChatItem;
import com.video.aodian.dao.TGive;
import com.video.aodian.dao.TLuckNotify;
import com.video.aodian.dao.TMicA;
import com.video.aodian.dao.TUserStateNotify;
import com.video.aodian.dao.TcUserInfo;
import com.video.aodian.data.DataManager;
import com.video.aodian.event.SelectProfile;
import com.video.aodian.utils.DrawableUtil;
import com.video.aodian.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import me.lake.librestreaming.core.listener.RESConnectionListener;
import me.lake.librestreaming.ws.StreamAVOption;
import me.lake.librestreaming.ws.StreamLiveCameraView;

import org.greenrobot.eventbus.EventBus;

import tim.com.libnetwork.image.CircleTransform;
import tim.com.libnetwork.utils.AnimationUtil;
import tim.com.libnetwork.utils.ResolutionUtil;

/**
 * Items are LiveListDao rooms. The three listeners set through OnclickListenerItem,
 * OnRefreshDefualtId and OnLiveStreamListener are called without null checks, so they must be
 * registered before pages are clicked, mic state is refreshed or a push starts.
 */
public class PlayVideoAdapter extends BaseQuickAdapter<LiveListDao, BaseViewHolder> {
    /**
     * Views of the currently bound page; clear() nulls them, so callbacks that run after a page
     * change check for null first.
     */
    ImageView imgLike;
    TextView txtLike;
    RecyclerView recyclerViewChat;
    RelativeLayout roomRootLayout;
    ChatAdapter adapterChat;
    StreamLiveCameraView mLiveCameraView;
    RelativeLayout liveStreamView;
    View rootLive;

    /**
     * Holder and item waiting for mCheckingRunnable; each deferred convert() overwrites them, so
     * only the latest pending page is ever bound.
     */
    BaseViewHolder helper;
    LiveListDao item;

    // 0:1个公麦、1：两个公麦
    int videoStyle = 0;

    /**
     * Two entries after initVideo(), entry i feeding player slot i; empty between clear() and
     * setRtmp().
     */
    public List<RoomPublicMicDao> roomPublicMicDaoList = new ArrayList<>();
    /**
     * Cover views shown over a slot while no user is on that mic; a bind adds one, for slot 0.
     */
    List<View> viewDefualt = new ArrayList<>();
    /**
     * Parallel to players: players.get(i) renders into playerViews.get(i), but players stays empty
     * until initVideo() runs.
     */
    List<PlayerView> playerViews = new ArrayList<>();
    List<ExoPlayer> players = new ArrayList<>();
    List<TChatItem> dataChat = new ArrayList<>();
    /**
     * -1 until the first convert(), then 0; it only tells the first bind apart from later ones.
     */
    int lastPosition = -1;
    int currentPosition = -1;
    /**
     * Set from outside when the pager settles; mCheckingRunnable binds the pending holder once its
     * layout position equals this value.
     */
    public int onSnapChangedPosition = -1;
    String logo = "";
    Integer mRoomID = 0;

    /**
     * Slot containers in order: index 0 holds the main player, index 1 the small one;
     * createLiveView() adds the camera preview into one of them.
     */
    List<RelativeLayout> playerViewRootList = new ArrayList<>();
    OnclickListenerItem itemClick;
    OnRefreshDefualtId listenerRefresh;

    /**
     * Index into playerViewRootList of the slot holding rootLive, or -1 when no preview is
     * attached.
     */
    private int isStreamPosition = -1;
    /**
     * True only after the push connection opened with result 0; it gates teardown in
     * setLiveDestory() and camera swapping.
     */
    private boolean isStream = false;

    /**
     * Base of every stream path built in initVideo(); set together with mRoomID by setRtmp().
     */
    String ProxyRtmp;
    private String rtmpUrl;
    private StreamAVOption streamAVOption;
    OnLiveStreamListener liveStreamListener;

    private boolean isRefreshPlay = false;

    /**
     * Screen size passed at construction; screenWidth narrows the chat list and sets how far
     * reward banners slide.
     */
    int screenWidth;
    int screenHeight;

    public PlayVideoAdapter(int layoutResId, List<LiveListDao> data, int screenWidth, int screenHeight) {
        super(layoutResId, data);
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    /**
     * Toggles play-when-ready on every created player; pausing this way keeps them prepared, so
     * resuming needs no new setup.
     */
    public void setplayers(boolean isStart) {
        for (ExoPlayer player : players) {
            player.setPlayWhenReady(isStart);
        }
    }

    /**
     * Stops a running push and releases every player before dropping it, then resets the page,
     * chat and stream fields so the next bound page starts empty.
     */
    public void clear() {
        // Runs before the lists are emptied because it removes the preview from playerViewRootList
        // and restores volume through players.
        setLiveDestory();
        for (ExoPlayer player : players) {
            player.release();
        }
        playerViews.clear();
        dataChat.clear();
        players.clear();
        viewDefualt.clear();
        roomPublicMicDaoList.clear();
        playerViewRootList.clear();
        videoStyle = 0;
        imgLike = null;
        txtLike = null;
        adapterChat = null;
        roomRootLayout = null;
        recyclerViewChat = null;

        mLiveCameraView = null;
        liveStreamView = null;
        rootLive = null;
        rtmpUrl = "";
        streamAVOption = null;

        isRefreshPlay = false;

        ProxyRtmp = null;
        mRoomID = 0;
        logo = "";
    }

    /**
     * Releases players and drops the slot and cover lists, but unlike clear() it keeps chat data,
     * like views, playerViewRootList and any running push.
     */
    public void clearView() {
        for (ExoPlayer player : players) {
            player.release();
        }
        playerViews.clear();
        players.clear();
        viewDefualt.clear();
        roomPublicMicDaoList.clear();
        roomRootLayout = null;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListDao item) {
        // Only the very first bind happens immediately; later binds wait until the snap position
        // matches, so a page bound ahead of display does not take over the shared page fields.
        if (lastPosition == -1) {
            onBindViewHolderP(helper, item);
            lastPosition = 0;
        } else {
            Log.e("onPageRelease:helperstart", helper.getLayoutPosition() + "");
            this.helper = helper;
            this.item = item;
            currentPosition = helper.getLayoutPosition();
            // Posting while a check is still queued adds a second copy of the same runnable; both
            // read the latest helper and item, and the removeCallbacks on a match drops any copy
            // still queued.
            mHandler.post(mCheckingRunnable);
        }
    }

    /**
     * Builds a page: resets state, finds the logo, sizes and fills the chat, header and video
     * slots, applies mic covers, and wires the buttons. Players are not created here; setRtmp()
     * must follow.
     */
    private void onBindViewHolderP(BaseViewHolder helper, LiveListDao item) {
        Log.e("onPageRelease:helper", helper.getLayoutPosition() + "");

        // Pixel size of the small slot; it also narrows the chat, e.g. a 1080 px wide screen
        // leaves 1080 - 240 * 1.2 = 792 px for the chat list.
        int play2Width = 240;
        int play2Height = 426;

        // clear() wipes all page state, including the players of the previous page, before this
        // page's values and views are set.
        clear();
        // Takes the logo of the first DataManager.mVideolist entry with the same room id; logo
        // stays "" from clear() when none matches.
        for (LiveListDao listDao : DataManager.mVideolist) {
            if (Objects.equals(listDao.getRoomid(), item.getRoomid())) {
                logo = listDao.getLogo();
                break;
            }
        }

        // Copied so showReward() can tell how many player children sit in roomRootLayout.
        videoStyle = item.videoStyle;
        recyclerViewChat = (RecyclerView) helper.getView(R.id.recyclerview_chat);
        imgLike = (ImageView) helper.getView(R.id.img_like);
        txtLike = (TextView) helper.getView(R.id.txt_like);
        RelativeLayout.LayoutParams paramsChat = new RelativeLayout.LayoutParams(
                (int) (screenWidth - (play2Width * 1.2)), ResolutionUtil.dip2px(mContext, 200));
        paramsChat.setMargins(
                0,
                0,
                0,
                ResolutionUtil.dip2px(mContext, 40));
        paramsChat.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        recyclerViewChat.setLayoutParams(paramsChat);
        initChatRv(recyclerViewChat, item);

        helper.setText(R.id.live_room_id, "ID:" + item.getRoomid());
        helper.setText(R.id.live_room_name, item.getRoomname());
        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation(new CenterCrop(), new CircleTransform(mContext)))
                .placeholder(R.mipmap.logo)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mContext).load(item.getLogo()).apply(options).into((ImageView) helper.getView(R.id.live_room_logo));

        roomRootLayout = (RelativeLayout) helper.getView(R.id.live_room_video);

        // Inserted at index 0 below, so the video layout is drawn beneath every banner added to
        // roomRootLayout later.
        RelativeLayout rootView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_playview_type_one, null);
        RelativeLayout playerView1Root = (RelativeLayout) rootView.findViewById(R.id.live_room_video_1);
        PlayerView playerView1 = (PlayerView) rootView.findViewById(R.id.play_view_1);
        View viewBg = rootView.findViewById(R.id.ll_defualt_back_1);
        ImageView imgBg = (ImageView) rootView.findViewById(R.id.img_defualt_back_1);

        RelativeLayout playerView2Root = (RelativeLayout) rootView.findViewById(R.id.live_room_video_2);
        PlayerView playerView2 = (PlayerView) rootView.findViewById(R.id.play_view_2);
        // The small slot is pinned to the end edge, 20 px from it and 118 dp above the bottom.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(play2Width, play2Height);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        params.setMargins(0, 0, 20, ResolutionUtil.dip2px(mContext, 118));
        playerView2Root.setLayoutParams(params);

        // nextInt(5) yields 0 to 4, picking one of five mipmaps named play_default_0 to
        // play_default_4 as the cover picture.
        Random random = new Random();
        int randomNumber = random.nextInt(5);
        imgBg.setBackgroundResource(getDrawableID(mContext, ("play_default_" + randomNumber)));

        roomRootLayout.addView(rootView, 0);

        // Order sets the slot index used everywhere else: 0 is the main player, 1 the small one.
        playerViews.add(playerView1);
        playerViews.add(playerView2);

        viewDefualt.add(viewBg);

        playerViewRootList.add(playerView1Root);
        playerViewRootList.add(playerView2Root);

        // roomPublicMicDaoList is still empty here after clear(), so this pass only sets the cover
        // and small-slot visibility; the mic user copy and refresh call are skipped.
        operateDefualtBack();
        // Each button reports a fixed type code plus the holder's layout position at click time,
        // read then rather than at bind time.
        helper.getView(R.id.ll_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClick.click(4, helper.getLayoutPosition());
            }
        });

        helper.getView(R.id.ll_user_rank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClick.click(0, helper.getLayoutPosition());
            }
        });

        helper.getView(R.id.ll_gift).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClick.click(1, helper.getLayoutPosition());
            }
        });

        helper.getView(R.id.room_iv_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClick.click(2, helper.getLayoutPosition());
            }
        });

        helper.getView(R.id.ll_mic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClick.click(3, helper.getLayoutPosition());
            }
        });
        helper.getView(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClick.click(5, helper.getLayoutPosition());
            }
        });
        helper.getView(R.id.ll_more_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClick.click(6, helper.getLayoutPosition());
            }
        });

        helper.getView(R.id.ll_red_pack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClick.click(7, helper.getLayoutPosition());
            }
        });

        helper.getView(R.id.btn_red_pack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClick.click(8, helper.getLayoutPosition());
            }
        });

        helper.getView(R.id.btn_treasure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClick.click(9, helper.getLayoutPosition());
            }
        });
    }

    /**
     * Must follow a page bind, since initVideo() attaches players to the playerViews that the bind
     * created.
     */
    public void setRtmp(String ProxyRtmp, int mRoomID) {
        this.ProxyRtmp = ProxyRtmp;
        this.mRoomID = mRoomID;
        initVideo();
    }

    /**
     * Builds two mic entries and starts one player per slot. Paths append the room id and a mic
     * number, e.g. base "B" and room 12 give "B-12-0" and "B-12-1" for entry 0 and "B-12-2" and
     * "B-12-3" for entry 1; showIndex picks which path of the pair is played.
     */
    public void initVideo() {
        roomPublicMicDaoList.clear();
        for (int i = 0; i < 2; i++) {
            String micPath1 = ProxyRtmp + "-" + mRoomID + "-" + (i * 2);
            String micPath2 = ProxyRtmp + "-" + mRoomID + "-" + (i * 2 + 1);
            roomPublicMicDaoList.add(new RoomPublicMicDao(micPath1, micPath2, i));
        }

        io.vov.vitamio.utils.Log.e("onPageRelease:playerViews" + playerViews.size(), "");
        for (int i = 0; i < playerViews.size(); i++) {
            if (roomPublicMicDaoList.size() < i) {
                return;
            }
            RoomPublicMicDao roomPublicMicDao = roomPublicMicDaoList.get(i);
            String path = "";
            if (roomPublicMicDao.showIndex == 1) {
                path = roomPublicMicDao.micPath1;
            } else {
                path = roomPublicMicDao.micPath2;
            }

            // Both factories are created per slot, but only one is used: paths starting with
            // "rtmp" go through the RTMP extension, others through the default HTTP/file source.
            RtmpDataSource.Factory rtmpDataSourceFactory = new RtmpDataSource.Factory();
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(mContext, Util.getUserAgent(
                    mContext, "AodianVideo"));

            // One new player per slot; adding it to players is what lets clear() and clearView()
            // release it later.
            ExoPlayer player = new ExoPlayer.Builder(mContext).build();
            playerViews.get(i).setPlayer(player);

            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(path));
            MediaSource mediaSource = new ProgressiveMediaSource.Factory(path.startsWith("rtmp") ? rtmpDataSourceFactory : dataSourceFactory)
                    .createMediaSource(mediaItem);

            player.setMediaSource(mediaSource);
            // prepare() then play() starts buffering and playback right away; setplayers(false)
            // can pause it afterwards.
            player.prepare();
            player.play();
            players.add(player);
        }
    }

    /**
     * dataChat is the chat adapter's backing list, emptied so each page starts with no messages;
     * addMessage() appends to the same list.
     */
    void initChatRv(RecyclerView recyclerViewChat, LiveListDao listDao) {
        dataChat.clear();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerViewChat.setLayoutManager(manager);
        adapterChat = new ChatAdapter(R.layout.adapter_chat_message, dataChat);
        adapterChat.openLoadAnimation();

        //适配器绑定RecyclerView,数据上屏
        adapterChat.bindToRecyclerView(recyclerViewChat);
        // A tapped user id is matched against DataManager.mUserlist and the first match posted as
        // SelectProfile; no event is posted when the id is not found.
        adapterChat.OnclickListenerItem(new ChatAdapter.OnclickListenerItem() {
            @Override
            public void click(int UserID) {
                for (TcUserInfo data : DataManager.mUserlist) {
                    if (UserID == data.base.UserID) {
                        EventBus.getDefault().post(new SelectProfile(data));
                        break;
                    }
                }
            }
        });
    }

    /**
     * Dropped silently before any page is bound; otherwise appends, notifies only the new row, and
     * scrolls so the newest message shows.
     */
    public void addMessage(TChatItem item) {
        if (adapterChat == null) {
            return;
        }
        io.vov.vitamio.utils.Log.e("PlayVideoAdapter:addMessage", "");
        dataChat.add(item);
        adapterChat.notifyItemInserted(dataChat.size() - 1);
        recyclerViewChat.scrollToPosition(adapterChat.getItemCount() - 1);
    }

    /**
     * Shrinks the icon in 100 ms and the text in 200 ms; when the text shrink ends, the text is
     * hidden and the icon shown and grown back to full size over 200 ms.
     */
    public void sendLike() {
        AnimationUtil animImg = new AnimationUtil();
        animImg.setView(imgLike)
                .setType(AnimationUtil.AnimationType.SCALEX, 0)
                .setType(AnimationUtil.AnimationType.SCALEY, 0)
                .setDuration(100)
                .build();

        AnimationUtil animTxt = new AnimationUtil();
        animTxt.setAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The page may have been cleared while the animation ran, leaving the view fields
                // null.
                if (txtLike == null) return;
                txtLike.setVisibility(View.GONE);
                imgLike.setVisibility(View.VISIBLE);

                AnimationUtil animImg = new AnimationUtil();
                animImg.setView(imgLike)
                        .setType(AnimationUtil.AnimationType.SCALEX, 1)
                        .setType(AnimationUtil.AnimationType.SCALEY, 1)
                        .setDuration(200)
                        .build();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animTxt.setView(txtLike)
                .setType(AnimationUtil.AnimationType.SCALEX, 0)
                .setType(AnimationUtil.AnimationType.SCALEY, 0)
                .setDuration(200)
                .build();
    }

    /**
     * Mirror of sendLike(): the text shrinks fast, and after the icon's 200 ms shrink the text
     * returns in place of the icon.
     */
    public void sendUnLike() {
        AnimationUtil animTxt = new AnimationUtil();
        animTxt.setView(txtLike)
                .setType(AnimationUtil.AnimationType.SCALEX, 0)
                .setType(AnimationUtil.AnimationType.SCALEY, 0)
                .setDuration(100)
                .build();

        AnimationUtil animImg = new AnimationUtil();
        animImg.setAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (imgLike == null) return;
                imgLike.setVisibility(View.GONE);
                txtLike.setVisibility(View.VISIBLE);

                AnimationUtil animTxt = new AnimationUtil();
                animTxt.setView(txtLike)
                        .setType(AnimationUtil.AnimationType.SCALEX, 1)
                        .setType(AnimationUtil.AnimationType.SCALEY, 1)
                        .setDuration(200)
                        .build();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animImg.setView(imgLike)
                .setType(AnimationUtil.AnimationType.SCALEX, 0)
                .setType(AnimationUtil.AnimationType.SCALEY, 0)
                .setDuration(200)
                .build();
    }

    /**
     * Gift banner: 280 dp wide, placed fully off the left edge by a negative start margin equal to
     * its width, 4 * 40 dp + 40 px from the top. It slides right by its own width over 300 ms,
     * stays put while fading from alpha 1 to 0 over 1500 ms, then is removed. roomRootLayout is
     * used unchecked, so a page must be bound.
     */
    public void showGiftAnim(TGive tGive, String mNickName, int mHeadIndex) {
        int marginValue = ResolutionUtil.dip2px(mContext, 280);
        int yAxisConstant = ResolutionUtil.dip2px(mContext, 10);
        int chatViewBottom = ResolutionUtil.dip2px(mContext, 40);
        View layoutGift = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_gitf, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(marginValue, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_START);
        params.setMargins(-marginValue, (chatViewBottom * 4) + 40, 0, 0);
        layoutGift.setLayoutParams(params);
        roomRootLayout.addView(layoutGift);
        TextView tvNickName = layoutGift.findViewById(R.id.tv_nickname);
        TextView tvDNickName = layoutGift.findViewById(R.id.tv_d_nickname);
        TextView tvAmount = layoutGift.findViewById(R.id.tv_amount);
        TextView tvGift = layoutGift.findViewById(R.id.tv_gift);
        ImageView imgGift = layoutGift.findViewById(R.id.img_gift);
        ImageView avatar = layoutGift.findViewById(R.id.avatar);
        tvAmount.setText(tGive.Count + "个");
        tvNickName.setText(mNickName);
        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation<>(new CenterCrop()))
                .placeholder(R.mipmap.logo)
                .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(60)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The sender's avatar is a drawable looked up by a name built from mHeadIndex.
        Glide.with(mContext).load(DrawableUtil.getDrawable(mContext, ("h_" + mHeadIndex + "_3"))).apply(options).into(avatar);

        // The receiver's nickname comes from the first user with the target id; if none matches,
        // the text from the layout stays.
        for (TcUserInfo userInfo : DataManager.mUserlist) {
            if (userInfo.base.UserID == tGive.TargetUserID) {
                tvDNickName.setText(userInfo.base.NickName);
                break;
            }
        }
        for (GiftDao giftDao : DataManager.mGiftList) {
            if (giftDao.getGiftid() == tGive.GiftID) {
                tvGift.setText(giftDao.giftname);
                RequestOptions optionsGift = new RequestOptions()
                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(20)))
                        .placeholder(R.mipmap.logo)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                // The gift picture name adds 100 to the gift id, e.g. gift id 5 loads "gift105".
                Glide.with(mContext).load(DrawableUtil.getDrawable(mContext, "gift" + (giftDao.giftid + 100))).apply(optionsGift).into(imgGift);
                break;
            }
        }

        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(layoutGift,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, marginValue),
                PropertyValuesHolder.ofFloat(View.ALPHA, 1, 1));
        animator.setDuration(300);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ObjectAnimator animator2 = ObjectAnimator.ofPropertyValuesHolder(layoutGift,
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_X, marginValue),
                        PropertyValuesHolder.ofFloat(View.ALPHA, 1, 0));
                animator2.setDuration(1500);
                animator2.start();
                animator2.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Checked because clear() may null the layout during the 1.8 s of
                        // animation.
                        if (roomRootLayout != null) {
                            roomRootLayout.removeView(layoutGift);
                        }
                    }
                });
            }
        });
    }

    /**
     * Reward banner, shown only when a page is bound, roomRootLayout has at most 12 children and
     * the multiplier Bei exceeds 500.
     */
    public void showReward(TLuckNotify tLuckNotify) {
        if (roomRootLayout == null) {
            return;
        }
        if (roomRootLayout.getChildCount() > 12) {
            return;
        }
        if (tLuckNotify.Bei <= 500) {
            return;
        }

        // Child count minus player views, mod 3, picks one of three rows 40 dp apart; e.g. 3
        // children with videoStyle 0 give (3 - 1) % 3 = 2, so 80 dp + 30 px from the top. A
        // videoStyle other than 0 or 1 counts no player views.
        int playViewCount = 0;
        if (videoStyle == 0) {
            playViewCount = 1;
        } else if (videoStyle == 1) {
            playViewCount = 2;
        }
        int indexY = (roomRootLayout.getChildCount() - playViewCount) % 3;
        int marginTopValue = ResolutionUtil.dip2px(mContext, 40);
        int marginValue = ResolutionUtil.dip2px(mContext, 260);
        marginTopValue = indexY * marginTopValue;

        View layoutReward = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_reward, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(marginValue, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        // A negative end margin equal to the banner width places it just past the right edge
        // before it slides in.
        params.setMargins(0, marginTopValue + 30, -marginValue, 0);
        layoutReward.setLayoutParams(params);

        roomRootLayout.addView(layoutReward);

        TextView tvNickName = layoutReward.findViewById(R.id.tv_nickname);
        TextView tvGift = layoutReward.findViewById(R.id.tv_gift);
        TextView tvMultiple = layoutReward.findViewById(R.id.tv_multiple);
        ImageView avatar = layoutReward.findViewById(R.id.avatar);
        tvNickName.setText(tLuckNotify.NickName);
        for (TcUserInfo userInfo : DataManager.mUserlist) {
            if (userInfo.base.UserID == tLuckNotify.UserID) {
                RequestOptions options = new RequestOptions()
                        .transform(new MultiTransformation<>(new CenterCrop()))
                        .placeholder(R.mipmap.logo)
                        .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(60)))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                Glide.with(mContext).load(DrawableUtil.getDrawable(mContext, ("h_" + userInfo.base.HeaderIndex + "_3"))).apply(options).into(avatar);
                break;
            }
        }
        for (GiftDao giftDao : DataManager.mGiftList) {
            if (giftDao.getGiftid() == tLuckNotify.GiftID) {
                tvGift.setText(giftDao.giftname);
                break;
            }
        }

        tvMultiple.setText("" + tLuckNotify.Bei);


        // Slides left by the screen width over 2 s; the second animator targets the same value, so
        // it holds still for another 2 s before the banner is removed.
        ObjectAnimator animator = ObjectAnimator.ofFloat(layoutReward, "translationX", -screenWidth);
        animator.setDuration(2000);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(layoutReward, "translationX", -screenWidth);
                animator2.setDuration(2000);
                animator2.start();
                animator2.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (roomRootLayout == null) return;
                        roomRootLayout.removeView(layoutReward);
                    }
                });
            }
        });
    }

    public boolean liveIsStreaming() {
        return isStream;
    }

    /**
     * Created with no looper argument, so it posts to the thread that constructed the adapter.
     */
    private Handler mHandler = new Handler();
    public Runnable mCheckingRunnable = new Runnable() {
        @Override
        public void run() {
            // On a match, pending copies are dropped and the page bound; otherwise it checks again
            // in 500 ms and keeps polling for as long as the positions differ.
            if (helper.getLayoutPosition() == onSnapChangedPosition) {
                mHandler.removeCallbacks(mCheckingRunnable);
                onBindViewHolderP(helper, item);
            } else {
                mHandler.postDelayed(this, 500);
            }
        }
    };

    /**
     * Needs createLiveView() to have run first; liveStreamView is null otherwise.
     */
    public void setLiveStreamViewVisible() {
        liveStreamView.setVisibility(View.VISIBLE);
    }

    /**
     * Acts only while a push is live: stops and destroys the camera stream, removes the preview
     * from its slot, restores full volume on the players and reports false.
     */
    public void setLiveDestory() {
        if (isStream) {
            mLiveCameraView.stopStreaming();
            mLiveCameraView.destroy();
            mLiveCameraView.clearPreviewTextureView();

            isStream = false;

            playerViewRootList.get(isStreamPosition).removeView(rootLive);
            isStreamPosition = -1;
            for (int i = 0; i < playerViews.size(); i++) {
                players.get(i).setVolume(1);
            }
            liveStreamListener.listener(false);
        }
    }

    public void swapCamera() {
        if (isStream) {
            mLiveCameraView.swapCamera();
        } else {
            ToastUtils.shortToast("您未开启使用摄像头");
        }
    }

    /**
     * MicState 0 ends any push; 2 and 3 start one when none is running, into slot 0 with suffix 0
     * or slot 1 with suffix 2 appended to url, e.g. "X-" becomes "X-0"; values 4 to 8 pass the
     * range check but start nothing.
     */
    public void startLiveStream(TUserStateNotify cmd, String url, int firstItemPosition, String ProxyRtmp, int mRoomID) {
        if (cmd.Online.MicState == 0) {
            // 停止连麦
            setLiveDestory();
        } else if (cmd.Online.MicState < 9 && cmd.Online.MicState > 1) {
            if (isStream) {
                return;
            }
            if (cmd.Online.MicState == 2) {
                createLiveView(0, false);
                rtmpUrl = url + 0;
                initLiveConfig(0);
            } else if (cmd.Online.MicState == 3) {
                createLiveView(1, true);
                rtmpUrl = url + 2;
                initLiveConfig(1);
            }
        }
    }

    void switchVideoStyle() {

    }

    /**
     * Requires both slot containers from a bind; inflates a fresh preview, adds it into the chosen
     * slot and records that slot in isStreamPosition.
     */
    public void createLiveView(int position, boolean isPrivate) {
        if (playerViewRootList.size() < 2) return;
        rootLive = LayoutInflater.from(mContext).inflate(R.layout.item_stream_live, null);
        liveStreamView = (RelativeLayout) rootLive.findViewById(R.id.live_stream_previewview);
        mLiveCameraView = (StreamLiveCameraView) rootLive.findViewById(R.id.stream_previewView);

        RelativeLayout rootView = playerViewRootList.get(position);
        rootView.addView(rootLive);
        isStreamPosition = position;
    }

    /**
     * Configures 1280x720 preview and output for rtmpUrl, then starts pushing and mutes the same
     * slot's player. isStream is still false here; it turns true only when the connection callback
     * reports 0.
     */
    public void initLiveConfig(int position) {
        streamAVOption = new StreamAVOption();
        streamAVOption.streamUrl = rtmpUrl;
        streamAVOption.previewHeight = 720;
        streamAVOption.previewWidth = 1280;
        streamAVOption.videoHeight = 720;
        streamAVOption.videoWidth = 1280;
        mLiveCameraView.init(mContext, streamAVOption);
        mLiveCameraView.addStreamStateListener(resConnectionListener);
        if (!isStream) {
            mLiveCameraView.startStreaming(rtmpUrl);
            setVolumeClose(position);
        }
    }

    /**
     * Guarded on playerViews size, so the player at that index is muted only when the slot exists.
     */
    void setVolumeClose(int position) {
        if (playerViews.size() > position) {
            players.get(position).setVolume(0);
        }
    }

    /**
     * Receives push connection events; the open result sets isStream and is passed to
     * liveStreamListener.
     */
    RESConnectionListener resConnectionListener = new RESConnectionListener() {
        @Override
        public void onOpenConnectionResult(int result) {
            Log.i(TAG, "打开推流连接 状态：" + result + " 推流地址：" + rtmpUrl);
            // Only result 0 (connected) marks streaming active; the listener hears either way.
            isStream = result == 0;
            liveStreamListener.listener(isStream);
        }

        @Override
        public void onWriteError(int errno) {
            Log.i(TAG, "推流出错,请尝试重连");
        }

        // Resets only the flags; the preview view and player volumes are left as they are.
        @Override
        public void onCloseConnectionResult(int result) {
            Log.i(TAG, "关闭推流连接 状态：" + result);
            isStream = false;
            isStreamPosition = -1;
        }
    };

    /**
     * Applies DataManager.mMicPubliclist to the page: entry 0 decides the main slot cover and
     * copies that user's id and name into mic entry 0, then calls refresh; entry 2 decides whether
     * the small slot is visible. Other entries are ignored.
     */
    public void operateDefualtBack() {
        for (int i = 0; i < DataManager.mMicPubliclist.size(); i++) {
            TMicA micA = DataManager.mMicPubliclist.get(i);
            if (i == 0) {
                if (viewDefualt.size() >= 1) {
                    if (micA.UserID != 0) {
                        for (TcUserInfo data : DataManager.mUserlist) {
                            if (micA.UserID == data.base.UserID) {
                                if (roomPublicMicDaoList.size() > 0) {
                                    roomPublicMicDaoList.get(0).setUserId(data.base.getUserID());
                                    roomPublicMicDaoList.get(0).setUserName(data.base.NickName);
                                    listenerRefresh.refresh();
                                }
                                break;
                            }
                        }

                        // The cover is captured as a local, so it is hidden 500 ms later even if
                        // the lists are cleared in between.
                        Handler handler = new Handler();
                        int delayMillis = 500;
                        final View cover = viewDefualt.get(i);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                cover.setVisibility(View.GONE);
                            }
                        }, delayMillis);
                    } else {
                        viewDefualt.get(i).setVisibility(View.VISIBLE);
                    }
                }
            } else if (i == 2) {
                if (playerViewRootList.size() >= 2) {
                    if (micA.UserID == 0) {
                        playerViewRootList.get(1).setVisibility(View.GONE);
                    } else {
                        playerViewRootList.get(1).setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * getIdentifier returns 0 for an unknown name rather than throwing, so the logo fallback
     * applies only when the lookup itself raises.
     */
    public int getDrawableID(Context context, String name) {
        try {
            Resources res = context.getResources();
            return res.getIdentifier(name, "mipmap", context.getPackageName());
        } catch (Exception e) {
            return R.mipmap.logo;
        }
    }

    /**
     * Registers the button handler; type codes 0 to 9 are assigned in onBindViewHolderP().
     */
    public void OnclickListenerItem(OnclickListenerItem itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Registers the callback run after operateDefualtBack() copies a mic user into
     * roomPublicMicDaoList.
     */
    public void OnRefreshDefualtId(OnRefreshDefualtId listenerRefresh) {
        this.listenerRefresh = listenerRefresh;
    }

    /**
     * Registers the push listener, told true or false on connection open and false on teardown.
     */
    public void OnLiveStreamListener(OnLiveStreamListener liveStreamListener) {
        this.liveStreamListener = liveStreamListener;
    }

    public interface OnRefreshDefualtId {
        void refresh();
    }

    public interface OnclickListenerItem {
        void click(int type, int position);
    }

    public interface OnLiveStreamListener {
        void listener(boolean isStream);
    }
}
