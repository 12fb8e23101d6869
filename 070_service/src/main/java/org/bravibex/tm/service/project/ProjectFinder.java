package org.bravibex.tm.service.project;

public interface ProjectFinder extends CustomProjectFinder {

	boolean canReadAtLeastOneProject();
}
