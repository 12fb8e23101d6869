package org.bravibex.tm.plugin.rest.admin.service.patcher;

import org.apache.commons.lang3.StringUtils;
import org.bravibex.tm.domain.servers.AuthenticationPolicy;
import org.bravibex.tm.domain.servers.AuthenticationProtocol;
import org.bravibex.tm.plugin.rest.service.impl.PatchableAttributes;

/**
 * Patchable properties of a bug tracker; each constant maps to accessors by its property name.
 */
public enum BugTrackerPatchableAttributes implements PatchableAttributes {

    NAME("name", String.class),
    URL("url", String.class),
    /**
     * The setter must take Boolean, the wrapper type: AbstractPatcher looks it up with exactly
     * this class, so a setter taking boolean would not be found.
     */
    IFRAME_FRIENDLY("iframeFriendly", Boolean.class),
    /**
     * Enum values are copied only when the patch's getter returns non-null.
     */
    AUTHENTICATION_POLICY("authenticationPolicy", AuthenticationPolicy.class),
    AUTHENTICATION_PROTOCOL("authenticationProtocol", AuthenticationProtocol.class),
    DESCRIPTION("description", String.class);

    private final String propertyName;
    private final Class propertyClass;

    BugTrackerPatchableAttributes(String propertyName, Class propertyClass) {
        this.propertyName = propertyName;
        this.propertyClass = propertyClass;
    }

    @Override
    public String getPropertyName() {
        return propertyName;
    }

    @Override
    public Class getPropertyClass() {
        return propertyClass;
    }

    @Override
    public String getGetterName() {
        // "iframeFriendly" gives getIframeFriendly. A patch offering only isIframeFriendly would
        // have this attribute skipped.
        return "get" + StringUtils.capitalize(propertyName);
    }

    @Override
    public String getSetterName() {
        return "set" + StringUtils.capitalize(propertyName);
    }
}
