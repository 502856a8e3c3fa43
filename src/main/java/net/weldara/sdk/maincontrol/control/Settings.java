package net.weldara.sdk.maincontrol.control;

/**
 * The dispatcher's settings as the main control hands them over.
 */
public class Settings {
}
