package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads each string of the list.
 */
class BatchCreateIssueNotes24MutationM14MapperClosure implements ResponseReader.ListReader<String> {

    final BatchCreateIssueNotes24Mutation.M_14.Mapper mapper;

    BatchCreateIssueNotes24MutationM14MapperClosure(final BatchCreateIssueNotes24Mutation.M_14.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public String read(ResponseReader.ListItemReader listItemReader) {
        // Called per list element; each call returns the item exactly as readString gives it, with
        // no conversion or checks.
        return listItemReader.readString();
    }
}
