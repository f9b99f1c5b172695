/*
 * Empty public class that declares no fields, constructors or methods.
 */
package com.nortafen.media.questionbank;

public class DataBindingTriggerClass {}
