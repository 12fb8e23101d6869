/*
 * Exposes reading of result M_9 as an ObjectReader by delegating to the mapper's m_9FieldMapper;
 * the class suffix runs one ahead of the index, so Closure10 reads M_9.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes26MutationDataMapperClosure10 implements ResponseReader.ObjectReader<BatchCreateIssueNotes26Mutation.M_9> {
  final BatchCreateIssueNotes26Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes26MutationDataMapperClosure10(final BatchCreateIssueNotes26Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchCreateIssueNotes26Mutation.M_9 read(ResponseReader reader) {
    return mapper.m_9FieldMapper.map(reader);
  }
}
