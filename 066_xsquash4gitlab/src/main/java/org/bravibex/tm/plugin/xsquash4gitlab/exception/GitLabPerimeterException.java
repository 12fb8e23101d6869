/*
 * Reports an invalid GitLab perimeter as a DomainException, tagged "perimeter", optionally naming
 * the rejected value, with one fixed i18n key.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.exception;

import org.bravibex.tm.exception.DomainException;

public class GitLabPerimeterException extends DomainException {

    private static final String I18N_KEY =
        "henix.xsquash4gitlab.config-page.sync.create-dialog.error.invalid-perimeter";

    public GitLabPerimeterException(){
        super("Invalid GitLab perimeter.", "perimeter");
    }

    public GitLabPerimeterException(String perimeterValue){

        // For example, "abc" gives "Invalid GitLab perimeter 'abc'."; a null value prints as
        // "null".
        super(String.format("Invalid GitLab perimeter '%s'.", perimeterValue), "perimeter");
    }

    @Override
    public String getI18nKey() {
        return I18N_KEY;
    }
}
