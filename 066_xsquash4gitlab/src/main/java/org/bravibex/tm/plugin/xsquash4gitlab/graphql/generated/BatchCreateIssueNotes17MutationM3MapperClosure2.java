package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note3 through the owning mapper's note3FieldMapper.
 */
class BatchCreateIssueNotes17MutationM3MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes17Mutation.Note3> {

    final BatchCreateIssueNotes17Mutation.M_3.Mapper mapper;

    BatchCreateIssueNotes17MutationM3MapperClosure2(final BatchCreateIssueNotes17Mutation.M_3.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes17Mutation.Note3 read(ResponseReader reader) {
        // note3FieldMapper is read from the mapper on every call, so it must be set before any
        // Note3 is read.
        return mapper.note3FieldMapper.map(reader);
    }
}
