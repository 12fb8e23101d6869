/*
 * Presents a Data.Mapper as an Apollo ObjectReader for m_15, forwarding the reader to
 * m_15FieldMapper and returning what it builds.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes28MutationDataMapperClosure16 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes28Mutation.M_15> {
  final BatchUpdateIssueNotes28Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes28MutationDataMapperClosure16(final BatchUpdateIssueNotes28Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public BatchUpdateIssueNotes28Mutation.M_15 read(ResponseReader reader) {
    // Suffix 16 serves index 15, since suffixes run one above the index.
    return mapper.m_15FieldMapper.map(reader);
  }
}
