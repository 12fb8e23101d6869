package org.bravibex.tm.plugin.report.legacybooks.testcases.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * An item at the root of a project's test-case library, with the folders and test cases of the book under it.
 */
public class NodeBean {

    private Long projectId;
    private String projectName;
    /**
     * Matched against the first id of each test case's nodeIds. A node that matches nothing gets
     * an empty list from bindAll.
     */
    private Long itemId;
    /**
     * bindAll replaces this list with the node's folders and test cases, in the finder's order.
     */
    private List<TestCaseBean> testCases = new ArrayList<>();

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public List<TestCaseBean> getTestCases() {
        return testCases;
    }

    public void setTestCases(List<TestCaseBean> testCases) {
        this.testCases = testCases;
    }
}
