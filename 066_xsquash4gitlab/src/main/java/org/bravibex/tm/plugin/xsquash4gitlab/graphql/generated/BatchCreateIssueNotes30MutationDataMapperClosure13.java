package org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated;

import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes30Mutation.Data;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.BatchCreateIssueNotes30Mutation.M_12;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader;
import xsquash4gitlab.com.apollographql.apollo.api.internal.ResponseReader.ObjectReader;

/**
 * Adapts Data.Mapper's m_12FieldMapper to the ObjectReader interface for M_12 values.
 */
class BatchCreateIssueNotes30MutationDataMapperClosure13 implements ObjectReader<M_12> {
            /**
             * The suffix runs one ahead of the member index: Closure13 serves m_12, not m_13.
             * Match by the M_12 type argument, not the class name.
             */
            final Data.Mapper mapper;

            BatchCreateIssueNotes30MutationDataMapperClosure13(final Data.Mapper mapper) {
                this.mapper = mapper;
            }

            /**
             * m_12FieldMapper is looked up on each call. A null mapper throws NullPointerException
             * here.
             */
            @Override
            public M_12 read(ResponseReader reader) {
                // The reader is passed on unchecked, and the result, null included, is returned as
                // is.
                return mapper.m_12FieldMapper.map(reader);
            }
        }
