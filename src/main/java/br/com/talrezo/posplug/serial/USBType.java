/*
 * Result of USB pinpad detection; NONE means no device was accepted.
 */
package br.com.talrezo.posplug.serial;

public enum  USBType {
    USB,
    OLD_USB,
    PAX_USB,
    NONE
}
