/*
 * Lets a ResponseReader parse slot m_9 by delegating read to the shared Data mapper's
 * m_9FieldMapper. The class suffix 10 is one above the slot index it serves.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes40MutationDataMapperClosure10 implements ResponseReader.ObjectReader<BatchCreateIssueNotes40Mutation.M_9> {
  final BatchCreateIssueNotes40Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes40MutationDataMapperClosure10(BatchCreateIssueNotes40Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  public BatchCreateIssueNotes40Mutation.M_9 read(ResponseReader reader) {
    return this.mapper.m_9FieldMapper.map(reader);
  }
}
