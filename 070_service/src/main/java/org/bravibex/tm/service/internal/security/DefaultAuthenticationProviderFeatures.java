/*
 * A shared, stateless feature set for the "default" authentication provider: passwords are managed
 * by the application and missing users are not to be created.
 */
package org.bravibex.tm.service.internal.security;

import org.bravibex.tm.api.security.authentication.AuthenticationProviderFeatures;

public final class DefaultAuthenticationProviderFeatures implements AuthenticationProviderFeatures {
    public static final DefaultAuthenticationProviderFeatures INSTANCE = new DefaultAuthenticationProviderFeatures();

    private DefaultAuthenticationProviderFeatures() {}

    public boolean isManagedPassword() {
        return true;
    }

    @Override
    public String getProviderName() {
        return "default";
    }

    public boolean shouldCreateMissingUser() {
        return false;
    }
}
