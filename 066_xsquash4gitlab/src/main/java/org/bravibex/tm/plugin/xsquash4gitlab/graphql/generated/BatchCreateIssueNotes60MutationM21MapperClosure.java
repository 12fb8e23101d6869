package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads each string of the list.
 */
class BatchCreateIssueNotes60MutationM21MapperClosure implements ResponseReader.ListReader<String> {

    final BatchCreateIssueNotes60Mutation.M_21.Mapper mapper;

    BatchCreateIssueNotes60MutationM21MapperClosure(final BatchCreateIssueNotes60Mutation.M_21.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public String read(ResponseReader.ListItemReader listItemReader) {
        // Called once per element of the list being read. The string returned becomes that
        // element, in the same position.
        return listItemReader.readString();
    }
}
