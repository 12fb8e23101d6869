/*
 * Adapts a Data.Mapper to the ObjectReader interface for m_13, returning the mapper's
 * m_13FieldMapper result for the given reader without further processing.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes28MutationDataMapperClosure14 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes28Mutation.M_13> {
  final BatchUpdateIssueNotes28Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes28MutationDataMapperClosure14(final BatchUpdateIssueNotes28Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes28Mutation.M_13 read(ResponseReader reader) {
    // Suffix 14 pairs with index 13, following the one-off numbering.
    return mapper.m_13FieldMapper.map(reader);
  }
}
