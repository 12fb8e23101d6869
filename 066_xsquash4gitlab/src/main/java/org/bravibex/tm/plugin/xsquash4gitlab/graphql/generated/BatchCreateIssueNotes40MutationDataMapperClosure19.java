/*
 * Wraps m_18FieldMapper from the Data mapper in an ObjectReader, letting slot m_18 be parsed as a
 * nested object. Suffix 19 is one above the slot index served.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;

class BatchCreateIssueNotes40MutationDataMapperClosure19 implements ResponseReader.ObjectReader<BatchCreateIssueNotes40Mutation.M_18> {
  final BatchCreateIssueNotes40Mutation.Data.Mapper mapper;

  BatchCreateIssueNotes40MutationDataMapperClosure19(BatchCreateIssueNotes40Mutation.Data.Mapper mapper) {
    this.mapper = mapper;
  }

  public BatchCreateIssueNotes40Mutation.M_18 read(ResponseReader reader) {
    return this.mapper.m_18FieldMapper.map(reader);
  }
}
