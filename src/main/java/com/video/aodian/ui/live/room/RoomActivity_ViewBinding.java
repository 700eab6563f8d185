/*
 * Binds the room screen's views from a layout root onto fields of a RoomActivity and wires every
 * clickable control to the activity's single onClickEvent method. The constructor looks up each
 * id, casting where a specific type is needed, and groups the per-player views (slots 1 to 3 plus
 * a private slot) into lists. unbind reverses this by nulling the activity's fields and detaching
 * every listener. The binding keeps its own reference to each clicked view only so unbind can
 * later remove that view's listener. unbind may run only once per instance.
 */
package com.video.aodian.ui.live.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.opensource.svgaplayer.SVGAImageView;
import com.video.aodian.R;
import com.video.aodian.view.NestedViewPager;

public class RoomActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set by the constructor and cleared at the start of
   * unbind, which uses null here to detect a second unbind call.
   */
  private RoomActivity target;

  /**
   * References to the 22 views that get click listeners. They are kept only so unbind can call
   * setOnClickListener(null) on each, since most of them (ll_back, ll_gift and others) have no
   * matching activity field.
   */
  private View videoPrivateView;

  private View redPackView;

  private View llLikeView;

  private View treasureView;

  private View llBackView;

  private View llUserRankView;

  private View llMoreVideoView;

  private View roomIvChatView;

  private View llGiftView;

  private View llMoreView;

  private View llVolume1View;

  private View llVolume2View;

  private View llVolume3View;

  private View llVolumePrivateView;

  private View llRedPackView;

  private View llChange1View;

  private View llChange2View;

  private View llChange3View;

  private View llMicView;

  private View liveRoomVideo1View;

  private View liveRoomVideo2View;

  private View liveRoomVideo3View;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole window. The
   * activity's content view must already be set, otherwise the first required lookup finds nothing
   * and throws.
   */
  public RoomActivity_ViewBinding(RoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Throws IllegalStateException at the first required id missing from source, or at any view
   * whose class does not match the requested type, leaving the activity partly bound. The quoted
   * description names the field or method in that exception's message.
   */
  public RoomActivity_ViewBinding(final RoomActivity target, View source) {
    this.target = target;

    View view;
    // play_view is bound here as a plain View and again below as the first PlayerView in
    // playerViews, so both fields point to the same object.
    target.playView = Utils.findRequiredView(source, R.id.play_view, "field 'playView'");
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.rv_room_chat_tab, "field 'mTabView'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_chat_pager, "field 'viewPager'", NestedViewPager.class);
    target.roomLogoView = Utils.findRequiredViewAsType(source, R.id.live_room_logo, "field 'roomLogoView'", ImageView.class);
    target.roomIdView = Utils.findRequiredViewAsType(source, R.id.live_room_id, "field 'roomIdView'", TextView.class);
    target.roomNameView = Utils.findRequiredViewAsType(source, R.id.live_room_name, "field 'roomNameView'", TextView.class);
    target.txtLike = Utils.findRequiredViewAsType(source, R.id.txt_like, "field 'txtLike'", TextView.class);
    target.rootMarquee = Utils.findRequiredViewAsType(source, R.id.root_marquee, "field 'rootMarquee'", RelativeLayout.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'imgLike'", ImageView.class);
    target.roomRoot = Utils.findRequiredViewAsType(source, R.id.live_room_video, "field 'roomRoot'", RelativeLayout.class);
    // For a view that is both a field and a click target, the view is found once, cast to the
    // field's type, stored for unbind and then given a listener.
    view = Utils.findRequiredView(source, R.id.live_room_video_private, "field 'videoPrivateView' and method 'onClickEvent'");
    target.videoPrivateView = Utils.castView(view, R.id.live_room_video_private, "field 'videoPrivateView'", RelativeLayout.class);
    videoPrivateView = view;
    // Each listener captures the final target and forwards the tapped view to target.onClickEvent.
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // its posted re-enable step runs, so a quick double tap reaches onClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.svgaImage, "field 'svgaImageView'", SVGAImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_red_pack, "field 'redPack' and method 'onClickEvent'");
    target.redPack = view;
    redPackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_treasure, "field 'treasure' and method 'onClickEvent'");
    target.treasure = view;
    treasureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // From here on the clickable views have no activity field, so the binding's own reference is
    // the only one kept.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClickEvent'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.room_iv_chat, "method 'onClickEvent'");
    roomIvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like, "method 'onClickEvent'");
    llLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_rank, "method 'onClickEvent'");
    llUserRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_video, "method 'onClickEvent'");
    llMoreVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gift, "method 'onClickEvent'");
    llGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onClickEvent'");
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_red_pack, "method 'onClickEvent'");
    llRedPackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_volume_1, "method 'onClickEvent'");
    llVolume1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_volume_2, "method 'onClickEvent'");
    llVolume2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_volume_3, "method 'onClickEvent'");
    llVolume3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_volume_private, "method 'onClickEvent'");
    llVolumePrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // ll_change_1 to ll_change_3 get click listeners here and are also collected below, in the
    // same order, into viewChangeList.
    view = Utils.findRequiredView(source, R.id.ll_change_1, "method 'onClickEvent'");
    llChange1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_2, "method 'onClickEvent'");
    llChange2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_3, "method 'onClickEvent'");
    llChange3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mic, "method 'onClickEvent'");
    llMicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // live_room_video_1 to _3 get click listeners here. They are looked up again below as
    // RelativeLayouts for playerViewRoots, and the last two are also used for playerViewSub.
    view = Utils.findRequiredView(source, R.id.live_room_video_1, "method 'onClickEvent'");
    liveRoomVideo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_room_video_2, "method 'onClickEvent'");
    liveRoomVideo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_room_video_3, "method 'onClickEvent'");
    liveRoomVideo3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // Index order matters here. playerViews, imgPlayerVolume, tvPlayerName and viewDefualt all run
    // slot 1, slot 2, slot 3, then the private slot, so index i in one list matches index i in the
    // others. For example, index 3 is play_view_private with img_volume_private and
    // tv_nickname_private. Each lookup is required and throws rather than returning null, so
    // listFilteringNull drops nothing and each list keeps its full length.
    target.playerViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.play_view, "field 'playerViews'", PlayerView.class), 
        Utils.findRequiredViewAsType(source, R.id.play_view_2, "field 'playerViews'", PlayerView.class), 
        Utils.findRequiredViewAsType(source, R.id.play_view_3, "field 'playerViews'", PlayerView.class), 
        Utils.findRequiredViewAsType(source, R.id.play_view_private, "field 'playerViews'", PlayerView.class));
    // playerViewRoots holds only the three numbered containers and has no private entry.
    target.playerViewRoots = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.live_room_video_1, "field 'playerViewRoots'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.live_room_video_2, "field 'playerViewRoots'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.live_room_video_3, "field 'playerViewRoots'", RelativeLayout.class));
    // playerViewSub shares indexes 1 and 2 with playerViewRoots (video_2 and video_3). At index 0
    // it puts the private container, where playerViewRoots has video_1.
    target.playerViewSub = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.live_room_video_private, "field 'playerViewSub'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.live_room_video_2, "field 'playerViewSub'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.live_room_video_3, "field 'playerViewSub'", RelativeLayout.class));
    target.imgPlayerVolume = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.img_volume_1, "field 'imgPlayerVolume'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_volume_2, "field 'imgPlayerVolume'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_volume_3, "field 'imgPlayerVolume'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_volume_private, "field 'imgPlayerVolume'", ImageView.class));
    target.tvPlayerName = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_nickname_1, "field 'tvPlayerName'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_nickname_2, "field 'tvPlayerName'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_nickname_3, "field 'tvPlayerName'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_nickname_private, "field 'tvPlayerName'", TextView.class));
    target.viewChangeList = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.ll_change_1, "field 'viewChangeList'"), 
        Utils.findRequiredView(source, R.id.ll_change_2, "field 'viewChangeList'"), 
        Utils.findRequiredView(source, R.id.ll_change_3, "field 'viewChangeList'"));
    target.viewDefualt = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.ll_defualt_back_1, "field 'viewDefualt'"), 
        Utils.findRequiredView(source, R.id.ll_defualt_back_2, "field 'viewDefualt'"), 
        Utils.findRequiredView(source, R.id.ll_defualt_back_3, "field 'viewDefualt'"), 
        Utils.findRequiredView(source, R.id.ll_defualt_back_private, "field 'viewDefualt'"));
  }

  /**
   * Clearing this.target before anything else makes a second call throw instead of touching the
   * activity again.
   */
  @Override
  public void unbind() {
    RoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field the constructor assigned, including the list fields, so the
    // activity no longer holds the bound views.
    target.playView = null;
    target.mTabView = null;
    target.viewPager = null;
    target.roomLogoView = null;
    target.roomIdView = null;
    target.roomNameView = null;
    target.txtLike = null;
    target.rootMarquee = null;
    target.imgLike = null;
    target.roomRoot = null;
    target.videoPrivateView = null;
    target.svgaImageView = null;
    target.redPack = null;
    target.treasure = null;
    target.playerViews = null;
    target.playerViewRoots = null;
    target.playerViewSub = null;
    target.imgPlayerVolume = null;
    target.tvPlayerName = null;
    target.viewChangeList = null;
    target.viewDefualt = null;

    // Each listener captures the activity, so detaching them stops any view that outlives the
    // activity from keeping it reachable. The stored view references are then nulled.
    videoPrivateView.setOnClickListener(null);
    videoPrivateView = null;
    redPackView.setOnClickListener(null);
    redPackView = null;
    treasureView.setOnClickListener(null);
    treasureView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    roomIvChatView.setOnClickListener(null);
    roomIvChatView = null;
    llLikeView.setOnClickListener(null);
    llLikeView = null;
    llUserRankView.setOnClickListener(null);
    llUserRankView = null;
    llMoreVideoView.setOnClickListener(null);
    llMoreVideoView = null;
    llGiftView.setOnClickListener(null);
    llGiftView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    llRedPackView.setOnClickListener(null);
    llRedPackView = null;
    llVolume1View.setOnClickListener(null);
    llVolume1View = null;
    llVolume2View.setOnClickListener(null);
    llVolume2View = null;
    llVolume3View.setOnClickListener(null);
    llVolume3View = null;
    llVolumePrivateView.setOnClickListener(null);
    llVolumePrivateView = null;
    llChange1View.setOnClickListener(null);
    llChange1View = null;
    llChange2View.setOnClickListener(null);
    llChange2View = null;
    llChange3View.setOnClickListener(null);
    llChange3View = null;
    llMicView.setOnClickListener(null);
    llMicView = null;
    liveRoomVideo1View.setOnClickListener(null);
    liveRoomVideo1View = null;
    liveRoomVideo2View.setOnClickListener(null);
    liveRoomVideo2View = null;
    liveRoomVideo3View.setOnClickListener(null);
    liveRoomVideo3View = null;
  }
}
