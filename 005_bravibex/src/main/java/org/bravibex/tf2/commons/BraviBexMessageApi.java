/*
 * Holds the API version string that BraviBex messages carry.
 */
package org.bravibex.tf2.commons;

public final class BraviBexMessageApi {

    private BraviBexMessageApi() {
    }

    public static final String CURRENT_BRAVIBEX_API_VERSION = "bravibex.org/v1alpha1";
}
