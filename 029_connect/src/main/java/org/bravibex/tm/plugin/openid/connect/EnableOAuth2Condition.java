/*
 * Decides whether the OIDC setup is activated. It scans every property source in the environment,
 * in order, and matches as soon as any map-backed source holds a key starting with the OAuth2
 * client prefix. Sources that are not map-backed are skipped, so prefixed keys that come only from
 * other kinds of source do not turn it on.
 */
package org.bravibex.tm.plugin.openid.connect;

import org.springframework.context.annotation.Condition;
import org.springframework.context.annotation.ConditionContext;
import org.springframework.core.env.AbstractEnvironment;
import org.springframework.core.env.Environment;
import org.springframework.core.env.MapPropertySource;
import org.springframework.core.env.PropertySource;
import org.springframework.core.type.AnnotatedTypeMetadata;

public class EnableOAuth2Condition implements Condition {

    private static final String OIDC_PROPERTY_PREFIX = "spring.security.oauth2.client";

    @Override
    public boolean matches(ConditionContext context, AnnotatedTypeMetadata metadata) {
        Environment env = context.getEnvironment();
        // The cast requires the environment to be an AbstractEnvironment. The first matching
        // source ends the scan.
        for (PropertySource<?> pSource : ((AbstractEnvironment)env).getPropertySources()) {
            if(doesPropertySourceContainOidcProperty(pSource)) {
                return true;
            }
        }
        return false;
    }

    private boolean doesPropertySourceContainOidcProperty(PropertySource<?> pSource){
        if (pSource instanceof MapPropertySource) {
            MapPropertySource mapSource = (MapPropertySource) pSource;
            for (String key : mapSource.getSource().keySet()) {
                // The match is case-sensitive and has no trailing dot, so any key that begins with
                // these exact characters counts, e.g.
                // spring.security.oauth2.client.registration.x.client-id.
                if(key.startsWith(OIDC_PROPERTY_PREFIX)) {
                    return true;
                }
            }
        }
        return false;
    }
}
