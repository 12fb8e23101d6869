/*
 * Exposes the Data mapper's m_16FieldMapper as an ObjectReader for slot m_16. Suffix 17 is one
 * higher than that index, matching how the other numbered closures line up.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes40MutationDataMapperClosure17 implements ResponseReader.ObjectReader<BatchCreateIssueNotes40Mutation.M_16> {
  final BatchCreateIssueNotes40Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes40MutationDataMapperClosure17(BatchCreateIssueNotes40Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  public BatchCreateIssueNotes40Mutation.M_16 read(ResponseReader reader) {
    return this.mapper.m_16FieldMapper.map(reader);
  }
}
