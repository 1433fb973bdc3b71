package app.card.applet;

import android.content.Context;
import android.util.Log;

import com.licel.jcardsim.base.Simulator;
import com.licel.jcardsim.base.SimulatorRuntime;
import com.licel.jcardsim.utils.AIDUtil;
import com.fennetix.kppnfc.applet.KppApplet;
import com.fennetix.kppsdkv2.R;

import javacard.framework.AID;
import javacard.framework.Applet;

/**
 * Hosts the KppApplet inside a JCardSim simulator, configured from the
 * resources which contain the name and AID of the applet. Provides methods to
 * send APDUs to the simulator and receive the response APDUs.
 */
public class AppletSimulator implements AppletBackend {

    public static Simulator simulator;
    public static SimulatorRuntime runtime;
    public static AID appletAid;
    public static String logTag = "";

    public AppletSimulator(Context context) {

        try {

            // 1. Create a SimulatorRuntime
            runtime = new SimulatorRuntime();

            // 2. Create the simulator with the SimulatorRuntime
            simulator = new Simulator(runtime);

            // 3. Install applet on the simulator
            String appletName = context.getResources().getString(R.string.name_kpp_applet);
            String appletAIDString = context.
                getResources().
                getString(R.string.aid_kpp_applet);
            appletAid = AIDUtil.create(appletAIDString);
            simulator.installApplet(appletAid, KppApplet.class);
            AppletState.ready = true;

            Log.e(logTag, "Install applet name: " + appletName + "" + appletAIDString + " success!");

        } catch (Exception exception) {

            exception.printStackTrace();
            Log.e(logTag, "Install applet fail: " + exception.toString());

        }

    }

    public byte[] transmit(byte[] commandAPDU) {

        return simulator.transmitCommand(commandAPDU);

    }

    public void close() {

        if (simulator != null) {

            simulator.reset();
            simulator = null;

        }

    }

    public Applet getApplet() {

        return runtime.lookupApplet(appletAid).getApplet();

    }

    public void reset() {

        simulator.reset();

    }

}
