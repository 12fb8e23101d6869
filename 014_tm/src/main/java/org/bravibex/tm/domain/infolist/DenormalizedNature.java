package org.bravibex.tm.domain.infolist;

public class DenormalizedNature {
}
