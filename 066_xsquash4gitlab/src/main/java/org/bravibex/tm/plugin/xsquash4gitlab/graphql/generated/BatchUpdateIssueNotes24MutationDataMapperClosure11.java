/*
 * Lets Apollo read one nested object by sending the reader to the m_10FieldMapper held by the
 * wrapped Data.Mapper.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchUpdateIssueNotes24MutationDataMapperClosure11 implements ResponseReader.ObjectReader<BatchUpdateIssueNotes24Mutation.M_10> {
  final BatchUpdateIssueNotes24Mutation.Data.Mapper mapper;

  BatchUpdateIssueNotes24MutationDataMapperClosure11(final BatchUpdateIssueNotes24Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  /**
   * Holds no state beyond the mapper, so repeated calls depend only on the reader passed in.
   */
  @Override public BatchUpdateIssueNotes24Mutation.M_10 read(ResponseReader reader) {
    return mapper.m_10FieldMapper.map(reader);
  }
}
