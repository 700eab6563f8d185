/*
 * Chat input dialog. Its arguments set the starting recipient and whether a message is public or
 * private; four mode tabs change the mode flags and slide a marker under the chosen tab; and a
 * popup lets the user pick a recipient from an "everyone" entry followed by DataManager.mUserlist.
 * Picking a recipient records it locally and posts a SelectChatUserEvent carrying the current
 * mode. sendMessage, reached from the send button or the keyboard's send action, checks the text
 * and the recipient, then hands a SendMessageDao and a type code to the OnSendListener, so
 * OnSendListener must be set before the user can send.
 */
package com.video.aodian.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.aodian.R;
import com.video.aodian.adapter.SelectUserAdapter;
import com.video.aodian.dao.SendMessageDao;
import com.video.aodian.dao.TBaseUserInfo;
import com.video.aodian.dao.TcUserInfo;
import com.video.aodian.data.DataManager;
import com.video.aodian.event.SelectChatUserEvent;
import com.video.aodian.utils.KeyboardAction;
import com.video.aodian.utils.ToastUtils;
import com.video.aodian.view.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import tim.com.libnetwork.base.BaseDialogFragment;
import tim.com.libnetwork.utils.AnimationUtil;
import tim.com.libnetwork.utils.ResolutionUtil;
import tim.com.libnetwork.view.popwindow.CommonPopupWindow;
import tim.com.libnetwork.view.popwindow.LayoutGravity;

public class ChatDialog extends BaseDialogFragment implements KeyboardAction {

    @BindView(R.id.edit_chat)
    EditText editChat;
    @BindView(R.id.view_select)
    View viewSelect;
    @BindView(R.id.tv_to_user)
    TextView tvToUser;
    @BindView(R.id.ll_select)
    View llSelect;
    OnSendListener itemClick;
    /**
     * User chosen for a private chat; 0 stands for the "所有人" entry and means nobody is chosen.
     */
    private int mSelUserID;
    private String mSelUserNickname;
    /**
     * The public and private tabs always set Broadcast and isSlient to opposite values; isAnno and
     * isHorn select the announcement and horn send types, and clickEvent leaves at most one of
     * them true.
     */
    private Boolean Broadcast = true;
    private Boolean isSlient = false;
    private Boolean isAnno = false;
    private Boolean isHorn = false;

    private CommonPopupWindow commonPopupWindow;

    /**
     * Each tab moves the marker to its own index: public 0, private 1, announcement 2, horn 3. The
     * announcement and horn tabs leave Broadcast and isSlient unchanged, so the public or private
     * choice made earlier travels with those messages.
     */
    @OnClick({R.id.bg_blank, R.id.ll_select, R.id.tv_public, R.id.tv_private, R.id.tv_anno, R.id.tv_horn,R.id.ll_send})
    void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.bg_blank:
                dismiss();
                break;
            case R.id.tv_horn:
                isAnno = false;
                isHorn = true;
                setViewAni(3);
                break;
            case R.id.tv_anno:
                isAnno = true;
                isHorn = false;
                setViewAni(2);
                break;
            // Choosing private or public also clears the announcement and horn flags, which
            // returns sends to type 0.
            case R.id.tv_private:
                Broadcast = false;
                isSlient = true;
                isAnno = false;
                isHorn = false;
                setViewAni(1);
                break;
            case R.id.tv_public:
                Broadcast = true;
                isSlient = false;
                isAnno = false;
                isHorn = false;
                setViewAni(0);
                break;
            case R.id.ll_select:

                // A new 120 by 140 dp popup is built on every tap, so its list reflects
                // DataManager.mUserlist at that moment.
                commonPopupWindow = new CommonPopupWindow(getContext(),
                        R.layout.pop_select_user,
                        ResolutionUtil.dip2px(getContext(),120),
                        ResolutionUtil.dip2px(getContext(),140)) {
                    @Override
                    protected void initView() {

                        RecyclerView recyclerview = contentView.findViewById(R.id.recyclerview);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ChatDialog.this.getContext());

                        recyclerview.setLayoutManager(linearLayoutManager);

                        List<TcUserInfo> data=new ArrayList<>();
                        TcUserInfo bean   = new TcUserInfo();
                        TBaseUserInfo info = new TBaseUserInfo();

                        // This "everyone" entry has UserID 0, which sendMessage takes as no
                        // user chosen for a private chat.
                        info.setNickName("所有人");
                        info.setUserID(0);
                        bean.setBase(info);
                        data.add(bean);
                        // The users come after the everyone entry, in mUserlist's order.
                        data.addAll(DataManager.mUserlist);
                        SelectUserAdapter tagAdapter = new SelectUserAdapter(R.layout.adapter_select_user, data);
                        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
                        tagAdapter.setLoadMoreView(customLoadMoreView);
                        tagAdapter.openLoadAnimation();
                        tagAdapter.bindToRecyclerView(recyclerview);
                        tagAdapter.OnclickListenerItem(new SelectUserAdapter.OnclickListenerItem() {
                            @Override
                            public void click(TcUserInfo item) {
                                // Choosing the everyone entry sets mSelUserID back to 0, which a
                                // later private send then rejects.
                                mSelUserID = item.base.UserID;
                                mSelUserNickname = item.base.NickName;
                                tvToUser.setText(mSelUserNickname);
                                // The event carries the mode flags as they are now; choosing a
                                // recipient does not change the mode.
                                EventBus.getDefault().post(new SelectChatUserEvent(item,Broadcast,isSlient));
                                commonPopupWindow.dismiss();
                            }
                        });

                    }

                    @Override
                    protected void initEvent() {

                    }
                };
                commonPopupWindow.showBashOfAnchor(llSelect, new LayoutGravity(32), 0, 0);

                break;
            case R.id.ll_send:
                sendMessage();
                break;
        }
    }


    /**
     * All four values go into the arguments, which initView reads back. The announcement and horn
     * flags are not among them, so every new or recreated dialog starts in type 0 mode.
     */
    public static ChatDialog newInstance(int selUserID,String selUserNickname,boolean Broadcast,boolean Slient) {

        ChatDialog chat = new ChatDialog();
        Bundle args = new Bundle();
        args.putInt("mSelUserID", selUserID);
        args.putString("mSelUserNickname", selUserNickname);
        args.putBoolean("broadcast", Broadcast);
        args.putBoolean("isSlient", Slient);
        chat.setArguments(args);
        return chat;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_chat;
    }

    @Override
    protected void prepareView(View mRootView) {

    }

    @Override
    protected void destroyView() {

    }

    @Override
    protected void initView() {
        final Bundle bundle = getArguments();
        mSelUserID = bundle.getInt("mSelUserID");
        mSelUserNickname = bundle.getString("mSelUserNickname");
        Broadcast = bundle.getBoolean("broadcast");
        isSlient = bundle.getBoolean("isSlient");

        // The marker starts on the public tab (0) when Broadcast is true and on the private tab
        // (1) otherwise, which places it 40 dp along.
        setViewAni(Broadcast ? 0 : 1);

        tvToUser.setText(mSelUserNickname);

        editChat.setFocusable(true);
        editChat.requestFocus();

        editChat.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Returning false leaves the editor action to its default handling after
                // sendMessage has run.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    //回车事件
                    sendMessage();
                }
                return false;
            }

        });

        editChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    @Override
    protected void fillWidget() {

    }

    @Override
    protected void loadData() {
        // new Handler() binds to the calling thread's looper; showKeyboard runs 100 ms after
        // loadData.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                showKeyboard(editChat);
            }
        }, 100);
    }


    /**
     * Slides viewSelect over 100 ms to 40 dp times the tab index: i = 2 (announcement) gives 80
     * dp, and i = 0 returns it to the start.
     */
    void setViewAni(int i) {
        //动态位移控件
        AnimationUtil animImg = new AnimationUtil();
        animImg.setView(viewSelect)
                .setType(AnimationUtil.AnimationType.TRANSLATIONX, ResolutionUtil.dip2px(getContext(), 40) * i)
                .setDuration(100)
                .build();
    }

    void sendMessage() {

        // Only the exact empty string is refused; text made only of spaces is still sent.
        if (editChat.getText().toString().equals("")) {
            ToastUtils.shortToast("请输入想要说的话");
            return;
        }

        // Announcement (type 1) and horn (type 2) sends skip the private-recipient check below, so
        // they go out even in private mode with no user chosen.
        if (isAnno) {

            SendMessageDao sendMessageDao = new SendMessageDao();
            sendMessageDao.setMessage( editChat.getText().toString());
            itemClick.click(sendMessageDao, Broadcast, isSlient, 1);
            return;
        }
        if (isHorn) {
            SendMessageDao sendMessageDao = new SendMessageDao();
            sendMessageDao.setMessage( editChat.getText().toString());
            itemClick.click(sendMessageDao, Broadcast, isSlient, 2);
            return;
        }

        // 0 ("所有人") means no user is selected. The text is not cleared and the dialog stays
        // open after any send.
        if (mSelUserID == 0 && isSlient) {
            ToastUtils.shortToast("请选择需要私聊的用户");
            return;
        }

        SendMessageDao sendMessageDao = new SendMessageDao();
        sendMessageDao.setMessage( editChat.getText().toString());

        // Type 0 is a normal public or private message. The recipient is not placed in the
        // SendMessageDao; only the mode flags travel with it.
        itemClick.click(sendMessageDao, Broadcast, isSlient, 0);
    }


    public void OnSendListener(OnSendListener itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * type is 0 for a normal message, 1 for an announcement and 2 for a horn message, matching
     * sendMessage's calls.
     */
    public interface OnSendListener {
        void click(SendMessageDao message, boolean Broadcast, boolean isSlient,int type);
    }
}
