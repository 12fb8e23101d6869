package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads each string of the list.
 */
class BatchUpdateIssueNotes17MutationM14MapperClosure implements ResponseReader.ListReader<String> {

    final BatchUpdateIssueNotes17Mutation.M_14.Mapper mapper;

    BatchUpdateIssueNotes17MutationM14MapperClosure(final BatchUpdateIssueNotes17Mutation.M_14.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public String read(ResponseReader.ListItemReader listItemReader) {
        // Each element of the list is read as one string, in the order the response gives it.
        return listItemReader.readString();
    }
}
