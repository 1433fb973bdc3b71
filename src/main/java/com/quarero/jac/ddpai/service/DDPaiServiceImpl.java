/*
 * Implements the service interface with only one working method: init stores the context, and
 * every other method has an empty body, so calls to them do nothing and the callback passed in is
 * dropped.
 */
package com.quarero.jac.ddpai.service;

import android.app.Application;
import android.content.Context;

import com.quarero.app.common.route.impl.ddpai.DDPaiService;
import com.quarero.app.common.route.impl.ddpai.RemotePlayCallBack;

public class DDPaiServiceImpl implements DDPaiService {

    /**
     * Set only by init and never read here; it stays null until init runs.
     */
    private Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public void displayCollisionMessageDetail(Application application, String s) {

    }

    @Override
    public void setLogEnable(boolean b) {

    }

    @Override
    public void gotoDDPaiMainActivity(Application application) {

    }

    @Override
    public void setSelectRemotePlayCallBack(RemotePlayCallBack callBack) {

    }

    @Override
    public void setCarNumber(String carNum) {

    }

    @Override
    public void didSendRemoteAwakeRequest(boolean b) {

    }
}
