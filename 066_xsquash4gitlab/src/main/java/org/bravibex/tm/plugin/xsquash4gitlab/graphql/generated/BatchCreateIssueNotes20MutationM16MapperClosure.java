package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads each string of the list.
 */
class BatchCreateIssueNotes20MutationM16MapperClosure implements ResponseReader.ListReader<String> {

    final BatchCreateIssueNotes20Mutation.M_16.Mapper mapper;

    BatchCreateIssueNotes20MutationM16MapperClosure(final BatchCreateIssueNotes20Mutation.M_16.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public String read(ResponseReader.ListItemReader listItemReader) {
        // Runs for each element of the list and returns the string read, with no conversion.
        return listItemReader.readString();
    }
}
