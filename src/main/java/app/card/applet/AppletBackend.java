package app.card.applet;

/**
 * Backend that hosts the card applet.
 */
public interface AppletBackend {
}
