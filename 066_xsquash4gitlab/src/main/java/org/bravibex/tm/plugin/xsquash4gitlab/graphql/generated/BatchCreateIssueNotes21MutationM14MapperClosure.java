package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads each string of the list.
 */
class BatchCreateIssueNotes21MutationM14MapperClosure implements ResponseReader.ListReader<String> {

    final BatchCreateIssueNotes21Mutation.M_14.Mapper mapper;

    BatchCreateIssueNotes21MutationM14MapperClosure(final BatchCreateIssueNotes21Mutation.M_14.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public String read(ResponseReader.ListItemReader listItemReader) {
        // Each list item is read on its own as one string, with no nested object parsing.
        return listItemReader.readString();
    }
}
