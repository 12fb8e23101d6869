package org.bravibex.tm.service.license;

/**
 * Marks a plug-in's licence validator, which adds what it knows of the licence to the host's licence information.
 */
public interface LicenseInfoExtender {
}
