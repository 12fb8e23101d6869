package org.bravibex.tm.domain.bugtracker;

public class IssueList {
}
