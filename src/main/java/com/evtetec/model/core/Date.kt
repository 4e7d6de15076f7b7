package com.evtetec.model.core

// A single date that is associated with a unique element described in the structure of the schema.

// ‘date’ is the literal date value in the content.
data class Date(val date: String, val value: DateType, val semantics: DateSemantic)
