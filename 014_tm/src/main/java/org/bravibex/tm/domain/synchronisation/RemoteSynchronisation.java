package org.bravibex.tm.domain.synchronisation;

public class RemoteSynchronisation {
}
