/*
 * Converts Contribution values to their toString text and back with valueOf.
 */
package com.evtetec.persistence

import com.evtetec.model.core.Contribution

class ContributionTypeConverter: StringTypeConverter<Contribution>({ it.toString() }, { Contribution.valueOf(it) })
