/*
 * Pairs a view and presenter for two requests: the presenter takes a TOpen or TGetLog request, and
 * the view receives the matching answer through getSuccess or getLogSuccess, or a code and message
 * through getFail.
 */
package com.video.aodian.dialog.treasure;

import com.video.aodian.dao.TGetLog;
import com.video.aodian.dao.TGetLogAns;
import com.video.aodian.dao.TOpen;
import com.video.aodian.dao.TOpenAns;

import tim.com.libnetwork.base.Contract;

public class TreasureContract {
    public interface TreasureView extends Contract.BaseView<TreasurePresenter> {

        void getSuccess(TOpenAns ans);

        void getLogSuccess(TGetLogAns ans);

        void getFail(Integer code, String msg);
    }

    public interface TreasurePresenter extends Contract.BasePresenter {

        void getTOpen(TOpen request);

        void getLog(TGetLog request);
    }
}
