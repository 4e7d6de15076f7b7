/*
 * Holds one condition as type, name, operator and value strings, with child conditions in a list
 * of the same type, so conditions can form a tree. Its setters store the given references as is,
 * with no checks.
 */
package com.cytevan.ads.mast;

import java.util.List;

public final class Condition {
	
	private String type;
	private String name;
	private String operator;
	private String value;
	private List<Condition> conditions;
	
	public List<Condition> getConditions() {
		return conditions;
	}

	public String getName() {
		return name;
	}

	public String getOperator() {
		return operator;
	}

	public String getType() {
		return type;
	}

	public String getValue() {
		return value;
	}

	public void setConditions(List<Condition> conditions) {
		this.conditions = conditions;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
