/*
 * Lets a Data.Mapper serve as an ObjectReader for the m_20 value by delegating read to
 * m_20FieldMapper with the same reader.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes28MutationDataMapperClosure21 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes28Mutation.M_20> {
  final BatchUpdateIssueNotes28Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes28MutationDataMapperClosure21(final BatchUpdateIssueNotes28Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes28Mutation.M_20 read(ResponseReader reader) {
    // Suffix 21 pairs with index 20, following the one-off numbering.
    return mapper.m_20FieldMapper.map(reader);
  }
}
