/*
 * Presents a Data.Mapper's m_22FieldMapper through the ObjectReader interface, so the m_22 value
 * is built from the reader the caller gives.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes28MutationDataMapperClosure23 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes28Mutation.M_22> {
  final BatchUpdateIssueNotes28Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes28MutationDataMapperClosure23(final BatchUpdateIssueNotes28Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes28Mutation.M_22 read(ResponseReader reader) {
    // Suffix 23 serves index 22, one below the class number.
    return mapper.m_22FieldMapper.map(reader);
  }
}
