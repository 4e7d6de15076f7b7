package com.valroto.foxfast.universal;

/**
 * Empty class meant to be referenced from layouts so that binding classes get generated.
 */
public class DataBindingTriggerClass {
}
