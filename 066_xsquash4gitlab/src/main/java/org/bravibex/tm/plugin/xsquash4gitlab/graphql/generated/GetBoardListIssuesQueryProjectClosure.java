/*
 * Writes a Project back out as response data, pairing each of its two values with an entry of
 * Project's response-field table.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseWriter;

class GetBoardListIssuesQueryProjectClosure implements ResponseFieldMarshaller {
	GetBoardListIssuesQueryProjectClosure(GetBoardListIssuesQuery.Project project) {
		this.project = project;
	}

	@Override
	public void marshal(ResponseWriter writer) {
		// Index 0 takes __typename and index 1 takes path, written in that order.
		writer.writeString(GetBoardListIssuesQuery.Project.$responseFields[0], project.__typename);
		writer.writeString(GetBoardListIssuesQuery.Project.$responseFields[1], project.path);
	}

	final GetBoardListIssuesQuery.Project project;
}
