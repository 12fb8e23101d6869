package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes30Mutation.Data;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes30Mutation.M_17;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader.ObjectReader;

/**
 * Adapts Data.Mapper's m_17FieldMapper to the ObjectReader interface for M_17 values.
 */
class BatchCreateIssueNotes30MutationDataMapperClosure18 implements ObjectReader<M_17> {
            /**
             * The suffix runs one ahead of the member index: Closure18 serves m_17, not m_18.
             * Match by the M_17 type argument, not the class name.
             */
            final Data.Mapper mapper;

            BatchCreateIssueNotes30MutationDataMapperClosure18(final Data.Mapper mapper) {
                this.mapper = mapper;
            }

            /**
             * m_17FieldMapper is looked up on each call. A null mapper throws NullPointerException
             * here.
             */
            @Override
            public M_17 read(ResponseReader reader) {
                // The reader is passed on unchecked, and the result, null included, is returned as
                // is.
                return mapper.m_17FieldMapper.map(reader);
            }
        }
