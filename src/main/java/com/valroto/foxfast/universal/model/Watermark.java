/*
 * A model class with no fields or methods, so instances carry only their type.
 */
package com.valroto.foxfast.universal.model;

public class Watermark {
}
