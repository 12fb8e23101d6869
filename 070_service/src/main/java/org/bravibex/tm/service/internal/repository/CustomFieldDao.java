package org.bravibex.tm.service.internal.repository;

import java.util.List;

import jakarta.persistence.EntityNotFoundException;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.bravibex.tm.domain.customfield.CustomField;
import org.bravibex.tm.domain.customfield.SingleSelectField;

public interface CustomFieldDao extends JpaRepository<CustomField, Long> {

	/**
	 * Null when no field has this code.
	 */
	CustomField findByCode(String code);

	CustomField findByName(String name);

	/**
	 * Null when the id is unknown or belongs to a field of another kind, since the query reads
	 * only single select fields.
	 */
	@Query("select f from SingleSelectField f where f.id = :id")
	SingleSelectField findSingleSelectFieldById(@Param("id") Long id);

	/**
	 * The loaded field (not a lazy reference, which could not be read once the transaction ends).
	 *
	 * @throws EntityNotFoundException when no field has this id
	 */
	@Override
	@SuppressWarnings("deprecation")
	default CustomField getOne(Long id) {
		// findById loads the row now, so an unknown id throws here instead of on first access to a
		// proxy.
		return findById(id).orElseThrow(() -> new EntityNotFoundException("No custom field of id " + id));
	}

	@Override
	Page<CustomField> findAll(Pageable pageable);

	List<CustomField> findAllByOrderByNameAsc();
}
