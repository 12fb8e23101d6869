/*
 * Holds three integer session settings, the maximum assertion time, maximum authentication time
 * and clock skew, each with a default and a plain getter and setter; nothing here checks their
 * range.
 */
package org.bravibex.tm.plugin.saml.properties;

public class SessionProperties {
    private int maxAssertionTime = 3000;
    private int maxAuthTime = 864000;
    private int clockSkew = 300;

    public int getMaxAssertionTime() {
        return maxAssertionTime;
    }

    public void setMaxAssertionTime(int maxAssertionTime) {
        this.maxAssertionTime = maxAssertionTime;
    }

    public int getMaxAuthTime() {
        return maxAuthTime;
    }

    public void setMaxAuthTime(int maxAuthTime) {
        this.maxAuthTime = maxAuthTime;
    }

    public int getClockSkew() {
        return clockSkew;
    }

    public void setClockSkew(int clockSkew) {
        this.clockSkew = clockSkew;
    }
}
