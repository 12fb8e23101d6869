package org.bravibex.tm.plugin.bugtracker.redmine3;

import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssueReportForm;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean.ExtendedWorkflows;

public class RedmineAdvancedIssue extends AdvancedIssueReportForm {


    private ExtendedWorkflows workflows;


    /**
     * Stored under the "description" generic field key, so each call replaces the previous value.
     */
    public void setDescription(String description){
        addGenericFieldValue("description", description);
    }

    /**
     * Sets the description to contains the content of the original description, a break, and the @comment
     *
     * @param comment the content to append in the description form field.
     *
     * <p>The resulting text is then cleaned up:</p>
     * <ul>
     *     <li><code>"# "</code> and <code>"| "</code> are removed</li>
     *     <li>an empty line is inserted before lines starting with <code>==</code></li>
     *     <li><code>--text--</code> is padded as <code>-- text --</code></li>
     * </ul>
     */
    public void setComment(String comment){

        String newDescription = getDescription() + "\n\n" + comment;

        // These are regexes applied anywhere in the text, not only at line starts. Each call adds
        // another blank line before every "==" line, even one already spaced. Example: "--note--"
        // becomes "-- note --".
        String resultDescription = newDescription
            .replaceAll("\\# ", "")
            .replaceAll("\\| ", "")
            .replaceAll("\n==", "\n\n==")
            .replaceAll("--([\\wéèêà]+[ ]*[\\wéèêà]*)--", "-- $1 --");

        setDescription(resultDescription);
    }

    public ExtendedWorkflows getWorkflows() {
        return workflows;
    }

    public void setWorkflows(ExtendedWorkflows workflows) {
        this.workflows = workflows;
    }


}
