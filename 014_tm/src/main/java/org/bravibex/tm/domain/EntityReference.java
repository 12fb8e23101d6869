package org.bravibex.tm.domain;

public class EntityReference {
}
