package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the nested Note16 through the owning mapper's note16FieldMapper.
 */
class BatchCreateIssueNotes17MutationM16MapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes17Mutation.Note16> {

    final BatchCreateIssueNotes17Mutation.M_16.Mapper mapper;

    BatchCreateIssueNotes17MutationM16MapperClosure2(final BatchCreateIssueNotes17Mutation.M_16.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BatchCreateIssueNotes17Mutation.Note16 read(ResponseReader reader) {
        // note16FieldMapper is looked up on the mapper at read time, so it must be set before the
        // first Note16 is read.
        return mapper.note16FieldMapper.map(reader);
    }
}
