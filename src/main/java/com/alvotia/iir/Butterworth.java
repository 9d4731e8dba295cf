package com.alvotia.iir;

/**
 * Butterworth filter design from iirj (uk.me.berndporr.iirj), under the package the modem imports.
 */
public class Butterworth extends uk.me.berndporr.iirj.Butterworth {
}
