/*
 * Plain holder for a name and a description, both public and unset by default.
 */
package com.dalmenix.application.ghbean;

public class SMFundJjdBankbean {

        public String name;
        public String description;
}
