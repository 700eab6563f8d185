/*
 * Collects a report about a user. The user picks one of six preset reasons, or picks the last one
 * and types their own, then enters a contact number. submit posts a SendProfileEvent of type 4
 * carrying the user, the reason and the contact, then closes. The user arrives through
 * newInstance's arguments and is read in initView. The tap handler in initRv and submit share
 * content and isOther: a tap sets them and submit reads them.
 */
package com.video.aodian.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.video.aodian.R;
import com.video.aodian.adapter.ReportAdapter;
import com.video.aodian.dao.TcUserInfo;
import com.video.aodian.event.SendProfileEvent;
import com.video.aodian.utils.ToastUtils;
import com.video.aodian.view.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import tim.com.libnetwork.base.BaseDialogFragment;

public class ReportDialog extends BaseDialogFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.edit_tel)
    EditText editTel;
    @BindView(R.id.ll_other)
    View llOther;
    @BindView(R.id.edit_content)
    EditText editText;

    private TcUserInfo userInfo;

    private ReportAdapter adapter;
    private List<String> data = new ArrayList<>();

    /**
     * Text of the chosen reason. Empty means nothing has been chosen yet, and submit rejects that.
     */
    private String content = "";
    /**
     * True while the last, free-text entry is selected.
     */
    private boolean isOther = false;

    @OnClick({R.id.txt_report})
    void submit(){
        // In free-text mode the typed text replaces content. Otherwise content must already hold a
        // preset reason from a tap, or submit stops with a toast.
        if(isOther){

            content = editText.getText().toString();
            if(content.isEmpty()){
                ToastUtils.shortToast("请填写举报内容");
                return;
            }
        }else {
            if(content.isEmpty()){
                ToastUtils.shortToast("请选择举报内容");
                return;
            }
        }
        // Only emptiness is checked here, so any non-empty text passes as the contact.
        if(editTel.getText().toString().isEmpty()){
            ToastUtils.shortToast("请填写联系方式");
            return;
        }
        SendProfileEvent eventReport = new SendProfileEvent();
        eventReport.setUserInfo(userInfo);
        // Every report sent from this dialog carries type 4.
        eventReport.setType(4);
        eventReport.setReportContent(content);
        eventReport.setTel(editTel.getText().toString());
        EventBus.getDefault().post(eventReport);
        dismiss();
    }

    public static ReportDialog newInstance(TcUserInfo userInfo) {
        ReportDialog fragment = new ReportDialog();
        Bundle args = new Bundle();
        args.putSerializable("userInfo", userInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_report;

    }

    @Override
    protected void prepareView(View view) {

    }

    @Override
    protected void destroyView() {

    }

    @Override
    protected void initView() {
        userInfo = (TcUserInfo) getArguments().getSerializable("userInfo");
        initRv();
    }

    @Override
    protected void fillWidget() {

    }

    @Override
    protected void loadData() {

    }

    void initRv(){
        // Order matters: the tap handler treats the last index (5 of 6 here) as the free-text
        // entry, so new reasons must go before it.
        data.add("政治敏感");
        data.add("色情低俗");
        data.add("广告骚扰");
        data.add("声音违规");
        data.add("欺诈行为");
        data.add("其它");
        // Three columns lay the six reasons out in two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),
            3);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new ReportAdapter(R.layout.adapter_report, data);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        adapter.setLoadMoreView(customLoadMoreView);
        adapter.openLoadAnimation();
        adapter.bindToRecyclerView(recyclerView);
        adapter.OnclickListenerItem(new ReportAdapter.OnclickListenerItem() {
            @Override
            public void click(String item,int p) {
                // the last entry ("other") asks for free text
                if(p==data.size()-1){
                    // Clearing content keeps an earlier preset from being sent, because submit
                    // will read the text box instead.
                    llOther.setVisibility(View.VISIBLE);
                    content = "";
                    isOther = true;
                }else {
                    llOther.setVisibility(View.GONE);
                    content = item;
                    isOther = false;
                }
                // Gives the tapped position to the adapter, then redraws every row so the new
                // selection shows.
                adapter.setSelectP(p);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
