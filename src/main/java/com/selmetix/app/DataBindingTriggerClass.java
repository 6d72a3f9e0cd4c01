/*
 * Empty public class with no fields, methods or behaviour.
 */
package com.selmetix.app;

public class DataBindingTriggerClass {}
