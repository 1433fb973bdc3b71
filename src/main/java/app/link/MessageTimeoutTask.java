/*
 * On firing, stops retrying the message and reports its send as failed on the channel with a
 * protocol error coded 101.
 */
package app.link;

import app.protocol.util.ProtocolException;

import java.util.TimerTask;

public class MessageTimeoutTask extends TimerTask {
    public final Channel channel;
    public final int msgId;

    public MessageTimeoutTask(Channel channel, int msgId) {
        this.channel = channel;
        this.msgId = msgId;
    }

    // 超时
    @Override
    public void run() {
        channel.cancelRetry(msgId);

        ProtocolException error = new ProtocolException(101);
        channel.onSendFail(msgId, -1, error);
    }
}
