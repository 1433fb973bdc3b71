/*
 * Proximity sensor listener that logs through the service's logger each time the reading crosses
 * from near to far or back. The sensor manager and the default proximity sensor are looked up
 * once, in the constructor; either stays null when the device lacks it.
 */
package app.ble.session.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import app.ble.session.BleConnector;

import com.fennetix.kppsdkv2.service.KPPService;

/**
 * Watches the proximity sensor while a car is connected and logs when the phone goes near
 * (pocket, bag) or far.
 */
public class SensorMonitor implements SensorEventListener {
    public final KPPService service;
    public final SensorManager sensorManager;
    public final Sensor sensor;
    public float maxRange;
    public Boolean near;

    public SensorMonitor(KPPService service, BleConnector connector) {
        this.service = service;
        this.sensorManager = (SensorManager) service.getSystemService(Context.SENSOR_SERVICE);
        this.sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // A reading below maxRange counts as near; e.g. with maxRange 5.0, a value of 0.0 is near
        // and 5.0 is far.
        boolean nowNear = event.values[0] < maxRange;
        // near starts null, so the first reading always logs; later readings log only on a change.
        if (near == null || near != nowNear) {
            near = nowNear;
            service.logger.logDebugMessage(BleConnector.TAG, "proximity " + (nowNear ? "near" : "far"));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
