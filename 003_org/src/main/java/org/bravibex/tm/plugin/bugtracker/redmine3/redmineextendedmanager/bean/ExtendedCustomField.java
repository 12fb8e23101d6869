/*
 * Extends the Redmine custom field bean with its format, its list of possible values, the projects
 * it is limited to, a required flag and an all-projects flag. ExtendedTracker reads these values
 * to decide whether the field applies to a project and what values to offer for it.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean;

import com.taskadapter.redmineapi.bean.CustomField;
import com.taskadapter.redmineapi.bean.Project;

import java.util.List;

import org.bravibex.tm.plugin.bugtracker.redmine3.utils.CollectionUtils;

public class ExtendedCustomField extends CustomField {
    private String customizedType;
    private String fieldFormat;
    private List<String> possibleValues;
    private List<Project> projects;
    private boolean required;
    private boolean availableForAllProject;


    /**
     * Returns true at once when the field is available for all projects; otherwise it matches on
     * identifier against each listed project. For example, with the flag false and projects "a"
     * and "b", project "b" matches and project "c" does not.
     */
    public boolean isAvailableForProject(final Project project) {
        if (isAvailableForAllProject()) {
            return true;
        }
        for (Project p : getProject()) {
            if (p.getIdentifier().equals(project.getIdentifier())) {
                return true;
            }
        }
        return false;
    }

    public boolean isAvailableForAllProject() {
        return availableForAllProject;
    }

    public void setAvailableForAllProject(final boolean availableForAllProject) {
        this.availableForAllProject = availableForAllProject;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(final boolean required) {
        this.required = required;
    }

    /**
     * isAvailableForProject iterates this wrapped list, not the raw field.
     */
    public List<Project> getProject() {
        return CollectionUtils.unModifiableList(projects);
    }

    public void setProject(final List<Project> project) {
        this.projects = project;
    }

    public String getCustomizedType() {
        return customizedType;
    }

    public String getFieldFormat() {
        return fieldFormat;
    }

    public void setCustomizedType(final String customizedType) {
        this.customizedType = customizedType;
    }

    public void setFieldFormat(final String fieldFormat) {
        this.fieldFormat = fieldFormat;
    }

    @Override
    public String toString() {
        return "ExtendedCustomField [customizedType=" + customizedType + ", fieldFormat=" + fieldFormat
                + ", PossibleValues=" + possibleValues + ", projects=" + projects + ", getId()=" + getId()
                + ", getName()=" + getName() + ", getValue()=" + getValue() + ", getValues()=" + getValues()
                + ", isMultiple()=" + isMultiple() + "]";
    }

    public List<String> getPossibleValues() {
        return possibleValues;
    }

    public void setPossibleValues(final List<String> possibleValues) {
        this.possibleValues = possibleValues;
    }

    /**
     * Stores no flag of its own: true clears the inherited values list and false clears the single
     * value, so what isMultiple later reports rests on the inherited CustomField.
     */
    public void setMultiple(final boolean optionalBool) {
        if (optionalBool) {
            setValues(null);
        } else {
            setValue(null);
        }
    }
}
