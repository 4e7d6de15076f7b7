package com.evtetec.model.core

// Each Contributor is given one name with an optional affiliation.
data class Contributor(
    val contribution: Contribution,
    val name: String,
    val affiliation: String?
)
