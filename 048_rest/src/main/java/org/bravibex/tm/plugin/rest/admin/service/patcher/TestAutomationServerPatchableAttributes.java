/*
 * Names the four test-automation-server properties that may be patched, all typed as String, and
 * gives the getter and setter name for each. Each constant uses the two-argument constructor, so
 * the accessor names come from the property name unless overrides are supplied through the
 * four-argument constructor.
 */
package org.bravibex.tm.plugin.rest.admin.service.patcher;

import org.apache.commons.lang3.StringUtils;
import org.bravibex.tm.plugin.rest.service.impl.PatchableAttributes;

public enum TestAutomationServerPatchableAttributes implements PatchableAttributes {

    URL("url", String.class),
    /**
     * "observerUrl" gives getObserverUrl and setObserverUrl, because only its first letter is
     * upper-cased.
     */
    OBSERVER_URL("observerUrl", String.class),
    NAME("name", String.class),
    DESCRIPTION("description", String.class);

    private String propertyName;
    private Class propertyClass;
    private String getterName;
    private String setterName;

    TestAutomationServerPatchableAttributes(String propertyName, Class propertyClass) {
        this.propertyName = propertyName;
        this.propertyClass = propertyClass;
    }

    /**
     * Non-blank getterName or setterName values given here replace the derived names in
     * getGetterName and getSetterName.
     */
    TestAutomationServerPatchableAttributes(String propertyName, Class propertyClass, String getterName, String setterName) {
        this.propertyName = propertyName;
        this.propertyClass = propertyClass;
        this.getterName = getterName;
        this.setterName = setterName;
    }

    public String getPropertyName() {
        return this.propertyName;
    }

    @Override
    public Class getPropertyClass() {
        return this.propertyClass;
    }

    @Override
    public String getGetterName() {
        // isBlank is true for null, so a constant built with two arguments gets "get" plus the
        // capitalized name, for example getDescription.
        if (StringUtils.isBlank(this.getterName)) {
            return new StringBuilder("get").append(StringUtils.capitalize(this.getPropertyName())).toString();
        } else {
            return this.getterName;
        }
    }

    @Override
    public String getSetterName() {
        if (StringUtils.isBlank(this.setterName)) {
            return new StringBuilder("set").append(StringUtils.capitalize(this.getPropertyName())).toString();
        } else {
            return this.setterName;
        }
    }

}
