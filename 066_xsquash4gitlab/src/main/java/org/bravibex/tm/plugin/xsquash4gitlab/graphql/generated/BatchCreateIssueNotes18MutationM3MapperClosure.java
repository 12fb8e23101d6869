package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads each string of the list.
 */
class BatchCreateIssueNotes18MutationM3MapperClosure implements ResponseReader.ListReader<String> {

    final BatchCreateIssueNotes18Mutation.M_3.Mapper mapper;

    BatchCreateIssueNotes18MutationM3MapperClosure(final BatchCreateIssueNotes18Mutation.M_3.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public String read(ResponseReader.ListItemReader listItemReader) {
        // Called once per list element; each item comes back as a String, the type the matching
        // marshaller writes with writeString.
        return listItemReader.readString();
    }
}
