package org.bravibex.tm.domain.milestone;

public class Milestone {
}
