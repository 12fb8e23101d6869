/*
 * Issue type that stores its description as the generic field "description" and folds any comment
 * into that description instead of keeping it apart. It also carries a new key.
 */
package org.bravibex.tm.plugin.bugtracker.jirarest.internal;

import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;

public class JiraAdvancedIssue extends AdvancedIssue {

    private String newKey;

    @Override
    public void setDescription(String description){
        this.addGenericFieldValue("description",description);
    }

    @Override
    public void setComment(String comment){
        StringBuilder newDescription = new StringBuilder(getDescription());
        newDescription.append("\n\n");
        newDescription.append(comment);
        // Strips every "# " and "| " and pads words set between double dashes, accented letters
        // included. Example: "# Step --Expected result--" becomes "Step -- Expected result --".
        String resultDescription = newDescription.toString()
                .replaceAll("\\# ", "")
                .replaceAll("\\| ", "")
                .replaceAll("--([\\w\u00E9\u00E8\u00EA\u00E0]+[ ]*[\\w\u00E9\u00E8\u00EA\u00E0]*)--","-- $1 --");
        setDescription(resultDescription);
    }

    public String getNewKey(){return newKey;}

    public void setNewKey(String newKey) {
        this.newKey = newKey;
    }


}
