package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads each string of the list.
 */
class BatchCreateIssueNotes17MutationM11MapperClosure implements ResponseReader.ListReader<String> {

    final BatchCreateIssueNotes17Mutation.M_11.Mapper mapper;

    BatchCreateIssueNotes17MutationM11MapperClosure(final BatchCreateIssueNotes17Mutation.M_11.Mapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Called once per list element; each call consumes one item and returns it as a String.
     */
    @Override
    public String read(ResponseReader.ListItemReader listItemReader) {
        return listItemReader.readString();
    }
}
