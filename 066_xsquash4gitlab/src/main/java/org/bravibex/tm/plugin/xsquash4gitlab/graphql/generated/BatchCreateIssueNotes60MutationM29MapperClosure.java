package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads each string of the list.
 */
class BatchCreateIssueNotes60MutationM29MapperClosure implements ResponseReader.ListReader<String> {

    final BatchCreateIssueNotes60Mutation.M_29.Mapper mapper;

    BatchCreateIssueNotes60MutationM29MapperClosure(final BatchCreateIssueNotes60Mutation.M_29.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public String read(ResponseReader.ListItemReader listItemReader) {
        // Invoked once per list item; whatever readString returns, null included, becomes that
        // element unchanged.
        return listItemReader.readString();
    }
}
