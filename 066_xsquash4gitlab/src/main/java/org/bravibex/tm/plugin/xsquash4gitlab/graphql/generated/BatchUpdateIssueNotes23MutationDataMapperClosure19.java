/*
 * Gives ResponseReader an ObjectReader that delegates to m_18FieldMapper of the shared
 * Data.Mapper. Suffix 19 handles field index 18.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes23MutationDataMapperClosure19
    implements ResponseReader.ObjectReader<BatchUpdateIssueNotes23Mutation.M_18> {
  final BatchUpdateIssueNotes23Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes23MutationDataMapperClosure19(final BatchUpdateIssueNotes23Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Only the mapper reference is kept, so each read goes straight through m_18FieldMapper with the
   * caller's reader.
   */
  @Override
  public BatchUpdateIssueNotes23Mutation.M_18 read(ResponseReader reader) {
    return mapper.m_18FieldMapper.map(reader);
  }
}
