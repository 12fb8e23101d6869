package org.bravibex.tm.plugin.report.legacybooks.testcases.foundation;

/**
 * The kinds of custom field values, as the maps of custom fields are keyed.
 */
public enum CufType {

    /**
     * The strings key the maps of custom fields. bindCuf ignores those keys and merges all kinds.
     */
    CUFS("cufs"),
    NUM_CUFS("numCufs"),
    TAG_CUFS("tagCufs"),
    RTF_CUFS("rtfCufs");

    private final String value;

    CufType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
