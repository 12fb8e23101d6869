package org.bravibex.tm.domain.resource;

public class Resource {
}
