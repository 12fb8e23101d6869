/*
 * Declares the two automation-configuration properties that may be patched, each typed by a BDD
 * enum, and derives their accessor method names. Only a two-argument constructor exists, so
 * getterName and setterName stay null and the accessor names are always derived from the property
 * name.
 */
package org.bravibex.tm.plugin.rest.admin.service.patcher;

import org.apache.commons.lang3.StringUtils;
import org.bravibex.tm.domain.bdd.BddImplementationTechnology;
import org.bravibex.tm.domain.bdd.BddScriptLanguage;
import org.bravibex.tm.plugin.rest.service.impl.PatchableAttributes;

public enum ProjectAutomationConfigurationPatchableAttributes implements PatchableAttributes {
	BDD_IMPLEMENTATION_TECHNOLOGY("bddImplementationTechnology", BddImplementationTechnology.class),
    BDD_SCRIPT_LANGUAGE("bddScriptLanguage", BddScriptLanguage.class);
	
    private String propertyName;
    private Class propertyClass;
    private String getterName;
    private String setterName;

    ProjectAutomationConfigurationPatchableAttributes(String propertyName, Class propertyClass) {
        this.propertyName = propertyName;
        this.propertyClass = propertyClass;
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
        // For BDD_SCRIPT_LANGUAGE this yields getBddScriptLanguage. capitalize changes only the
        // first character and keeps the rest of the camel case.
        if (StringUtils.isBlank(this.getterName)) {
            return new StringBuilder("get").append(StringUtils.capitalize(this.getPropertyName())).toString();
        } else {
            return this.getterName;
        }
    }

    @Override
    public String getSetterName() {
        // For BDD_IMPLEMENTATION_TECHNOLOGY this yields setBddImplementationTechnology.
        if (StringUtils.isBlank(this.setterName)) {
            return new StringBuilder("set").append(StringUtils.capitalize(this.getPropertyName())).toString();
        } else {
            return this.setterName;
        }
    }
}
