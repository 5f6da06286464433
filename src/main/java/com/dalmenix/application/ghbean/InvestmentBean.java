/*
 * Declares a Serializable class with no fields or methods.
 */
package com.dalmenix.application.ghbean;

import java.io.Serializable;

public class InvestmentBean implements Serializable {
}
