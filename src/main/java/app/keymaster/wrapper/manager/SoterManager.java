package app.keymaster.wrapper.manager;

import android.util.SparseArray;

/**
 * The fingerprint scenes: which auth key name each scene id signs with. init clears them;
 * TaskDispatcher.start registers them.
 */
public class SoterManager {
    private static final SoterManager instance = new SoterManager();

    private final SparseArray<String> scenes = new SparseArray<>();
    public boolean initialized;

    public static SoterManager getInstance() {
        return instance;
    }

    /**
     * Leaves no scene registered, so tasks report NO_SCENE until scenes are registered again.
     */
    public synchronized void init() {
        scenes.clear();
        initialized = false;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Returns the live map, not a copy. Callers change the registered scenes directly and without
     * the lock.
     */
    public SparseArray<String> sceneMap() {
        return scenes;
    }
}
