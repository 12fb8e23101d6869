package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads each string of the list.
 */
class BatchCreateIssueNotes29MutationM18MapperClosure implements ResponseReader.ListReader<String> {

    final BatchCreateIssueNotes29Mutation.M_18.Mapper mapper;

    BatchCreateIssueNotes29MutationM18MapperClosure(final BatchCreateIssueNotes29Mutation.M_18.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public String read(ResponseReader.ListItemReader listItemReader) {
        // Called once per list item; every item must be readable as a string.
        return listItemReader.readString();
    }
}
