/*
 * Bridges ResponseReader.ObjectReader to the Data mapper's m_12FieldMapper for slot m_12. The
 * suffix 13 sits one above the index, the same offset every numbered closure here uses.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes40MutationDataMapperClosure13 implements ResponseReader.ObjectReader<BatchCreateIssueNotes40Mutation.M_12> {
  final BatchCreateIssueNotes40Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes40MutationDataMapperClosure13(BatchCreateIssueNotes40Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  public BatchCreateIssueNotes40Mutation.M_12 read(ResponseReader reader) {
    return this.mapper.m_12FieldMapper.map(reader);
  }
}
