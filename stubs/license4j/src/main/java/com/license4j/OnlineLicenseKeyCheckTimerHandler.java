package com.license4j;

/**
 * Runs when the periodic online check of a licence key fails.
 */
public interface OnlineLicenseKeyCheckTimerHandler extends Runnable {
}
