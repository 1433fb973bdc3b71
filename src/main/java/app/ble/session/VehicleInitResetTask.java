/*
 * Runnable that first clears the secure session's vehicle-init flag and then asks CarOpSession to
 * retry the connection.
 */
package app.ble.session;

public class VehicleInitResetTask implements Runnable {
    public final CarOpSession manager;

    public VehicleInitResetTask(CarOpSession manager) {
        this.manager =manager;
    }

    @Override
    public void run(){
        manager.secureSession.setVehicleInit(false);
        manager.retryConnect();
    }
}
