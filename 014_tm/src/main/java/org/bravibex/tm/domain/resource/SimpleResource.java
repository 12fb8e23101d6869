package org.bravibex.tm.domain.resource;

public class SimpleResource extends Resource {
}
