package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads each string of the list.
 */
class BatchCreateIssueNotes22MutationM19MapperClosure implements ResponseReader.ListReader<String> {

    final BatchCreateIssueNotes22Mutation.M_19.Mapper mapper;

    BatchCreateIssueNotes22MutationM19MapperClosure(final BatchCreateIssueNotes22Mutation.M_19.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public String read(ResponseReader.ListItemReader listItemReader) {
        // Called once per list element; each element is read as a string, so the list comes back
        // as strings.
        return listItemReader.readString();
    }
}
