package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads each string of the list.
 */
class BatchCreateIssueNotes13MutationM2MapperClosure implements ResponseReader.ListReader<String> {

    final BatchCreateIssueNotes13Mutation.M_2.Mapper mapper;

    BatchCreateIssueNotes13MutationM2MapperClosure(final BatchCreateIssueNotes13Mutation.M_2.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public String read(ResponseReader.ListItemReader listItemReader) {
        // Called once per list element; each element must be a string scalar, since readString is
        // the only read attempted.
        return listItemReader.readString();
    }
}
