package app.ble.session;

import app.task.Task;
import app.task.TaskFuture;
import app.util.hex.HexUtil;
import ble.packet.transfer.GattSession;
import promise.Promise;
import promise.timeout.TimeoutHandle;

/**
 * On connect, writes the vehicle's stored calibration (hex) to it: command 0x0C with 0xB1 and the
 * data, the counterpart of the 0xB2 read that HandshakeTask sends.
 */
public class CalibrateTask extends Task {
    public final BleConnector connector;
    public final String calibration;

    public CalibrateTask(BleConnector connector, String calibration) {
        this.connector = connector;
        this.calibration = calibration;
    }

    @Override
    public void doWork() throws Exception {
        // calibration must be hex text.
        byte[] data = HexUtil.fromHex(calibration.toCharArray());
        // The content is one byte longer than the data: 0xB1 and then the data, so 4 data bytes
        // give 5.
        byte[] content = new byte[data.length + 1];
        content[0] = (byte) 0xB1;
        System.arraycopy(data, 0, content, 1, data.length);
        TaskFuture future = new TaskFuture();
        TimeoutHandle timeout = new TimeoutHandle(connector.handler);
        timeout.action = new ResponseTimeoutTask2(connector, timeout);
        // Sent on command 0x0C; unlike the instruction send, no explicit timeout value is set
        // here.
        Promise<byte[]> answer = ((GattSession) connector.connectedLink.session).sendCommand(0x0c, content, 100L, timeout);
        timeout.response = answer;
        answer.chain(new CalibrateSuccessCallback(this, future), new CalibrateFailureHandler(this, future));
        // Blocks the task until the success or failure handler settles the future.
        future.getValue();
    }
}
