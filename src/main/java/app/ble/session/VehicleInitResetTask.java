package app.ble.session;

/**
 * Clears the vehicle-init flag before reconnecting, so the reconnect starts from an uninitialised
 * state.
 */
public class VehicleInitResetTask implements Runnable {
    public final CarCommander manager;

    public VehicleInitResetTask(CarCommander manager) {
        this.manager =manager;
    }

    @Override
    public void run(){
        manager.vehicleState.setVehicleInit(false);
        manager.retryConnect();
    }
}
