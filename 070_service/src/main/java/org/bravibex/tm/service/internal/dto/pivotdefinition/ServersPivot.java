package org.bravibex.tm.service.internal.dto.pivotdefinition;

/** The servers (bug trackers, automation servers) of the pivot format. */
public class ServersPivot {
}
