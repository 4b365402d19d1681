package com.pax.gl.commhelper.impl;

/**
 * Stand-in for PAX GLComm's debug switch (vendor SDK, not served by the registry); this stand-in
 * logs nothing, so the level is only kept.
 */
public class GLCommDebug {

    public enum EDebugLevel {
        DEBUG_LEVEL_ALL
    }

    public static EDebugLevel level;

    public static void setDebugLevel(EDebugLevel debugLevel) {
        level = debugLevel;
    }
}
