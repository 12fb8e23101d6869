/*
 * Serves slot m_1 by delegating read to the Data mapper's m_1FieldMapper. Here the suffix 2 is one
 * above the index; the unsuffixed closure covers slot m_0.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes40MutationDataMapperClosure2 implements ResponseReader.ObjectReader<BatchCreateIssueNotes40Mutation.M_1> {
  final BatchCreateIssueNotes40Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes40MutationDataMapperClosure2(BatchCreateIssueNotes40Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  public BatchCreateIssueNotes40Mutation.M_1 read(ResponseReader reader) {
    return this.mapper.m_1FieldMapper.map(reader);
  }
}
