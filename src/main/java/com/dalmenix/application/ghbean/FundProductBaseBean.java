/*
 * An empty marker interface with no methods, so implementing it adds no behaviour.
 */
package com.dalmenix.application.ghbean;

public interface FundProductBaseBean {
}
