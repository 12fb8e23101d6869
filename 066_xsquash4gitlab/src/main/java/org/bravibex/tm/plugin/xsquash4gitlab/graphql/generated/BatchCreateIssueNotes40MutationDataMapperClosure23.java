/*
 * Delegates parsing of slot m_22 to the Data mapper's m_22FieldMapper and returns the resulting
 * M_22 unchanged. A null mapper would surface as an exception only when read runs.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes40MutationDataMapperClosure23 implements ResponseReader.ObjectReader<BatchCreateIssueNotes40Mutation.M_22> {
  final BatchCreateIssueNotes40Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes40MutationDataMapperClosure23(BatchCreateIssueNotes40Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  public BatchCreateIssueNotes40Mutation.M_22 read(ResponseReader reader) {
    return this.mapper.m_22FieldMapper.map(reader);
  }
}
