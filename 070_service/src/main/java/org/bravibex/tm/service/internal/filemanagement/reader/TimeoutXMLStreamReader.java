package org.bravibex.tm.service.internal.filemanagement.reader;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.util.StreamReaderDelegate;

/** An XML stream reader that stops with an XMLStreamException once parsing has lasted longer than its timeout. */
public class TimeoutXMLStreamReader extends StreamReaderDelegate {

	private final long deadline;

	public TimeoutXMLStreamReader(XMLStreamReader reader, long timeoutMs) {
		super(reader);
		// The clock starts at construction, not at the first read.
		this.deadline = System.currentTimeMillis() + timeoutMs;
	}

	@Override
	public int next() throws XMLStreamException {
		// Tested before each next() only, so one slow step is not cut short. A call exactly at the
		// deadline still goes on.
		if (System.currentTimeMillis() > deadline) {
			throw new XMLStreamException("XML parsing timed out", getLocation());
		}
		return super.next();
	}
}
