package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads each string of the list.
 */
class BatchCreateIssueNotes29MutationM7MapperClosure implements ResponseReader.ListReader<String> {

    final BatchCreateIssueNotes29Mutation.M_7.Mapper mapper;

    BatchCreateIssueNotes29MutationM7MapperClosure(final BatchCreateIssueNotes29Mutation.M_7.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public String read(ResponseReader.ListItemReader listItemReader) {
        // Each element is returned as the reader's string, as is, with no conversion or null check
        // here.
        return listItemReader.readString();
    }
}
