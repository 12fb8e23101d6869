/*
 * Maps Redmine field identifiers, custom-field type tags and one message key to enum constants.
 * fromString scans values() in declaration order and returns the first constant whose text matches
 * ignoring case, so "FIXED_VERSION_ID" gives VERSION.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.converter;

public enum EntityType {
    PRIORITY("priority"),
    PRIORITY_ID("priority_id"),
    PROJECT("project"), VERSION("fixed_version_id"),
    USER("user"),
    PROJECTROLE("projectrole"),
    STATUS("status"),
    VOTES("votes"),
    WATCHERS("watchers"),
    ATTACHMENT("attachment"),
    ISSUETYPE("issuetype"),
    JSONOBJECT("JSONObject"),
    CUSTOM_FIELD("customfield"),
    /**
     * Unlike the others, this text is used as a message-source key: EntityMapping resolves it for
     * the label of the optional empty value.
     */
    NONE("interface.widget.none"),
    DONE_RATIO("done_ratio"),
    CATEGORY("category_id"),
    CUSTOM_LIST("redmine.custom.list"),
    CUSTOM_STRING("redmine.custom.string"),
    CUSTOM_INT("redmine.custom.int"),
    CUSTOM_USER("redmine.custom.user"),
    CUSTOM_VERSION("redmine.custom.version"),
    CUSTOM_DATE("redmine.custom.date"),
    CUSTOM_FLOAT("redmine.custom.float"),
    CUSTOM_TEXT("redmine.custom.text"),
    CUSTOM_LINK("redmine.custom.link"),
    CUSTOM_BOOL("redmine.custom.bool");

    private final String text;

    EntityType(final String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public static EntityType fromString(final String text) {
        if (text != null) {

            for (EntityType e : EntityType.values()) {
                if (text.equalsIgnoreCase(e.text)) {
                    return e;
                }
            }
        }
        // This is reached both for null and for text that matches no constant.
        throw new IllegalArgumentException("No constant with text " + text + " found");
    }

}
