/*
 * Defines the two sides of the mine screen. The presenter takes a version request, and the view
 * receives the result through getSuccess or getFail.
 */
package com.video.aodian.ui.mine;

import com.video.aodian.dao.VersionDao;
import com.video.aodian.request.VersionRequest;

import tim.com.libnetwork.base.Contract;

public class MineContract {
    interface MineView extends Contract.BaseView<MinePresenter> {
        void getSuccess(VersionDao message);

        void getFail(Integer code, String message);

    }

    interface MinePresenter extends Contract.BasePresenter {
        void getVersion(VersionRequest request);
    }

}
