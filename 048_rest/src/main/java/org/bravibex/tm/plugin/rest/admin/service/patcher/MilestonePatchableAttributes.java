/*
 * Lists the milestone properties that may be patched, pairing each property name with its value
 * type and supplying the accessor method names used for it. Each constant is built with the
 * two-argument constructor, so its accessor names are derived from the property name: ENDDATE
 * yields getEndDate and setEndDate.
 */
package org.bravibex.tm.plugin.rest.admin.service.patcher;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.bravibex.tm.domain.milestone.MilestoneRange;
import org.bravibex.tm.domain.milestone.MilestoneStatus;
import org.bravibex.tm.plugin.rest.service.impl.PatchableAttributes;

public enum MilestonePatchableAttributes implements PatchableAttributes {
    LABEL("label", String.class),
    DESCRIPTION("description", String.class),
    STATUS("status", MilestoneStatus.class),
    ENDDATE("endDate", Date.class),
    RANGE("range", MilestoneRange.class);


    private String propertyName;
    private Class propertyClass;
    /**
     * Optional explicit accessor names. When null or blank, the getters below fall back to a name
     * built from propertyName.
     */
    private String getterName;
    private String setterName;


    MilestonePatchableAttributes(String propertyName, Class propertyClass) {
        this.propertyName = propertyName;
        this.propertyClass = propertyClass;
    }

    MilestonePatchableAttributes(String propertyName, Class propertyClass, String getterName, String setterName) {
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
        // isBlank treats null, empty and whitespace-only overrides alike, so any of them leads to
        // the derived name. capitalize upper-cases only the first letter, so "label" becomes
        // getLabel.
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
