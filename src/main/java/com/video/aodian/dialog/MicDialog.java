/*
 * Offers microphone and stream actions and reports the tapped one as an integer code through
 * OnSendListener, dismissing itself after every tap. The isStream and type arguments set by
 * newInstance decide in initView which rows are visible. In type 1 the public mic list in
 * DataManager also chooses between the apply-live row and the apply-mic row.
 */
package com.video.aodian.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.aodian.R;
import com.video.aodian.dao.TMicA;
import com.video.aodian.data.DataManager;

import tim.com.libnetwork.base.BaseDialogFragment;

public class MicDialog extends BaseDialogFragment {

    @BindView(R.id.ll_stop)
    View llStop;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;

    @BindView(R.id.ll_live)
    LinearLayout llLive;
    @BindView(R.id.ll_apply_live)
    RelativeLayout llApplyLive;
    @BindView(R.id.ll_apply_mic)
    RelativeLayout llApplyMic;

    /**
     * Codes sent to the listener are 0 public, 1 private, 2 stop, 3 apply live and 4 apply mic;
     * cancel sends none. A listener must be set before any coded row is tapped.
     */
    @OnClick({R.id.ll_public})
    void sendPublic() {
        itemClick.click(0);
        dismiss();

    }
    @OnClick({R.id.ll_private})
    void sendPrivate() {
        itemClick.click(1);
        dismiss();


    }
    @OnClick({R.id.ll_apply_live})
    void sendApplyLive(){
        itemClick.click(3);
        dismiss();
    }
    @OnClick({R.id.ll_apply_mic})
    void sendApplyMic(){
        itemClick.click(4);
        dismiss();
    }
    @OnClick({R.id.ll_cancle})
    void back(){
        dismiss();
    }
    @OnClick({R.id.ll_stop})
    void stopMic(){
        itemClick.click(2);
        dismiss();
    }


    private boolean isStream = false;

    //0 直播间，1 语音视频互动
    private int type = 0;

    public static MicDialog newInstance(boolean isStream,int type) {
        MicDialog fragment = new MicDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isStream", isStream);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_mic;
    }

    @Override
    protected void prepareView(View contentView) {

    }

    @Override
    protected void destroyView() {

    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        isStream = bundle.getBoolean("isStream");
        type=bundle.getInt("type");

        // The stop row appears only while streaming.
        llStop.setVisibility(isStream?View.VISIBLE:View.GONE);


        // Type 0 shows the live row only when not streaming; type 1 hides that row and shows the
        // video row, which is also hidden while streaming.
        if (type==0){
            llLive.setVisibility(isStream?View.GONE:View.VISIBLE);
            llVideo.setVisibility(View.GONE);
        }else if (type==1){
            llLive.setVisibility(View.GONE);
            llVideo.setVisibility(isStream?View.GONE:View.VISIBLE);
            // Only entries 0 and 2 are tested. A UserID of 0 at entry 0 shows apply-live; failing
            // that, a 0 at entry 2 shows apply-mic. If neither matches, both rows keep the
            // visibility set by the layout.
            for (int i=0;i<DataManager.mMicPubliclist.size();i++){
                TMicA m=DataManager.mMicPubliclist.get(i);
                if (i==0){
                    if (m.UserID==0) {
                        llApplyLive.setVisibility(View.VISIBLE);
                        llApplyMic.setVisibility(View.GONE);
                        break;
                    }
                }else if (i==2){
                    if (m.UserID==0) {
                        llApplyLive.setVisibility(View.GONE);
                        llApplyMic.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
        }

    }

    @Override
    protected void fillWidget() {

    }


    @Override
    protected void loadData() {

    }



    OnSendListener itemClick;

    /**
     * Sets the receiver of the click codes; a later call replaces the earlier one.
     */
    public void OnSendListener(OnSendListener item) {
        this.itemClick = item;
    }

    public interface OnSendListener {
        void click(int type);
    }

}
