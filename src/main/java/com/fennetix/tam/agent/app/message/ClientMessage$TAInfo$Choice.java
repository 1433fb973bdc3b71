/*
 * Holds two fixed string values for the source of a TA install, local or network.
 */
package com.fennetix.tam.agent.app.message;

public class ClientMessage$TAInfo$Choice {
        public static final String FROM_LOCAL = "FROM_LOCAL";
        public static final String FROM_NET = "FROM_NET";
    }
