package com.quarero.app.common.route.impl.ddpai;

/**
 * Listener handed to DDPaiService.setSelectRemotePlayCallBack; nothing in the tree calls a member of it.
 */
public interface RemotePlayCallBack {
}
