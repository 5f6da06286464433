/*
 * Empty class with no fields or methods; it serves only as a type.
 */
package com.dalmenix.application.ghbean;

public class DateProgressItemBean {
}
