package com.quarero.app.common.route.impl.ddpai;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The dash camera module's service, as a router provider (init comes from IProvider).
 */
public interface DDPaiService extends IProvider {
    void displayCollisionMessageDetail(Application application, String s);

    void setLogEnable(boolean b);

    void gotoDDPaiMainActivity(Application application);

    void setSelectRemotePlayCallBack(RemotePlayCallBack callBack);

    void setCarNumber(String carNum);

    void didSendRemoteAwakeRequest(boolean b);
}
