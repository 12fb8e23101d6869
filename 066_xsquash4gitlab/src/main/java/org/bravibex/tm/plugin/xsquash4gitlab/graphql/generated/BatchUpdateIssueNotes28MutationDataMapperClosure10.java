/*
 * Adapts a Data.Mapper to Apollo's ObjectReader interface for the m_9 value, returning whatever
 * the mapper's m_9FieldMapper builds from the reader.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes28MutationDataMapperClosure10 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes28Mutation.M_9> {
  final BatchUpdateIssueNotes28Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes28MutationDataMapperClosure10(final BatchUpdateIssueNotes28Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes28Mutation.M_9 read(ResponseReader reader) {
    // Class suffix 10 pairs with field index 9, because suffixes run one above the index.
    return mapper.m_9FieldMapper.map(reader);
  }
}
