package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads each string of the list.
 */
class BatchUpdateIssueNotes13MutationM9MapperClosure implements ResponseReader.ListReader<String> {

    final BatchUpdateIssueNotes13Mutation.M_9.Mapper mapper;

    BatchUpdateIssueNotes13MutationM9MapperClosure(final BatchUpdateIssueNotes13Mutation.M_9.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public String read(ResponseReader.ListItemReader listItemReader) {
        // Called once per list element; each element is read as a string and returned with no
        // further mapping.
        return listItemReader.readString();
    }
}
