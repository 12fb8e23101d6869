package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads each string of the list.
 */
class BatchUpdateIssueNotes21MutationM3MapperClosure implements ResponseReader.ListReader<String> {

    final BatchUpdateIssueNotes21Mutation.M_3.Mapper mapper;

    BatchUpdateIssueNotes21MutationM3MapperClosure(final BatchUpdateIssueNotes21Mutation.M_3.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public String read(ResponseReader.ListItemReader listItemReader) {
        // Called once per list element. It returns the element as a String, matching the cast in
        // the M_3 marshaller.
        return listItemReader.readString();
    }
}
